/*
 * Shows the detail screen for one scheduled group or small-class course and lets the user book,
 * queue, share, collect or call the store. initData reads a schedule uuid from the intent, and
 * loadCouseInfo fetches the course through SubCouseController. It passes the result to the banner,
 * to setCouseInfo and to the list adapter. setCouseInfo stores the model in
 * mSchdulesCouseInfoModel, which the booking, share, phone, coach and collect handlers then read.
 * It also picks which booking controls appear from the appointment status and the card and trial
 * flags. In the queueing state, one Handler drives a one-second countdown to the queue end and a
 * 30-second refresh.
 */
package com.dk.yoga.activity.couse.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;
import com.dk.yoga.activity.couse.privates.PirvateCoachCouseActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.adapter.couse.group.GroupCouseInfoAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.MultimediaBO;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityGroupCouseBinding;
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

//团体课 / 精品小班
public class GroupCouseActivity extends BaseActivity<ActivityGroupCouseBinding> {

    /**
     * Extras key read as a boolean in getTitleName: true gives the group title, and false or a
     * missing key (getBoolean defaults to false) gives the small-class title.
     */
    public static final String COUSE_TYPE_KEY = "couse_type_key";


    /**
     * Latest course model, replaced on every setCouseInfo call (first load, onResume reload and
     * periodic refresh); null until a load succeeds.
     */
    private SchdulesCouseInfoModel mSchdulesCouseInfoModel;


    private GroupCouseInfoAdapter groupCouseInfoAdapter;

    private SubCouseController subCouseController;

    /**
     * Set from the intent in getTitleName; setCouseInfo later overwrites the visible title based
     * on the model's type.
     */
    private boolean isGroupCouse;

    private String uuid;

    /**
     * Created as a field, so it binds to the main looper where the activity is constructed; both
     * repeating tasks post here so onDestroy can clear them with one call.
     */
    private Handler timeingHandler = new Handler();

    /**
     * Queue end time in epoch milliseconds, set by startTiming and compared against
     * System.currentTimeMillis on every countdown tick.
     */
    private long endSortTime;

