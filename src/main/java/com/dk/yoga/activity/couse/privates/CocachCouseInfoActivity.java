/*
 * Shows one scheduled private course and lets the user book it, queue for it, share it, call the
 * store or favourite it. initData reads the uuid extra and loadCouseInfo fetches the course
 * through SubCouseController. setCouseInfo stores the model and picks the visible action buttons
 * and labels from appointment_status, is_taste, is_card and is_line_enabled. While a queue is
 * open, two runnables share one Handler: timeingRun ticks a countdown to the queue end every
 * second and updateDataRun refetches every 30 seconds, and the countdown stops the refetch when it
 * expires. A tab group and the RecyclerView scroll position are kept in step in both directions.
 */
package com.dk.yoga.activity.couse.privates;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.adapter.couse.privates.CocahCouseInfoAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.MultimediaBO;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityCocahCouseInfoBinding;
import com.dk.yoga.model.SchdulesCouseInfoModel;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.ShareXcxModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.ViewUtils;
import com.dk.yoga.util.WxApiUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CocachCouseInfoActivity extends BaseActivity<ActivityCocahCouseInfoBinding> {
    /**
     * Schedule uuid taken from the "uuid_key" extra in initData; every fetch and refetch uses it.
     */
    private String uuid;
    /**
     * Both runnables are posted to this one Handler, so removeCallbacksAndMessages(null) in
     * onDestroy cancels the countdown and the refresh together.
     */
    private Handler timeingHandler= new Handler();

    private SubCouseController subCouseController;

    private CocahCouseInfoAdapter cocahCouseInfoAdapter;

    /**
     * Latest fetched model. It stays null until the first fetch emits, so the click handlers
     * return early until then, and onResume refetches only once it is set.
     */
    private SchdulesCouseInfoModel mSchdulesCouseInfoModel;

    /**
     * Queue end as epoch milliseconds, set by startTiming from line_end_time.
     */
    private long endSortTime;

    /**
     * One countdown tick that keeps posting itself until the queue end passes, then switches the
     * visible action button to its stopped state.
     */
    private Runnable timeingRun = new Runnable() {
        @Override
        public void run() {
            // Integer division truncates: with 90,500 ms left, second2Time receives 90 seconds.
            long couseTime = endSortTime - System.currentTimeMillis();
            if (couseTime > 0) {
                String time = DateUtils.second2Time((int)(couseTime/1000));
                binding.tvSrotCountdown.setText("倒计时 "+time);
                // Reposting from inside run keeps roughly one tick per second for as long as time
                // remains.
                timeingHandler.postDelayed(this,1000);
            }else {
                timeingHandler.removeCallbacks(this);
                binding.tvSrotCountdown.setText("倒计时 00:00:00");
                // 倒计时结束，按当前显示的按钮更新为停止排队
                if (binding.tvSub.isShown()) {
                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("已停止排队");
                }else {
                    if (binding.llExperience.isShown()) {
                        binding.tvBuyVip2.setText("已停止排队");
                        binding.tvBuyVip2.setBackgroundResource(R.drawable.shape_not_yy);
                    }
                }
                // After the queue ends the periodic refetch is dropped, so the status refreshes
                // again only through onResume or a cancel.
                timeingHandler.removeCallbacks(updateDataRun);
            }
        }
    };

    /**
     * Refresh period of 30,000 ms, used by updateDataRun and startUpdateRun.
     */
    private int updateTime = 30 * 1000;

    private Runnable updateDataRun = new Runnable() {
        @Override
        public void run() {
            // The periodic refetch only passes through setCouseInfo, so the banner and adapter
            // keep their first-load content.
            subCouseController.cocheCouseInfo(uuid)
                    .doOnNext(schdulesCouseInfoModel -> setCouseInfo(schdulesCouseInfoModel))
                    .subscribe(new EmptyObserver<>());
            // This repost happens before the fetch completes and whether or not it succeeds. If
            // the result still shows an open queue, setCouseInfo calls startUpdateRun, which
            // removes this post and schedules a fresh one, so refreshes do not double up.
            timeingHandler.postDelayed(updateDataRun,updateTime);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cocah_couse_info;
    }

    @Override
    protected void initView() {
        // Load-more is turned off; the list holds fixed sections that the tabs address by
        // position.
        binding.smView.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvView.setLayoutManager(layoutManager);
        cocahCouseInfoAdapter = new CocahCouseInfoAdapter();
        binding.rvView.setAdapter(cocahCouseInfoAdapter);
        // The banner must be initialised here before setMultMediaUrl hands it data.
        binding.llBannerView.initViewPage(this);
        // The stored view config controls the phone button and the buy-button labels. With no
        // config, the phone button is hidden and the labels keep their layout defaults.
        ViewConfigBO viewConfigBO = MMKVManager.getViewShowConfig();
        if (viewConfigBO != null) {
            binding.tvCallPhone.setVisibility(viewConfigBO.isShowPhone() ? View.VISIBLE : View.GONE);
            // When the buy-card flag is on, both buy buttons are relabelled and given the
            // shape_not_yy background.
            if (viewConfigBO.isShowBuyVipCard()) {
                this.binding.tvBuyVip.setText("预约");
                this.binding.tvBuyVip2.setText(  "预约");
                binding.tvBuyVip2.setBackgroundResource(R.drawable.shape_not_yy);
                binding.tvBuyVip.setBackgroundResource(R.drawable.shape_not_yy);

            }
        }else {
            binding.tvCallPhone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClick() {
        // Each tab collapses the app bar and jumps to its section (0, 1 or 2). isClickScroll mutes
        // the scroll listener for 80 ms so the programmatic scroll does not re-check a different
        // tab.
        binding.rbOpen.setOnClickListener(v->{
            isClickScroll = true;
            binding.barLayout.setExpanded(false, true);
            binding.rvView.scrollToPosition(0);
            binding.rvView.postDelayed(()->isClickScroll = false,80);
        });
        binding.rbCouseInfp.setOnClickListener(v->{
            isClickScroll = true;
            binding.barLayout.setExpanded(false, true);
            binding.rvView.scrollToPosition(1);
            binding.rvView.postDelayed(()->isClickScroll = false,80);
        });
        binding.rbCouseComment.setOnClickListener(v->{
            isClickScroll = true;
            binding.barLayout.setExpanded(false, true);
            binding.rvView.scrollToPosition(2);
            binding.rvView.postDelayed(()->isClickScroll = false,80);
        });

        //监听滚动
        binding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isClickScroll) {
                    return;
                }
                int fristPosition = ((LinearLayoutManager) binding.rvView.getLayoutManager()).findFirstVisibleItemPosition();
                if (isClickScroll) {
                    return;
                }
                if (fristPosition == 0) {
                    binding.rgView.check(R.id.rb_open);
                }else if (fristPosition == 1) {
                    binding.rgView.check(R.id.rb_couse_infp);
                }else if (fristPosition == 2) {
                    binding.rgView.check(R.id.rb_couse_comment);
                }
            }
        });

        binding.tvSub.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                if (mSchdulesCouseInfoModel == null) {
                    return;
                }
                // Status 8 opens the existing booking by subscribe uuid, status 9 asks to cancel
                // queueing, and every other status goes to the confirmation screen.
                if (mSchdulesCouseInfoModel.getAppointment_status() == 8) { // 已经预约 跳到交易信息
                    SubCouseInfoActivity.toSubCouseInfoActivity(CocachCouseInfoActivity.this,mSchdulesCouseInfoModel.getSubscribe_uuid());
                }else if (mSchdulesCouseInfoModel.getAppointment_status() == 9) {
                    //取消排队
                    showCancleSortDialog();
                }
                else { // 可以预约 下单
                    Bundle bundle = new Bundle();
                    // need_sort_key is true only for status 5 with is_line_enabled 1, which is the
                    // same condition under which setCouseInfo shows the queue UI.
                    if (mSchdulesCouseInfoModel.getAppointment_status() == 5) {
                        if (mSchdulesCouseInfoModel.getIs_line_enabled() == 1) {
                            bundle.putBoolean("need_sort_key",true);
                        }else {
                            bundle.putBoolean("need_sort_key",false);
                        }
                    }else {
                        bundle.putBoolean("need_sort_key",false);
                    }
                    bundle.putString("uuid_key",mSchdulesCouseInfoModel.getCourse_uuid());
                    // The optional date extra this screen was opened with is passed on to the
                    // confirmation screen.
                    String couseDate = CocachCouseInfoActivity.this.getIntent().getExtras().getString("from_cocah_couse_date");
                    if (!TextUtils.isEmpty(couseDate)) {
                        bundle.putString("from_cocah_couse_date",couseDate);
                    }
                    bundle.putString("store_id_key",mSchdulesCouseInfoModel.getStore_uuid());
                    toActivity(PrivateCouseConfirmationActivity.class,bundle, -1);
                }
            }
        });

        binding.tvShare.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                if (mSchdulesCouseInfoModel == null) {
                    return;
                }
                shareDialog();
            }
        });

        binding.tvCallPhone.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                if (mSchdulesCouseInfoModel == null) {
                    return;
                }
                // The number is looked up in this order: phone, then user_mobile, then mobile. If
                // all three are empty, showPhoneDialog shows a toast instead of a dialog.
                String phone = mSchdulesCouseInfoModel.getStore_info().getPhone();
                if (TextUtils.isEmpty(phone)) {
                    phone = mSchdulesCouseInfoModel.getStore_info().getUser_mobile();
                }
                if (TextUtils.isEmpty(phone)) {
                    phone = mSchdulesCouseInfoModel.getStore_info().getMobile();
                }
                showPhoneDialog(phone);
            }
        });

        binding.cbCollection.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // The checkbox has already toggled by the time this runs; collect() reads that new
                // state for its toast and reverts it on error.
                collect();
            }
        });

        binding.tvBuyVip2.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                // With a config present and the buy-card flag off, a toast replaces the page. A
                // null config still opens the purchase page, whose URL carries the stored
                // latitude, longitude and city.
                ViewConfigBO configBO = MMKVManager.getViewShowConfig();
                if (configBO != null && !configBO.isShowBuyVipCard()) {
                    ToastUtils.toastMessage("请联系线下门店");
                    return;
                }
                String urlStr = "https://m.studio.example/pages/mine/vip-pay/index?lat=" + MMKVManager.getLatitude() +
                        "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity();
                WebViewActivity.start(v.getContext(), urlStr, "购买会员卡");
            }
        });

        binding.tvBuyVip.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {
                // Same gate and purchase page as tvBuyVip2, so the two buttons behave identically.
                ViewConfigBO configBO = MMKVManager.getViewShowConfig();
                if (configBO != null && !configBO.isShowBuyVipCard()) {
                    ToastUtils.toastMessage("请联系线下门店");
                    return;
                }
                String urlStr = "https://m.studio.example/pages/mine/vip-pay/index?lat=" + MMKVManager.getLatitude() +
                        "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity();
                WebViewActivity.start(v.getContext(), urlStr, "购买会员卡");
            }
        });

        // Bolds the checked tab's label and resets the other two to normal.
        binding.rgView.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_open : {
                    binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.rbCouseComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                }
                case R.id.rb_couse_infp :{
                    binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.rbCouseComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                }
                case R.id.rb_couse_comment : {
                    binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.rbCouseComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                }
            }
        });

    }

    /**
     * Set by the tab clicks and cleared 80 ms later by a delayed post.
     */
    private boolean isClickScroll = false;

    @Override
    protected void initData() {
        uuid = getIntent().getExtras().getString("uuid_key");
        subCouseController = new SubCouseController();
        // The controller has to exist before loadCouseInfo, and later before updateDataRun runs.
        loadCouseInfo();
    }

    private void loadCouseInfo() {
        showLoadingDialog();
        // A full load, unlike the periodic refresh, also rebuilds the banner and the adapter. The
        // loading dialog closes on either emission or error.
        subCouseController.cocheCouseInfo(uuid)
                .doOnNext(schdulesCouseInfoModel -> setMultMediaUrl(schdulesCouseInfoModel))
                .doOnNext(schdulesCouseInfoModel -> setCouseInfo(schdulesCouseInfoModel))
                .doOnNext(schdulesCouseInfoModel -> cocahCouseInfoAdapter.setSchdulesCouseInfoModel(schdulesCouseInfoModel))
                .doOnNext(schdulesCouseInfoModel -> dismmisLoadingDialog())
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 分享弹窗
     */
    private void shareDialog() {
        CentralMessageDialog friendzoneDialog = ViewUtils.shareDialog(this);
        friendzoneDialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the first cover image, or an empty string when the cover list is empty.
                String coverUrl = mSchdulesCouseInfoModel.getView_cover().isEmpty() ? "" : mSchdulesCouseInfoModel.getView_cover().get(0);
                // Loads the cover as bytes on the io scheduler, then builds a ShareXcxModel on the
                // main thread. Both key and title are the course name, and the content is the
                // course share link with type=2. WxApiUtils.requestShareFriend sends it.
                Observable.create((ObservableOnSubscribe<byte[]>) observableEmitter -> LoadIamgeUtil.loadNetworkImage2BitmapMax128(observableEmitter,coverUrl))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(o -> {
                            ShareXcxModel shareModel = new ShareXcxModel();
                            shareModel.setKey(mSchdulesCouseInfoModel.getCourse_name());
                            shareModel.setTitle(mSchdulesCouseInfoModel.getCourse_name());
                            shareModel.setDesBit(o);
                            String shareUrl =  "https://m.studio.example/pages/share/course-share?uuid="+mSchdulesCouseInfoModel.getCourse_uuid()+"&type=2";
                            shareModel.setContent(shareUrl);
                            return shareModel;
                        })
                        .doOnNext(shareModel -> WxApiUtils.getInstance().requestShareFriend(shareModel))
                        .subscribe(new EmptyObserver<>());
            }
        });
        friendzoneDialog.findViewById(R.id.tv_share_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coverUrl = mSchdulesCouseInfoModel.getView_cover().isEmpty() ? "" : mSchdulesCouseInfoModel.getView_cover().get(0);
                // Here map sits before observeOn, so the ShareModel is built on the io thread. Its
                // key is the course duration, and the link adds a jump_type parameter.
                // requestShare sends it.
                Observable.create((ObservableOnSubscribe<Bitmap>) observableEmitter -> LoadIamgeUtil.loadNetworkImage2Bitmap(observableEmitter,coverUrl))
                        .map(o -> ShareModel.builder()
                                .key(mSchdulesCouseInfoModel.getDuration())
                                .title(mSchdulesCouseInfoModel.getCourse_name())
                                .img(o)
                                .content("https://m.studio.example/pages/share/course-share?uuid="+mSchdulesCouseInfoModel.getCourse_uuid()+"&type=2&jump_type=25")
                                .build()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(shareModel -> WxApiUtils.getInstance().requestShare(shareModel))
                        .subscribe(new EmptyObserver<>());
            }
        });
    }

    /**
     * 设置所有媒体文件
     * @param schdulesCouseInfoModel
     */
    private void setMultMediaUrl(SchdulesCouseInfoModel schdulesCouseInfoModel) {
        // Banner order is one image item per cover, each carrying the whole cover list, then the
        // video last if present. For example, two covers plus a video give three items with the
        // video third.
        List<MultimediaBO> list = new ArrayList<>();
        for (String url : schdulesCouseInfoModel.getView_cover()) {
            list.add(MultimediaBO.builder().url(url).imags(schdulesCouseInfoModel.getView_cover()).build());
        }
        if (!TextUtils.isEmpty(schdulesCouseInfoModel.getVideo())) {
            list.add(MultimediaBO.builder().url(schdulesCouseInfoModel.getVideo()).isVideo(true).videoName(schdulesCouseInfoModel.getCourse_name()).build());
        }
        binding.llBannerView.loadingData(list);
    }

    private void setCouseInfo(SchdulesCouseInfoModel schdulesCouseInfoModel) {
        // Stored first because the click handlers and onResume read this field.
        mSchdulesCouseInfoModel = schdulesCouseInfoModel;
        binding.tvCouseName.setText(schdulesCouseInfoModel.getCourse_name());
        // The state icon is shown for status 3.
        if (schdulesCouseInfoModel.getAppointment_status() == 3 ) {
            binding.ivCouseState.setVisibility(View.VISIBLE);
        }
        binding.simpleRatingBar.setRating(schdulesCouseInfoModel.getCourse_diff_level());
        if (schdulesCouseInfoModel.getStaff_info() != null) {
            binding.tvCoachIntro.setText(TextUtils.isEmpty(schdulesCouseInfoModel.getStaff_info().getStaff_intro()) ? "暂无简介" : schdulesCouseInfoModel.getStaff_info().getStaff_intro());
            binding.tvCoachName.setText(schdulesCouseInfoModel.getStaff_info().getStaff_name());
            LoadIamgeUtil.loadingImageWithDefault(schdulesCouseInfoModel.getStaff_info().getStaff_img(),binding.ivCoachIcon,R.mipmap.ic_community_default_head);
        }
        binding.cbCollection.setChecked(schdulesCouseInfoModel.getIs_collect() == 1);
        // An empty intro hides the info tab and tells the adapter to hide its matching section.
        if (TextUtils.isEmpty(mSchdulesCouseInfoModel.getIntro())) {
            cocahCouseInfoAdapter.setGoneJs(true);
            binding.rbCouseInfp.setVisibility(View.GONE);
        }
        // Every call, including each 30-second refresh, moves the tab selection back to the first
        // tab.
        binding.rbOpen.setChecked(true);

        if (mSchdulesCouseInfoModel.getIs_show_staff() == 0) {
            binding.rlCoachView.setVisibility(View.GONE);
        }
        // For status 3 there are three outcomes. A taste course shows llExperience, no card shows
        // the call-store panel, and otherwise tvSub offers booking.
        if (mSchdulesCouseInfoModel.getAppointment_status() == 3) { // 预约中
            if (mSchdulesCouseInfoModel.getIs_taste() == 1) { // 体会卡
                binding.llExperience.setVisibility(View.VISIBLE);
                binding.tvSub.setVisibility(View.GONE);
                if (mSchdulesCouseInfoModel.getIs_card() == 1) {
                    binding.tvBuyVip2.setText("预约");
                }
            }else if (mSchdulesCouseInfoModel.getIs_card() != 1) {
                binding.llToPhoneStores.setVisibility(View.VISIBLE);
                binding.tvSub.setVisibility(View.GONE);
            }else {
                binding.tvSub.setVisibility(View.VISIBLE);
                binding.llToPhoneStores.setVisibility(View.GONE);
                binding.llExperience.setVisibility(View.GONE);
                binding.tvSub.setText("预约");
            }
        }else if (mSchdulesCouseInfoModel.getAppointment_status() == 5 && mSchdulesCouseInfoModel.getIs_line_enabled() == 1) {
            binding.llSort.setVisibility(View.VISIBLE);
            binding.tvSrotNumber.setText(mSchdulesCouseInfoModel.getLine_num()+"人排队中");
            if (mSchdulesCouseInfoModel.getIs_taste() == 1) { // 体会卡
                binding.llExperience.setVisibility(View.VISIBLE);
                binding.tvSub.setVisibility(View.GONE);
                if (mSchdulesCouseInfoModel.getIs_card() == 1) {
                    binding.tvBuyVip2.setText("排队");
                }
            }else if (mSchdulesCouseInfoModel.getIs_card() != 1) {
                binding.llToPhoneStores.setVisibility(View.VISIBLE);
                binding.tvSub.setVisibility(View.GONE);
            }else {
                binding.tvSub.setText("排队");
                binding.tvSub.setBackgroundResource(R.drawable.shape_buy_vip);
            }
            startTiming(mSchdulesCouseInfoModel.getLine_end_time());
            startUpdateRun();
        }else {
            binding.llToPhoneStores.setVisibility(View.GONE);
            binding.llExperience.setVisibility(View.GONE);
            switch (mSchdulesCouseInfoModel.getAppointment_status()) {
                case 1: {
                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("过期");
                    break;
                }
                case 2: {
                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("已过预约时间");
                    break;
                }
                case 4: {
                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("已约满");
                    break;
                }
                case 6: {
                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("已停止排队");
                    break;
                }
                case 7: {
                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("暂不可预约");
                    break;
                }
                case 8 : {
                    binding.tvSub.setEnabled(true);
                    binding.tvSub.setText("查看预约");
                    binding.tvSub.setVisibility(View.VISIBLE);
                    break;
                }
                case 9 : {// “已排队”
                    binding.tvSub.setEnabled(true);
                    binding.tvSub.setVisibility(View.VISIBLE);
                    binding.llSort.setVisibility(View.GONE);
                    // Once queued, the periodic refresh stops and tvSub becomes a cancel button
                    // handled by the status-9 click branch.
                    timeingHandler.removeCallbacks(updateDataRun);
                    binding.tvSub.setText("取消排队");
                    break;
                }

            }
        }
    }

    /**
     * 取消排队弹窗
     */
    private void showCancleSortDialog() {
        // Confirming the dialog runs cancleSortCouse; dismissing it does nothing.
        DialogBuilder builder = DialogBuilder.builder().layoutId(R.layout.dialog_home_phone)
                .title("取消排队").message("是否确认取消排队？")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        cancleSortCouse();
                    }
                })
                .build();
        new CentralMessageDialog(this, builder).show();
    }

    /**
     * 取消排队
     */
    private void cancleSortCouse() {
        showLoadingDialog();
        // Cancels with the subscribe uuid. bindToLife ties the request to the activity lifecycle,
        // and on success a full reload brings the new status through setCouseInfo.
        subCouseController.cancleSort(mSchdulesCouseInfoModel.getSubscribe_uuid())
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(shareUserModel -> loadCouseInfo())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 打电话
     */
    private void showPhoneDialog(String phone) {
        // An empty or null number stops here with a toast, so no dialog shows a blank number.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toastMessage("暂时没有联系方式");
            return;
        }
        DialogBuilder builder = DialogBuilder.builder().layoutId(R.layout.dialog_home_phone)
                .message("电话：" + phone)
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        call(phone);
                    }
                }).build();
        new CentralMessageDialog(this, builder).show();
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 开始计时
     */
    private void startTiming(String timeStr) {
        // Removing first keeps repeated calls from stacking extra ticks, since setCouseInfo calls
        // this on every queue refresh.
        timeingHandler.removeCallbacks(timeingRun);
        endSortTime = DateUtils.dateTimeToStampLong(timeStr,"");
        // The first tick comes one second later, and timeingRun then keeps reposting itself.
        timeingHandler.postDelayed(timeingRun,1000);
    }

    /**
     * 开始更新数据
     */
    private void startUpdateRun() {
        // Clears any pending refresh so that exactly one stays scheduled.
        timeingHandler.removeCallbacks(updateDataRun);
        timeingHandler.postDelayed(updateDataRun,updateTime);
    }


    /**
     * 收藏
     */
    private void collect() {
        showLoadingDialog();
        // The success toast reflects the checkbox state after the click. On error the checkbox is
        // flipped back so it matches the server.
        subCouseController.collect(mSchdulesCouseInfoModel.getCourse_uuid(),mSchdulesCouseInfoModel.getSchedules_uuid())
                .compose(closeLoadingDialog())
                .doOnNext(baseModel -> ToastUtils.toastMessage(binding.cbCollection.isChecked() ? "收藏成功" : "取消收藏"))
                .doOnError(throwable -> binding.cbCollection.setChecked(!binding.cbCollection.isChecked()))
                .subscribe(new EmptyObserver<>());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume because initData has already started a load. Later resumes,
        // such as returning from the confirmation or booking screens, reload the status.
        if (mSchdulesCouseInfoModel != null) {
            loadCouseInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops both runnables so no tick or refetch touches views after destroy.
        timeingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected String getTitleName() {
        return "私教课";
    }
}