    /**
     * Countdown task: while time remains it renders the label and reposts itself after 1000 ms;
     * once time runs out it disables the visible booking control and stops both repeating tasks.
     */
    private Runnable timeingRun = new Runnable() {
        @Override
        public void run() {

            long time = endSortTime - System.currentTimeMillis();
            if (time > 0) {
                // Integer division drops the sub-second part, e.g. 90,500 ms left gives 90 seconds
                // passed to second2Time.
                String timeStr = DateUtils.second2Time((int) (time / 1000));

                binding.tvSrotCountdown.setText("倒计时 " + timeStr);

            } else {
                // Together with the return below, no further tick is posted, so the countdown
                // stays stopped until startTiming is called again.
                timeingHandler.removeCallbacks(this);
                binding.tvSrotCountdown.setText("倒计时 00:00:00");

                // isShown is true only if the view and all its ancestors are visible, so this
                // disables whichever of the main button or the trial layout's button is actually
                // on screen.
                if (binding.tvSub.isShown()) {
                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("已停止排队");

                } else if (binding.llExperience.isShown()) {

                    binding.tvBuyVip2.setText("已停止排队");
                    binding.tvBuyVip2.setBackgroundResource(R.drawable.shape_not_yy);
                    binding.tvBuyVip2.setEnabled(false);
                }

                // Also stops the 30-second refresh, so no later setCouseInfo call from it can
                // change the controls that were just disabled.
                timeingHandler.removeCallbacks(updateDataRun);
                return;
            }
            timeingHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Refresh interval in milliseconds, 30 * 1000 = 30000, used for the first delay in
     * startUpdateRun and between later runs.
     */
    private int updateTime = 30 * 1000;

    /**
     * Refresh task: refetches the course and passes the result only to setCouseInfo, then reposts
     * itself without waiting for the request's result.
     */
    private Runnable updateDataRun = new Runnable() {
        @Override
        public void run() {

            // Only setCouseInfo is applied here, so the banner and the list adapter keep whatever
            // the last full loadCouseInfo gave them.
            subCouseController.schdulesCouseInfo(uuid)
                    .doOnNext(GroupCouseActivity.this::setCouseInfo)
                    .subscribe(new EmptyObserver());

            timeingHandler.postDelayed(this, updateTime);
        }
    };


    @Override
    protected String getTitleName() {

        Bundle bundle = getIntent().getExtras();
        // A missing extra reads as false and selects the small-class title.
        isGroupCouse = bundle.getBoolean(COUSE_TYPE_KEY);

        return isGroupCouse ? "团体课" : "精品小班";
    }

    @Override
    protected void initView() {

        binding.smView.setEnableLoadMore(false);

        //展示数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The list rows line up with the three tabs: positions 0, 1 and 2 match rbOpen,
        // rbCouseInfp and rbCouseComment in both the tab clicks and the scroll listener.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvView.setLayoutManager(layoutManager);
        groupCouseInfoAdapter = new GroupCouseInfoAdapter();
        binding.rvView.setAdapter(groupCouseInfoAdapter);

        binding.llBannerView.initViewPage(this);

        // When a config exists and disallows card buying, both buy buttons are relabeled as
        // booking and given the not-bookable background. Their click handlers then show a
        // contact-store toast instead of opening the purchase page. A null config leaves the
        // labels alone.
        ViewConfigBO viewConfigBO = MMKVManager.getViewShowConfig();
        if (viewConfigBO != null && !viewConfigBO.isShowBuyVipCard()) {
            binding.tvBuyVip.setText("预约");
            binding.tvBuyVip2.setText("预约");
            binding.tvBuyVip2.setBackgroundResource(R.drawable.shape_not_yy);
            binding.tvBuyVip.setBackgroundResource(R.drawable.shape_not_yy);
        }

        // The phone button shows only when a config exists and allows it; a null config hides it.
        if (viewConfigBO != null) {
            binding.tvCallPhone.setVisibility(viewConfigBO.isShowPhone() ? View.VISIBLE : View.GONE);
        }else{
            binding.tvCallPhone.setVisibility(View.GONE);
        }


    }


    /**
     * True while a tab click is driving the list scroll, so the scroll listener does not re-check
     * tabs from the positions it passes; cleared 80 ms after the jump.
     */
    private boolean isClickScroll = false;

    @Override
    protected void onClick() {


        // Each tab click collapses the app bar with animation, jumps the list to its section, then
        // clears isClickScroll 80 ms later through the list's message queue.
        binding.rbOpen.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {

                isClickScroll = true;

                binding.barLayout.setExpanded(false, true);

                binding.rvView.scrollToPosition(0);
                binding.rvView.postDelayed(() -> {
                    isClickScroll = false;
                }, 80);

            }
        });

        binding.rbCouseInfp.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                isClickScroll = true;
                binding.barLayout.setExpanded(false, true);
                binding.rvView.scrollToPosition(1);
                binding.rvView.postDelayed(() -> {
                    isClickScroll = false;
                }, 80);
            }
        });

        binding.rbCouseComment.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                isClickScroll = true;
                binding.barLayout.setExpanded(false, true);
                binding.rvView.scrollToPosition(2);

                binding.rvView.postDelayed(() -> {
                    isClickScroll = false;
                }, 80);
            }
        });


        // Keeps the checked tab in step with the first visible row while the user scrolls; rows
        // past index 2 leave the current tab checked.
        binding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isClickScroll) {
                    return;
                }

                // The cast holds because initView installed a LinearLayoutManager on this list.
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvView.getLayoutManager();

                int position = layoutManager.findFirstVisibleItemPosition();

                Log.d("position", "position:" + position);

                if (position == 0) {

                    binding.rgView.check(R.id.rb_open);

                } else if (position == 1) {

                    binding.rgView.check(R.id.rb_couse_infp);


                } else if (position == 2) {

                    binding.rgView.check(R.id.rb_couse_comment);

                }

            }
        });



        //预约
        binding.tvSub.setOnClickListener(v -> {


            // Status 8 opens the booking detail by subscribe uuid, status 9 asks to cancel the
            // queue, and any other status opens the confirmation screen. setCouseInfo disables
            // this button for statuses 1, 2, 4, 6 and 7.
            if (mSchdulesCouseInfoModel.getAppointment_status() == 8) {//查看预约

                SubCouseInfoActivity.toSubCouseInfoActivity(this, mSchdulesCouseInfoModel.getSubscribe_uuid());

            } else if (mSchdulesCouseInfoModel.getAppointment_status() == 9) {//取消排队

                showCancleSortDialog();

            } else {//预约
                Bundle bundle = new Bundle();

                // need_sort_key is true only for status 5 with queueing enabled, the same test
                // setCouseInfo uses for the queue layout; status 5 with is_line_enabled 0 books
                // normally with false.
                if (mSchdulesCouseInfoModel.getAppointment_status() == 5 && mSchdulesCouseInfoModel.getIs_line_enabled()==1) {
                    bundle.putBoolean("need_sort_key", true);
                } else {
                    bundle.putBoolean("need_sort_key", false);
                }

                bundle.putInt("is_show_staff", mSchdulesCouseInfoModel.getIs_show_staff());
                bundle.putString("uuid_key", mSchdulesCouseInfoModel.getSchedules_uuid());
                // Reads store info without a null check; the store uuid travels as its own extra
                // beside the schedule uuid.
                bundle.putString("store_id_key", mSchdulesCouseInfoModel.getStore_info().getUuid());
                toActivity(SubCouseConfirmationActivity.class, bundle, -1);
            }
        });

        //预约 会员卡
        binding.tvBuyVip2.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {

                // Same check as the other buy button: when the config disallows card buying, the
                // user is told to contact the store and no page opens.
                ViewConfigBO viewConfigBO = MMKVManager.getViewShowConfig();
                if (viewConfigBO != null && !viewConfigBO.isShowBuyVipCard()) {//不展示会员卡的情况下，提示联系线下门店
                    ToastUtils.toastMessage("请联系线下门店");
                    return;
                }


                // Opens the card purchase page in the in-app web view, with the latitude,
                // longitude and city stored in MMKVManager appended as query parameters.
                WebViewActivity.start(v.getContext(), "https://m.studio.example/pages/mine/vip-pay/index?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "购买会员卡");
            }
        });


        //购买会员卡
        binding.tvBuyVip.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {

                ViewConfigBO viewConfigBO = MMKVManager.getViewShowConfig();
                if (viewConfigBO != null && !viewConfigBO.isShowBuyVipCard()) {//不展示会员卡的情况下，提示联系线下门店
                    ToastUtils.toastMessage("请联系线下门店");
                    return;
                }

                // Identical behaviour to tvBuyVip2's handler, including the config check above.
                WebViewActivity.start(v.getContext(), "https://m.studio.example/pages/mine/vip-pay/index?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "购买会员卡");
            }
        });

        //体验课确认
        binding.tvExperience.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View v) {

                // Ignores clicks that arrive before the first load has stored a model.
                if (mSchdulesCouseInfoModel == null) {
                    return;
                }
                queryTyK(mSchdulesCouseInfoModel.getCourse_uuid());
            }
        });

        //分享
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog();
            }

        });


        binding.tvCallPhone.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {

                // Tries three store numbers in order: phone, user_mobile, then mobile. The first
                // non-empty one goes to the dial dialog; if all are empty or null
                // (TextUtils.isEmpty treats null as empty), a toast is shown.
                String phone = mSchdulesCouseInfoModel.getStore_info().getPhone();

                if (TextUtils.isEmpty(phone)) {
                    phone = mSchdulesCouseInfoModel.getStore_info().getUser_mobile();
                }

                if (TextUtils.isEmpty(phone)) {
                    phone = mSchdulesCouseInfoModel.getStore_info().getMobile();
                }

                if (!TextUtils.isEmpty(phone)) {
                    showPhoneDialog(phone);
                } else {
                    ToastUtils.toastMessage("该门店暂未开放电话联系！");
                }


            }
        });


        binding.ivMoreUser.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Opens the attendee list for this schedule, keyed by the schedule uuid under
                // uuid_key.
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", mSchdulesCouseInfoModel.getSchedules_uuid());
                toActivity(GroupCouseUserActivity.class, bundle, -1);
            }
        });


        //收藏
        binding.cbCollection.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                collect();
            }
        });


        binding.ivCoachIcon.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {

                // Opens the coach's course screen with the staff uuid; setCouseInfo fills the
                // coach views only when staff info exists.
                Intent intent = new Intent(v.getContext(), PirvateCoachCouseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", mSchdulesCouseInfoModel.getStaff_info().getStaff_uuid());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });


        //tap点击事件
        binding.rgView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked tab is set bold and the other two normal; both the tab clicks and
                // the scroll listener end up here through the RadioGroup check.
                switch (checkedId) {
                    case R.id.rb_open:
                        binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.rbCouseComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        break;
                    case R.id.rb_couse_infp:
                        binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        binding.rbCouseComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;

                    case R.id.rb_couse_comment:
                        binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.rbCouseInfp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.rbCouseComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;

                    default:
                        break;

                }
            }
        });
    }

    @Override
    protected void initData() {

        // Schedule uuid from the extras; the periodic refresh reuses it as well.
        uuid = getIntent().getStringExtra("uuid_key");
        subCouseController = new SubCouseController();

        loadCouseInfo();
    }


    /**
     * Full load: the chain runs the banner, then setCouseInfo (which stores the model), then the
     * adapter, then dismisses the loading dialog. On error it dismisses, toasts and finishes the
     * activity, so a failed reload from onResume also closes the screen.
     */
    private void loadCouseInfo() {

        showLoadingDialog();

        subCouseController.schdulesCouseInfo(uuid)
                .doOnNext(this::setMultMediaUrl)
                .doOnNext(this::setCouseInfo)
                .doOnNext(groupCouseInfoAdapter::setSchdulesCouseInfoModel)
                .doOnNext(baseModel -> dismmisLoadingDialog())
                .doOnError(throwable -> dismmisLoadingDialog())
                .doOnError(throwable -> {
                    ToastUtils.toastMessage("获取课程失败");
                    finish();
                })
                .subscribe(new EmptyObserver());


    }

    /**
     * Cancels the booking by subscribe uuid; on success the whole course is reloaded so the
     * buttons and queue views follow the new status.
     */
    private void cancleSubCouse() {

        showLoadingDialog();

        subCouseController.cancleSub(mSchdulesCouseInfoModel.getSubscribe_uuid())
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(baseModel -> loadCouseInfo())
                .subscribe(new EmptyObserver());
    }


    /**
     * Cancels the queue entry by subscribe uuid, reached from showCancleSortDialog's confirm; on
     * success the course is reloaded the same way as after a booking cancel.
     */
    private void cancleSortCouse() {

        showLoadingDialog();

        subCouseController.cancleSort(mSchdulesCouseInfoModel.getSubscribe_uuid()).compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(baseModel -> loadCouseInfo())
                .subscribe(new EmptyObserver());
    }

    /**
     * Share dialog with two targets: tv_share_weixin calls getShare with a byte-array thumbnail
     * and a page path, and tv_share_friend builds a link share around a full bitmap.
     */
    private void shareDialog() {

        CentralMessageDialog centralMessageDialog = ViewUtils.shareDialog(this);

        centralMessageDialog.findViewById(R.id.tv_share_weixin)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getShare(0);
                    }
                });

        centralMessageDialog.findViewById(R.id.tv_share_friend)
                .setOnClickListener(new CustomOnClickListener(true) {
                    @Override
                    public void onClickNext(View v) {


                        // Uses the first cover image, or an empty string when there are no covers.
                        String imaggUrl = mSchdulesCouseInfoModel.getView_cover().isEmpty() ? "" : mSchdulesCouseInfoModel.getView_cover().get(0);

                        // Observable.create hands the emitter to LoadIamgeUtil, which emits the
                        // bitmap. Because map comes before subscribeOn, both the load and the
                        // model build run on an IO thread. observeOn then delivers requestShare on
                        // the main thread.
                        Observable.create((ObservableOnSubscribe<Bitmap>) emitter ->
                                        LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, imaggUrl))
                                .map(bitmap ->
                                        ShareModel.builder()
                                                .key(mSchdulesCouseInfoModel.getDuration())
                                                .title(mSchdulesCouseInfoModel.getCourse_name())
                                                .img(bitmap)
                                                .content("https://m.studio.example/pages/share/course-share?uuid=" + mSchdulesCouseInfoModel.getSchedules_uuid() + "&type=1&jump_type=20")
                                                .build()
                                ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(baseModel -> {
                                    // Runs on the main thread because of the observeOn above.
                                    WxApiUtils.getInstance().requestShare(baseModel);
                                })
                                .subscribe(new EmptyObserver());
                    }
                });


    }

    /**
     * Builds a share model whose content is a page path carrying the schedule uuid and the stored
     * user's uuid, with thumbnail bytes from loadNetworkImage2BitmapMax128. The map here sits
     * after observeOn, so the model is built on the main thread.
     */
    private void getShare(int type) {

        // Same cover choice as the other share: first cover, or an empty string when the list is
        // empty.
        String imaggUrl = mSchdulesCouseInfoModel.getView_cover().isEmpty() ? "" : mSchdulesCouseInfoModel.getView_cover().get(0);
        Observable.create((ObservableOnSubscribe<byte[]>) emitter ->
                        LoadIamgeUtil.loadNetworkImage2BitmapMax128(emitter, imaggUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bs -> {
                    ShareXcxModel shareXcxModel = new ShareXcxModel();
                    shareXcxModel.setKey(mSchdulesCouseInfoModel.getCourse_name());
                    shareXcxModel.setTitle(mSchdulesCouseInfoModel.getCourse_name());
                    shareXcxModel.setDesBit(bs);
                    shareXcxModel.setContent("/pagesA/appointment/detail?uuid=" + mSchdulesCouseInfoModel.getSchedules_uuid()
                            + "&user_uuid=" + MMKVManager.getUserInfo().getUser_uuid()
                            + "&type=1&shapeType=5");
                    return shareXcxModel;
                })
                .doOnNext(shareModel -> {
                    WxApiUtils.getInstance().requestShareFriend(shareModel);
                })
                .subscribe(new EmptyObserver());
    }


    /**
     * Builds banner items: one per cover URL, each also carrying the whole cover list, then the
     * video last if its URL is non-empty. For example, two covers plus a video give three items
     * with the video at index 2.
     */
    private void setMultMediaUrl(SchdulesCouseInfoModel schdulesCouseInfoModel) {
        List<MultimediaBO> multimediaBOS = new ArrayList<>();
        for (String url : schdulesCouseInfoModel.getView_cover()) {
            multimediaBOS.add(MultimediaBO.builder()
                    .url(url)
                    .imags(schdulesCouseInfoModel.getView_cover())
                    .build());
        }

        if (!TextUtils.isEmpty(schdulesCouseInfoModel.getVideo())) {
            multimediaBOS.add(MultimediaBO.builder()
                    .url(schdulesCouseInfoModel.getVideo())
                    .isVideo(true)
                    .videoName(schdulesCouseInfoModel.getCourse_name())
                    .build());
        }

        binding.llBannerView.loadingData(multimediaBOS);


    }


    /**
     * Stores the model and fills the header, coach, intro, attendee and collect views. It then
     * picks the booking controls in three branches: status 3, status 5 with queueing enabled, and
     * every other status.
     */
    private void setCouseInfo(SchdulesCouseInfoModel schdulesCouseInfoModel) {

        mSchdulesCouseInfoModel = schdulesCouseInfoModel;

        TextView tvTitle = findViewById(R.id.tv_title);
        // Title from the model type: 1 gives the group title, 2 the quality-course title, and any
        // other value the private-course title. This replaces the one getTitleName set.
        tvTitle.setText(mSchdulesCouseInfoModel.getType() == 1
                ?
                "团体课" :
                mSchdulesCouseInfoModel.getType() == 2 ?
                        "精品课" :
                        "私教课");

        binding.tvCouseName.setText(schdulesCouseInfoModel.getCourse_name());

        //课程结束图标
        if (schdulesCouseInfoModel.getAppointment_status() == 3) {
            // Only status 3 shows the course-ended icon.
            binding.ivCouseState.setVisibility(View.VISIBLE);
        }

        //难度
        binding.simpleRatingBar.setRating(schdulesCouseInfoModel.getCourse_diff_level());

        //教练
            if(schdulesCouseInfoModel.getStaff_info()!=null){
                // The intro falls back to a placeholder when empty, and the coach row becomes
                // visible only when is_show_staff is 1.
                binding.tvCoachIntro.setText(TextUtils.isEmpty(schdulesCouseInfoModel.getStaff_info().getStaff_intro()) ? "暂无简介" : schdulesCouseInfoModel.getStaff_info().getStaff_intro());
                binding.tvCoachName.setText(schdulesCouseInfoModel.getStaff_info().getStaff_name());
                LoadIamgeUtil.loadingImage(schdulesCouseInfoModel.getStaff_info().getStaff_img(), binding.ivCoachIcon);

                if(schdulesCouseInfoModel.getIs_show_staff()==1){
                    binding.rlTvCoachView.setVisibility(View.VISIBLE);
                }

            }


        // Without an intro, the adapter is told to hide that section and the intro tab is hidden.
        if (TextUtils.isEmpty(mSchdulesCouseInfoModel.getIntro())) {
            groupCouseInfoAdapter.setGoneJs(true);
            binding.rbCouseInfp.setVisibility(View.GONE);
        }


        // Resets to the first tab on every call, including the 30-second refreshes.
        binding.rbOpen.setChecked(true);
        binding.rbOpen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        //有课用户
        if (schdulesCouseInfoModel.getConfig_info().getIs_show_member() == 0) {

            // is_show_member 0 hides the attendee row; this reads config_info without a null
            // check.
            binding.llYkUser.setVisibility(View.GONE);
        } else {


            // A null or empty list hides the row and the more button. Otherwise, 3 or more avatars
            // fill three icons, exactly 2 fill two and exactly 1 fills one; e.g. 5 avatars show
            // only the first three.
            if (schdulesCouseInfoModel.getUser_img_list() == null || schdulesCouseInfoModel.getUser_img_list().isEmpty()) {
                binding.llYkUser.setVisibility(View.GONE);
                binding.ivMoreUser.setVisibility(View.GONE);

            } else {
                if (schdulesCouseInfoModel.getUser_img_list().size() >= 3) {

                    LoadIamgeUtil.loadingImage(schdulesCouseInfoModel.getUser_img_list().get(0), binding.ivCourseIcon1);
                    binding.ivCourseIcon1.setVisibility(View.VISIBLE);

                    LoadIamgeUtil.loadingImage(schdulesCouseInfoModel.getUser_img_list().get(1), binding.ivCourseIcon2);
                    binding.ivCourseIcon2.setVisibility(View.VISIBLE);

                    LoadIamgeUtil.loadingImage(schdulesCouseInfoModel.getUser_img_list().get(2), binding.ivCourseIcon3);
                    binding.ivCourseIcon3.setVisibility(View.VISIBLE);

                } else if (schdulesCouseInfoModel.getUser_img_list().size() > 1) {

                    LoadIamgeUtil.loadingImage(schdulesCouseInfoModel.getUser_img_list().get(0), binding.ivCourseIcon1);
                    binding.ivCourseIcon1.setVisibility(View.VISIBLE);

                    LoadIamgeUtil.loadingImage(schdulesCouseInfoModel.getUser_img_list().get(1), binding.ivCourseIcon2);
                    binding.ivCourseIcon2.setVisibility(View.VISIBLE);

                } else {

                    LoadIamgeUtil.loadingImage(schdulesCouseInfoModel.getUser_img_list().get(0), binding.ivCourseIcon1);
                    binding.ivCourseIcon1.setVisibility(View.VISIBLE);

                }
            }


        }

        //收藏
        binding.cbCollection.setChecked(schdulesCouseInfoModel.getIs_collect() == 1);

        // For status 3, card booking (is_card 1) takes priority and shows the main button.
        // Otherwise trial booking (is_taste 1) shows the trial layout, and failing both, the
        // store-phone layout is shown.
        if (mSchdulesCouseInfoModel.getAppointment_status() == 3) {//课程已结束

            if (mSchdulesCouseInfoModel.getIs_card() == 1) {//支持会员卡预约
                binding.tvSub.setVisibility(View.VISIBLE);
                binding.llToPhoneStores.setVisibility(View.GONE);
                binding.llExperience.setVisibility(View.GONE);

                binding.tvSub.setText("预约");

            } else if (mSchdulesCouseInfoModel.getIs_taste() == 1) {
                binding.llExperience.setVisibility(View.VISIBLE);
                binding.tvSub.setVisibility(View.GONE);
                binding.llToPhoneStores.setVisibility(View.GONE);

            } else {
                binding.llExperience.setVisibility(View.GONE);
                binding.tvSub.setVisibility(View.GONE);
                binding.llToPhoneStores.setVisibility(View.VISIBLE);
            }

        } else if (mSchdulesCouseInfoModel.getAppointment_status() == 5  && mSchdulesCouseInfoModel.getIs_line_enabled()==1) {//当前处于排队状态

            // Queue state: shows the queue size and countdown and hides the position text that
            // status 9 uses.
            binding.llSort.setVisibility(View.VISIBLE);
            binding.tvSrotNumber.setText(mSchdulesCouseInfoModel.getLine_num() + "人排队中");
            binding.tvSrotCountdown.setVisibility(View.VISIBLE);
            binding.tvSrotNumber.setVisibility(View.VISIBLE);
            binding.tvNumber.setVisibility(View.GONE);

            //提供会员卡或者次卡预约
            if (mSchdulesCouseInfoModel.getIs_card() == 1) {
                // With card booking, the main button becomes the queue button. Otherwise it is
                // hidden and the trial or store-phone layout takes its place, decided by is_taste.
                binding.tvSub.setText("排队");
                binding.tvSub.setBackgroundResource(R.drawable.shape_yy_tv_bg);
            } else {

                binding.tvSub.setVisibility(View.GONE);

                if (mSchdulesCouseInfoModel.getIs_taste() == 1) {//体验课来预约
                    binding.llExperience.setVisibility(View.VISIBLE);
                    binding.llToPhoneStores.setVisibility(View.GONE);
                } else {
                    binding.llExperience.setVisibility(View.GONE);
                    binding.llToPhoneStores.setVisibility(View.VISIBLE);
                }
            }

            // Both starters remove their pending post first, so repeated refreshes in this state
            // restart the countdown and refresh rather than stacking them.
            startTiming(mSchdulesCouseInfoModel.getLine_end_time());
            startUpdateRun();
        } else {

            // For every other status, the trial and store-phone layouts are hidden, leaving tvSub
            // as the booking control.
            binding.llToPhoneStores.setVisibility(View.GONE);
            binding.llExperience.setVisibility(View.GONE);


            // Statuses 1, 2, 4, 6 and 7 disable the main button and show a status label. Statuses
            // 8 and 9 enable it for viewing the booking or cancelling the queue, as the click
            // handler does. Any other value leaves the button as it was.
            switch (mSchdulesCouseInfoModel.getAppointment_status()) {

                case 1://过期
                    //预约按钮置灰色，展示过期

                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("过期");

                    break;
                case 2://超过报名时间
                    //预约按钮置灰色，超过预约时间

                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("已过预约时间");

                    break;
                case 4://约满
                    //预约按钮置灰色，约满了

                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("已约满");

                    break;
                case 6://停止排队
                    //预约按钮置灰色
                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("已停止排队");

                    break;
                case 7://暂不可预约

                    binding.tvSub.setEnabled(false);
                    binding.tvSub.setText("暂不可预约");

                    break;
                case 8://已预约
                    //查看预约

                    binding.tvSub.setEnabled(true);
                    binding.tvSub.setText("查看预约");
                    binding.tvSub.setVisibility(View.VISIBLE);

                    break;
                case 9://我已排队

                    binding.tvSub.setEnabled(true);
                    binding.tvSub.setVisibility(View.VISIBLE);
                    // Once queued, the 30-second refresh stops, and the queue layout shows the
                    // user's position instead of the countdown and queue size.
                    timeingHandler.removeCallbacks(updateDataRun);
                    binding.tvSub.setText("取消排队");

                    binding.llSort.setVisibility(View.VISIBLE);
                    binding.tvSrotCountdown.setVisibility(View.GONE);
                    binding.tvNumber.setText("排队中，前面还有" + mSchdulesCouseInfoModel.getLine_num() + "人");
                    binding.tvSrotNumber.setVisibility(View.GONE);
                    binding.tvNumber.setVisibility(View.VISIBLE);

                    break;
            }
        }

    }


    /**
     * Confirmation dialog whose confirm calls cancleSubCouse.
     */
    private void showCancleSubCouseDialog() {

        DialogBuilder dialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_phone)
                .title("取消预约")
                .message("是否确认取消预约该课程？")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        cancleSubCouse();
                    }
                })
                .build();

        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this, dialogBuilder);
        centralMessageDialog.show();

    }

    /**
     * Shown from the main button when the status is 9; confirm calls cancleSortCouse.
     */
    private void showCancleSortDialog() {

        DialogBuilder dialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_phone)
                .title("取消排队")
                .message("是否确认取消排队？")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        cancleSortCouse();
                    }
                })
                .build();

        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this, dialogBuilder);
        centralMessageDialog.show();

    }


    /**
     * Shows the number and opens the dialer on confirm; the lambda captures phone for the call.
     */
    private void showPhoneDialog(String phone) {

        DialogBuilder dialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_phone)
                .message("电话：" + phone)
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        call(phone);
                    }
                })
                .build();

        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this, dialogBuilder);
        centralMessageDialog.show();
    }

    private void call(String phone) {

        // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
        // permission is needed.
        Intent diallntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        diallntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(diallntent);

    }

    //初始化开始排队定时器
    private void startTiming(String num) {

        // Removing any pending tick first keeps at most one countdown chain running after repeated
        // calls.
        timeingHandler.removeCallbacks(timeingRun);

        // Converted to epoch milliseconds by DateUtils so each tick can subtract the current time.
        endSortTime = DateUtils.dateTimeToStampLong(num, "");

        // The first tick runs after one second, so the label keeps its earlier text until then.
        timeingHandler.postDelayed(timeingRun, 1000);
    }

    private void startUpdateRun() {
        // Drops any pending refresh before scheduling, so each call leaves one refresh queued 30
        // seconds out.
        timeingHandler.removeCallbacks(updateDataRun);

        timeingHandler.postDelayed(updateDataRun, updateTime);
    }


    /**
     * The checkbox has already toggled when the click arrives, so the success toast reads the new
     * state. On error it is flipped back, e.g. unchecked, then clicked to checked, then the
     * request fails, then unchecked again.
     */
    private void collect() {

        showLoadingDialog();

        subCouseController.collect(mSchdulesCouseInfoModel.getCourse_uuid(), mSchdulesCouseInfoModel.getSchedules_uuid())
                .compose(closeLoadingDialog())
                .doOnNext(baseModel -> {
                    ToastUtils.toastMessage(binding.cbCollection.isChecked() ? "收藏成功" : "取消收藏");
                })
                .doOnError(throwable -> {
                    binding.cbCollection.setChecked(!binding.cbCollection.isChecked());
                })
                .subscribe(new EmptyObserver());
    }

    /**
     * Runs the trial query for the course uuid. On success it opens the trial application page in
     * the web view with the schedule uuid and the stored user's nickname and phone.
     */
    private void queryTyK(String uuid) {

        subCouseController.queryTyk(uuid)
                .doOnNext(baseModel -> {
                    WebViewActivity
                            .start(this, "https://m.studio.example/pagesA/appointment/apply"
                                            + "?uuid="
                                            + mSchdulesCouseInfoModel.getSchedules_uuid()
                                            + "&user_name=" + MMKVManager.getUserInfo().getUser_vo().getNick_name()
                                            + "&phone=" + MMKVManager.getUserInfo().getPhone()
                                            + "&type=true",
                                    "申请体验课");
                })
                .subscribe(new EmptyObserver());
    }

    /**
     * Reloads only after a model exists, so the first resume does not repeat the load initData
     * already started; later resumes refresh after returning from booking or other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mSchdulesCouseInfoModel != null) {
            loadCouseInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending countdown and refresh post, so neither runs after the
        // activity is destroyed.
        timeingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_couse;

    }


}
