/*
 * Drives the home tab: it fetches banners, shortcut icons, scrolling notices, login-only popup
 * notices, a recommended store and that store's group courses, coaches, member cards and coupons
 * through HomeController, and renders each result into the bound views. Every store change,
 * whether from the recommended-store request, a location event or a store-select event, goes
 * through setHomeRecommendStore and then getOtherList, which reloads the per-store lists. The date
 * arrows share mListDaysInfoBO and mCurrentStartPosition to page a seven-day window. isShowCurrent
 * suppresses popups while the tab is hidden, and current store, city and coordinates are read from
 * MMKVManager on each use.
 */
package com.dk.yoga.fragment.home;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.home.SelectCurrentCityActivity;
import com.dk.yoga.activity.other.MapsNavigationActivity;
import com.dk.yoga.activity.other.ScanActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.activity.stores.StoresSelectActivity;
import com.dk.yoga.activity.trainer.PersonalTrainerActivity;
import com.dk.yoga.adapter.home.ActivityDialogAdapter;
import com.dk.yoga.adapter.home.HomeCoachCourseAdapter;
import com.dk.yoga.adapter.home.HomeCourseTabAdapter;
import com.dk.yoga.adapter.home.HomeGroupCouseDateAdapter;
import com.dk.yoga.adapter.home.HomeGroupRecommendCouseAdapter;
import com.dk.yoga.adapter.home.HomeVipAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.bo.DaysInfoBO;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.controller.HomeController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentHomeBinding;
import com.dk.yoga.event.LocaltionChangeEvent;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.model.CouponsListModel;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.model.HomeIconsModel;
import com.dk.yoga.model.SystemNoticesListModel;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.model.VipCardModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.PermissionsUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Full calendar built by setGroupCourseDate; null until that asynchronous build delivers, so
     * the arrow handlers rely on it having finished.
     */
    private List<DaysInfoBO> mListDaysInfoBO;
    private HomeController homeController;
    /**
     * False while the fragment is hidden; notice and coupon popups check it so they never open
     * over another tab.
     */
    private boolean isShowCurrent = true;
    private HomeGroupCouseDateAdapter homeGroupCouseDateAdapter;
    private HomeCourseTabAdapter homeCourseTabAdapter;
    private HomeCoachCourseAdapter homeCoachCourseAdapter;
    private HomeVipAdapter homeVipAdapter;

    /**
     * Index in mListDaysInfoBO of the first day shown in the date strip; set by checkToDay and
     * moved by the arrow handlers.
     */
    private int mCurrentStartPosition;
    /**
     * Lets onResume skip its first call, because initData has already loaded everything once.
     */
    private boolean initFrist = true;
    private HomeGroupRecommendCouseAdapter homeGroupRecommendCouseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isEventBus() {
        // Opts into EventBus delivery, which the two onMessageEvent handlers at the end depend on.
        return true;
    }

    @Override
    protected void initView() {
        databing.tvScan.setVisibility(View.GONE);

        // The date strip scrolls sideways; nested scrolling is turned off so it does not fight the
        // enclosing refresh layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        databing.rvDate.setLayoutManager(linearLayoutManager);
        databing.rvDate.setNestedScrollingEnabled(false);

        LinearLayoutManager groupContentManager = new LinearLayoutManager(getContext());
        groupContentManager.setOrientation(RecyclerView.VERTICAL);
        databing.rvGroupContent.setLayoutManager(groupContentManager);

        LinearLayoutManager groupTeacherManager = new LinearLayoutManager(getContext());
        groupTeacherManager.setOrientation(RecyclerView.HORIZONTAL);
        databing.rvCoachCourse.setLayoutManager(groupTeacherManager);

        // Member cards are laid out two per row.
        GridLayoutManager vipManager = new GridLayoutManager(getContext(), 2);
        databing.rvVip.setLayoutManager(vipManager);
        databing.rvDate.setNestedScrollingEnabled(false);

        //关闭加载更多
         databing.smView.setEnableLoadMore(false);
        // The banner pager is prepared here, before getBanners feeds it data in initData.
        databing.llHomeBannerView.initViewPage();
        homeGroupCouseDateAdapter = new HomeGroupCouseDateAdapter();
        databing.rvDate.setAdapter(homeGroupCouseDateAdapter);
        // Shows the last stored city immediately; onMessageEvent(LocaltionChangeEvent) replaces it
        // once a new fix succeeds.
        databing.tvAddress.setText(MMKVManager.getLocationCity());

    }

    @Override
    protected void initData() {
        // Every fetch below uses homeController, so it is created first; onResume and
        // onHiddenChanged also treat a null controller as meaning initData has not run yet.
        homeController = new HomeController();
        //设置日历
        setGroupCourseDate();
        getBanners();
        getHomeIcon();
        setHomeSystemNotice();
        getPushNotice();
        // Collects whichever of the two location permissions are not granted.
        List<String> mListPermisson = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mListPermisson.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mListPermisson.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // The recommended store is requested here only when at least one location permission is
        // missing; otherwise it arrives through the location-change event or a pull-to-refresh.
        if (!mListPermisson.isEmpty()) {
            getRecommendStore();
        }
    }

    @Override
    protected void onClick() {
        databing.tvScan.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                requestPermissions();
            }
        });

        //日期左点击
        databing.ivTtDateLeft.setOnClickListener(view -> homeGroupCouseDateAdapter.update(checkLeftDate()));
        //日期右点击
        databing.ivTtDateRight.setOnClickListener(view -> homeGroupCouseDateAdapter.update(checkRightDate()));
        //打电话
        databing.tvContact.setOnClickListener(view -> showPhoneDialog());
        //获取当前城市
        databing.tvAddress.setOnClickListener(view -> toActivity(SelectCurrentCityActivity.class, -1));
        // Opens the coach list for the store whose uuid is currently stored.
        databing.tvAllCoach.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("uuid_key", MMKVManager.getStoreUUid());
            toActivity(PersonalTrainerActivity.class, bundle, -1);
        });

        //切换门店
        databing.tvChangeStores.setOnClickListener(view -> toActivity(StoresSelectActivity.class, -1));
        //查看全部团课
        databing.tvAllTuanTcouse.setOnClickListener(view ->
                EventBus.getDefault().post(new NavigationActionEvent(2, 0))
        );
        //刷新
        databing.smView.setOnRefreshListener(layout -> {
            // Pull-to-refresh reloads the store and every per-store list; the spinner is closed
            // after a fixed 1500 ms whatever the requests return.
            getRecommendStore();
            databing.smView.postDelayed(() -> databing.smView.finishRefresh(), 1500);
        });
        //选择日期后刷新团课
        homeGroupCouseDateAdapter.setDateSelect(() -> {
            // Picking a day reloads group courses; setGroupCourse reads the picked day back from
            // the adapter.
            setGroupCourse(MMKVManager.getStoreUUid());
        });
        //门店导航
        databing.ivStoresAddress.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                StoreItemModel recommendStores = MMKVManager.getRecommendStores();
                // No stored recommended store means there is nothing to navigate to, so the tap is
                // ignored.
                if (recommendStores == null) {
                    return;
                }
                MapsNavigationActivity.toMapNavigation(getContext(), recommendStores);
            }
        });
        //联系人打电话
        databing.ivCallPhone.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                showPhoneDialog();
            }
        });
        //跳转门店详情
        databing.rlStoreView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                String storesId = MMKVManager.getStoreUUid();
                // With no store selected there is no details page to open.
                if (TextUtils.isEmpty(storesId)) {
                    return;
                }
                Intent intent = new Intent(view.getContext(), StoresInfoActivity.class);
                intent.putExtra("uuid_key", storesId);
                view.getContext().startActivity(intent);
            }
        });
        //所有会员卡
        databing.tvAllVip.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                // The member-card purchase page gets the stored latitude, longitude and city as
                // query parameters.
                String url = "https://m.studio.example/pages/mine/vip-pay/index?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity();
                WebViewActivity.start(getContext(), url, "购买会员卡");
            }
        });
        //健康档案
        databing.tvStpg.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                jumpToHarkDevicePage();

            }
        });
    }
    /**
     * web跳转页面判断
     */
    private void jumpToHarkDevicePage() {
        //具体跳转页面
        String subPageUrl = "https://m.studio.example/pagesA/hardware/city";
        //拼接参数
        String parameters = "?city=" + MMKVManager.getLocationCity() + "&long=" + MMKVManager.getLongitude() + "&lat=" + MMKVManager.getLatitude();
        //最终跳转的url
        String webUrl = subPageUrl + parameters;

        // Opens the health-record page in the in-app web view, passing city and coordinates as
        // query parameters.
        WebViewActivity.start(getContext(), webUrl, "健康档案");

    }

    /**
     * 根据显示配置，查看是否显示购买会员卡
     *
     * @param storeUuid
     */
    private void checkViewBuyVipCard(String storeUuid) {
        // Store-level display switches; when none are stored yet the card section keeps whatever
        // visibility it already has.
        ViewConfigBO mViewConfigBO = MMKVManager.getViewShowConfig();
        if (null == mViewConfigBO) {
            return;
        }
        // Only when buying cards is enabled are the cards fetched; otherwise the header and list
        // are both hidden and no request is made.
        if (mViewConfigBO.isShowBuyVipCard()) {
            databing.llVipCard.setVisibility(View.VISIBLE);
            databing.rvVip.setVisibility(View.VISIBLE);
            homeVipCards(storeUuid);
        } else {
            databing.llVipCard.setVisibility(View.GONE);
            databing.rvVip.setVisibility(View.GONE);
        }

    }


    /**
     * 获取banner
     */
    private void getBanners() {
        // Hands the banner list straight to the banner view; EmptyObserver consumes the result and
        // any error.
        homeController.getHomeBanners()
                .doOnNext(homeIconsModels -> databing.llHomeBannerView.loadingData(homeIconsModels))
                .subscribe(new EmptyObserver<>());
    }


    /**
     * 获取首页图标
     */
    private void getHomeIcon() {
        homeController.getHomeIcon()
                .doOnNext(homeIconsModels -> setHomeIconsData(homeIconsModels))
                .compose(bindToLife())
                .subscribe(new EmptyObserver<>());
    }

    /* 设置首页图标
     * @param homeIconsModels*/
    private void setHomeIconsData(List<HomeIconsModel> homeIconsModels) {
        // The adapter and layout manager are chosen only on the first delivery; later deliveries
        // re-attach that same adapter and its first icon list. More than four icons scroll in one
        // horizontal row; four or fewer share a grid with one column per icon, e.g. three icons
        // give three equal columns.
        if (null == homeCourseTabAdapter) {
            if (homeIconsModels.size() > 4) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                databing.rvCouseTab.setLayoutManager(linearLayoutManager);
            } else {
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), homeIconsModels.size());
                databing.rvCouseTab.setLayoutManager(linearLayoutManager);
            }


            homeCourseTabAdapter = new HomeCourseTabAdapter();
            homeCourseTabAdapter.setHomeIconsModels(homeIconsModels);
        }
        databing.rvCouseTab.setAdapter(homeCourseTabAdapter);

    }

    /**
     * 设置首页公告
     */
    private void setHomeSystemNotice() {
        // Each notice is reduced to its name, so the flipper receives a list of strings; on error
        // it receives an empty list, which clears the flipper.
        homeController.getSystemNoticeList()
                .compose(bindToLife())
                .flatMap(systemNoticesListModels -> Observable.fromIterable(systemNoticesListModels)
                        .map(item -> item.getName())
                        .toList()
                        .toObservable())
                .doOnNext(this::setNotice)
                .doOnError(throwable -> setNotice(Arrays.asList()))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 设置公告
     *
     * @param names
     */
    private void setNotice(List<String> names) {
        // Clears previous entries first, since this runs again on every resume and store change.
        databing.vfView.removeAllViews();


        for (String item : names) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_vflipper, null, false);
            TextView mTextView = view.findViewById(R.id.tv_vfName);
            mTextView.setText(item);
            databing.vfView.addView(view);

            // Every entry opens the same notice list page for the current store, not the tapped
            // notice.
            view.setOnClickListener(view1 -> {
                WebViewActivity.start(view.getContext(), "https://m.studio.example/pages/mine/notice/index?uuid=" + MMKVManager.getStoreUUid(), "公告列表");
            });


        }


        // Flipping only starts with at least two names; a single name stays still and an empty
        // list leaves the flipper blank.
        if (names.size() > 1) {
            Animation animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.vflipper_in);
            Animation animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.vflipper_out);
            databing.vfView.setInAnimation(animationIn);
            databing.vfView.setOutAnimation(animationOut);
            databing.vfView.startFlipping();
            databing.vfView.setFlipInterval(3000);
        }
    }

    /**
     * 获取通知
     */
    private void getPushNotice() {
        // Popup notices are per user, so nothing is fetched when logged out.
        if (!MMKVManager.isLogin()) {
            return;
        }

        // System notices come first; the store notice is fetched after the system one is
        // acknowledged, or straight away if the system request fails.
        homeController.getHomeSystemNoticeList().doOnNext(pushNoticeModel -> showNoticeDialog(pushNoticeModel, true))
                .doOnError(throwable -> {
                    getStoreNotice();
                }).subscribe(new EmptyObserver<>());
    }

    /*
     * 门店通知
     */
    private void getStoreNotice() {
        // Store notices end the chain: showNoticeDialog is passed false, so confirming does not
        // fetch again.
        homeController.getHomeStoreNoticeList().doOnNext(pushNoticeModel -> showNoticeDialog(pushNoticeModel, false))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 显示通知
     */
    private void showNoticeDialog(SystemNoticesListModel pushNoticeModel, boolean isSystem) {
        // While the tab is hidden the notice is dropped; onHiddenChanged fetches again when the
        // tab returns.
        if (!isShowCurrent) {
            return;
        }
        DialogBuilder log = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_notice)
                .width(DPUtils.dip2px(getContext(), 280))
                .message(pushNoticeModel.getContent())
                .confirmText("知道了")
                .title(pushNoticeModel.getName())
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        // Marks the notice as read on the server when the user taps confirm; a
                        // system notice then triggers the store notice.
                        homeController.readNotice(pushNoticeModel.getUuid())
                                .subscribe(new EmptyObserver<>());

                        if (isSystem) {
                            getStoreNotice();
                        }
                    }
                })
                .build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(getContext(), log);
        centralMessageDialog.show();

        // Content longer than 50 characters gets the scroll area set to 95 dp; shorter content
        // keeps the layout's own height.
        int max = 50;
        if (pushNoticeModel.getContent().length() > max) {
            View view = centralMessageDialog.findViewById(R.id.sv_view);
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            layoutParams2.height = DPUtils.dip2px(getContext(), 95);
        }
    }

    /**
     * 获取推荐门店
     */
    private void getRecommendStore() {
        // Success shows the store and loads its lists. On failure both error hooks run in order:
        // getOtherList("") falls back to the stored store uuid, then the store card is cleared.
        homeController.getHomeRecommendStore()
                .compose(bindToLife())
                .doOnNext(storeItemModel -> setHomeRecommendStore(storeItemModel))
                .doOnNext(storeItemModel -> getOtherList(storeItemModel.getUuid()))
                .doOnError(throwable -> getOtherList(""))
                .doOnError(throwable -> setHomeRecommendStore(null))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 设置推荐门店
     *
     * @param storeItemModel
     */
    private void setHomeRecommendStore(StoreItemModel storeItemModel) {
        if (null != storeItemModel) {
            // The event is flagged as sent from home, so onMessageEvent(StoresSelectEvent) ignores
            // it here while other subscribers still get the new store.
            EventBus.getDefault().post(new StoresSelectEvent(storeItemModel, true));
            databing.tvStoresName.setText(storeItemModel.getName());
            LoadIamgeUtil.loadingImage(storeItemModel.getImg(), databing.ivStoresIcon);
            // The four address parts are joined without separators.
            databing.tvStoresAddress.setText(storeItemModel.getProvince() + storeItemModel.getCity() + storeItemModel.getCounty() + storeItemModel.getAddress());

            if (TextUtils.isEmpty(storeItemModel.getDistance())) {
                databing.tvDistance.setText("");
            } else {
                databing.tvDistance.setText("距我" + storeItemModel.getDistance());
            }

            String user_name = storeItemModel.getUser_name();

            // Names over six characters are cut to six plus an ellipsis, e.g. "ABCDEFGH" becomes
            // "ABCDEF...".
            if (!TextUtils.isEmpty(user_name) && user_name.length() > 6) {
                user_name = user_name.substring(0, 6) + "...";
            }

            String phone = storeItemModel.getPhone();
            // Without a phone the call icon is hidden and only the contact name is shown.
            if (TextUtils.isEmpty(phone)) {
                databing.tvContact.setText("联系人: " + user_name);
                databing.ivCallPhone.setVisibility(View.GONE);
            } else {
                databing.ivCallPhone.setVisibility(View.VISIBLE);
                databing.tvContact.setText("联系人: " + user_name + "  " + phone);
            }
            // The contact view's tag holds the phone number; showPhoneDialog reads it back from
            // there.
            databing.tvContact.setTag(phone);
        } else {
            // A null store clears every store field and sets the tag to an empty string.
            databing.tvStoresName.setText("");
            databing.ivStoresIcon.setImageResource(R.color.white);
            databing.tvStoresAddress.setText("");
            databing.tvDistance.setText("");
            databing.tvContact.setText("");
            databing.ivCallPhone.setVisibility(View.GONE);
            databing.tvContact.setTag("");

        }

    }


    /**
     * 门店的优惠券
     *
     * @param couponsListModels
     */
    private void setStoresVouchers(List<CouponsListModel> couponsListModels) {
        // Nothing pops up for an empty coupon list or while the tab is hidden.
        if (couponsListModels.isEmpty()) {
            return;
        }
        if (!isShowCurrent) {
            return;
        }
        showActivityDialog(couponsListModels);


    }

    //获取其他接口数据
    private void getOtherList(String storeUuid) {
        // An empty uuid falls back to the stored store, e.g. after a failed recommended-store
        // request.
        if (TextUtils.isEmpty(storeUuid)) {
            storeUuid = MMKVManager.getStoreUUid();
        }
        // Reloads group courses, coupons, coaches, member cards and scrolling notices for one
        // store; each request runs independently and updates its own section.
        setGroupCourse(storeUuid);
        setCouponsList(storeUuid);
        teacherTeamList(storeUuid);
        checkViewBuyVipCard(storeUuid);
        setHomeSystemNotice();


    }

    /**
     * 门店的优惠券
     */
    private void setCouponsList(String store) {
        // Coupons are per user, so nothing is fetched when logged out.
        if (!MMKVManager.isLogin()) {
            return;
        }

        // Skipped during pull-to-refresh, so a refresh does not pop the coupon dialog again.
        if (databing.smView.isRefreshing()) {
            return;
        }
        homeController.getCouponsList(store)
                .compose(bindToLife())
                .doOnNext(couponsListModels -> setStoresVouchers(couponsListModels))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 私教团队
     */
    private void teacherTeamList(String storeUuid) {
        // On error the list is set to null, which shows the empty-coach placeholder.
        homeController.teacherTeamList(storeUuid)
                .compose(bindToLife())
                .doOnNext(teacherTeamModels -> setTeacherAdater(teacherTeamModels))
                .doOnError(throwable -> setTeacherAdater(null))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 设置私教团队
     */
    private void setTeacherAdater(List<TeacherTeamModel> teacherTeamModels) {
        // Created once and reused; later results only update its data.
        if (null == homeCoachCourseAdapter) {
            homeCoachCourseAdapter = new HomeCoachCourseAdapter();
            databing.rvCoachCourse.setAdapter(homeCoachCourseAdapter);
        }

        // Null and empty both mean no coaches and show the placeholder.
        if (null == teacherTeamModels || teacherTeamModels.isEmpty()) {
            databing.rvCoachCourse.setVisibility(View.GONE);
            databing.llTeacherNotData.setVisibility(View.VISIBLE);
        } else {
            homeCoachCourseAdapter.update(teacherTeamModels);
            databing.rvCoachCourse.setVisibility(View.VISIBLE);
            databing.llTeacherNotData.setVisibility(View.GONE);
        }
    }

    /**
     * 会员卡
     */
    private void homeVipCards(String storeUuid) {
        homeController.homeVipCards(storeUuid)
                .doOnNext(vipCardModels -> setHomeVipAdapter(vipCardModels))
                .subscribe(new EmptyObserver<>());
    }

    private void setHomeVipAdapter(List<VipCardModel> vipCardModels) {
        // Created once on first delivery and reused afterwards.
        if (null == homeVipAdapter) {
            homeVipAdapter = new HomeVipAdapter();
            databing.rvVip.setAdapter(homeVipAdapter);
        }

        // An empty list hides the header, but the adapter is still updated so old cards do not
        // remain.
        if (vipCardModels.isEmpty()) {
            databing.llVipCard.setVisibility(View.GONE);
        } else {
            databing.llVipCard.setVisibility(View.VISIBLE);
        }
        homeVipAdapter.update(vipCardModels);
    }


    //获取当前日历
    private void setGroupCourseDate() {
        // The calendar is the day list DateUtils gives with no arguments followed by the days it
        // gives for the current year and the next month number.
        List<Date> datesListOfMonth = DateUtils.getDayListOfMonth();
        datesListOfMonth.addAll(DateUtils.getDayListOfMonth(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() + 1));
        // Each date becomes a weekday label plus an "MM.dd" string; the mapping runs on an io
        // thread and the result is delivered on the main thread before touching views.
        Observable.fromIterable(datesListOfMonth)
                .map(date -> DaysInfoBO.builder()
                        .week(DateUtils.getWeekStr(date))
                        .date(DateUtils.time2Str(date.getTime(), "MM.dd"))
                        .build())
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> mListDaysInfoBO = list)
                .doOnNext(list -> homeGroupCouseDateAdapter.setTotalWidth(databing.rvDate.getWidth()))
                .doOnNext(daysInfoBOS -> homeGroupCouseDateAdapter.update(checkToDay(daysInfoBOS)))
                .subscribe(new EmptyObserver<>());


    }

    /**
     * 检查当前时间7天
     *
     * @param daysInfoBOS
     * @return
     */
    private List<DaysInfoBO> checkToDay(List<DaysInfoBO> daysInfoBOS) {
        // Finds the first entry labelled "今天" and returns up to seven days from it. Example: 61
        // days with today at index 10 gives 10 to 16; today at 58 leaves only 3 days, so the slice
        // is 58 to 60. If no entry matches, an empty list is returned and mCurrentStartPosition
        // keeps its previous value.
        for (int i = 0; i < daysInfoBOS.size(); i++) {
            DaysInfoBO daysInfoBO = daysInfoBOS.get(i);
            if (daysInfoBO.getWeek().equals("今天")) {
                int endPosition;
                if (daysInfoBOS.size() - i > 6) {
                    endPosition = i + 7;
                } else {
                    endPosition = daysInfoBOS.size();
                }
                mCurrentStartPosition = i;
                return daysInfoBOS.subList(i, endPosition);
            }
        }
        return new ArrayList<>();
    }


    /**
     * 日历点击左移动
     */
    private List<DaysInfoBO> checkLeftDate() {
        // Moves the window back by seven days. Example: start 14 gives indices 7 to 13 and start
        // becomes 7; start 7 or less falls to the else branch and shows 0 to 6. The else branch
        // assumes the calendar holds at least seven days.
        if (mCurrentStartPosition - 7 > 0) {//判断是否能绘制7天的数据
            int start = mCurrentStartPosition - 7;
            int end = mCurrentStartPosition;
            mCurrentStartPosition = mCurrentStartPosition - 7;
            return mListDaysInfoBO.subList(start, end);
        } else {
            int start = 0;
            int end = 0 + 7;
            mCurrentStartPosition = 0;
            return mListDaysInfoBO.subList(start, end);
        }
    }

    /**
     * Moves the window forward by seven days, shortening the last page. Example with 61 days:
     * start 49 moves to 56 and returns 56 to 60; pressing again computes 63, which is past the
     * end, so 56 to 60 is returned again and the start stays at 56.
     */
    private List<DaysInfoBO> checkRightDate() {
        int start = mCurrentStartPosition + 7;
        if (start >= mListDaysInfoBO.size()) {
            return mListDaysInfoBO.subList(mCurrentStartPosition, mListDaysInfoBO.size());

        } else {
            int end = 0;
            mCurrentStartPosition = start;
            end = start + 7;
            if (end > mListDaysInfoBO.size()) {
                return mListDaysInfoBO.subList(start, mListDaysInfoBO.size());
            }

            return mListDaysInfoBO.subList(start, end);

        }

    }

    /**
     * 设置团体课程预约
     */
    private void setGroupCourse(String store) {
        // Defaults to today as "MM-dd"; the adapter's selected day replaces it when it has a
        // non-empty date.
        String date = DateUtils.time2Str(System.currentTimeMillis(), "MM-dd");

        if (homeGroupCouseDateAdapter != null && homeGroupCouseDateAdapter.getSelect() != null) {
            String selecteDate = homeGroupCouseDateAdapter.getSelect().getDate();
            if (!TextUtils.isEmpty(selecteDate)) {
                date = selecteDate;
            }
        }
        // Fetches group courses for the store and chosen day; an error is shown as the
        // empty-course placeholder.
        homeController.recommendCouse(store, date, "1")
                .compose(bindToLife())
                .doOnNext(couseModels -> setHomeGroupCouseDateAdapter(couseModels))
                .doOnError(throwable -> setHomeGroupCouseDateAdapter(null))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 设置团体课程recycleview
     *
     * @param couseModels
     */
    private void setHomeGroupCouseDateAdapter(List<CouseModel> couseModels) {
        // Null or empty results show the placeholder and hide the list.
        if (null == couseModels || couseModels.isEmpty()) {
            databing.llNotData.setVisibility(View.VISIBLE);
            databing.rvGroupContent.setVisibility(View.GONE);

        } else {
            databing.llNotData.setVisibility(View.GONE);
            databing.rvGroupContent.setVisibility(View.VISIBLE);
            // The course adapter is created and attached on the first non-empty result only.
            if (null == homeGroupRecommendCouseAdapter) {
                homeGroupRecommendCouseAdapter = new HomeGroupRecommendCouseAdapter();
                databing.rvGroupContent.setAdapter(homeGroupRecommendCouseAdapter);
            }
            homeGroupRecommendCouseAdapter.udateList(couseModels);

        }
    }


    /**
     * 优惠卷弹框
     */
    private void showActivityDialog(List<CouponsListModel> couponsListModels) {
        // Builds the coupon popup on a transparent background; the close icon and each item's two
        // actions all dismiss it.
        DialogBuilder log = DialogBuilder.builder()
                .layoutId(R.layout.dialog_activity)
                .bgResId(R.drawable.shape_transparent)
                .build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(getContext(), log);
        centralMessageDialog.show();
        //关闭弹框
        centralMessageDialog.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            centralMessageDialog.dismiss();
        });


        RecyclerView mRecyclerView = centralMessageDialog.findViewById(R.id.rv_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ActivityDialogAdapter activityDialogAdapter = new ActivityDialogAdapter();
        activityDialogAdapter.setClickInfo(new ActivityDialogAdapter.ClickInfo() {
            @Override
            public void queryInfo(CouponsListModel cousePackageListModel) {
                //查看详情
                WebViewActivity.start(getContext(), "https://m.studio.example/pages/mine/coupon/detail?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&store_uuid=" + MMKVManager.getStoreUUid() + "&coupon_uuid=" + cousePackageListModel.getCoupon_uuid() + "&price=" + cousePackageListModel.getPrice(), "购买会员卡");
                centralMessageDialog.dismiss();
            }

            @Override
            public void pullDownCoupons(CouponsListModel cousePackageListModel) {
                // Claiming runs before the dialog closes; pullDownCoups then opens the purchase
                // page.
                pullDownCoups(cousePackageListModel);
                centralMessageDialog.dismiss();
            }
        });
        mRecyclerView.setAdapter(activityDialogAdapter);
        activityDialogAdapter.update(couponsListModels);

        //不超过2个item时按实际高度显示，否则固定高度
        if (couponsListModels.size() <= 2) {
            LinearLayout scrollView = centralMessageDialog.findViewById(R.id.ll_view);
            scrollView.postDelayed(() -> {
                scrollView.setVisibility(View.GONE);
                int height = scrollView.getHeight();

                LinearLayout heightLayout = centralMessageDialog.findViewById(R.id.ll_view);
                centralMessageDialog.findViewById(R.id.ll_view).setBackgroundResource(R.drawable.drawable_bit);
                ViewGroup.LayoutParams layoutParams2 = heightLayout.getLayoutParams();
                layoutParams2.height = height;


                scrollView.setVisibility(View.VISIBLE);
            }, 300);
        } else {
            LinearLayout scrollView = centralMessageDialog.findViewById(R.id.ll_view);
            scrollView.setVisibility(View.GONE);
            scrollView.postDelayed(() -> {
                LinearLayout heightLayout = centralMessageDialog.findViewById(R.id.ll_view);
                centralMessageDialog.findViewById(R.id.ll_view).setBackgroundResource(R.drawable.drawable_bit);
                ViewGroup.LayoutParams layoutParams2 = heightLayout.getLayoutParams();
                layoutParams2.height = DPUtils.dip2px(getContext(), 368);
                scrollView.setVisibility(View.VISIBLE);
            }, 300);

        }

    }

    /**
     * 领取优惠券
     */
    private void pullDownCoups(CouponsListModel mCouponsListModel) {
        // Claiming needs a login; logged-out taps do nothing.
        if (!MMKVManager.isLogin()) {
            return;
        }


        // A loading dialog covers the claim request; both the success and error paths close it and
        // open the card purchase page with the coupon's reduce amount, uuid and price, so the page
        // opens whether or not the claim succeeds.
        showLoadingDialog();
        homeController.pullDownCoupons(mCouponsListModel.getUuid())
                .compose(bindToLife())
                .doOnNext(couponsListModels -> dismmisLoadingDialog())
                .doOnNext(couponsListModels ->
                        WebViewActivity.start(getContext(), "https://m.studio.example/pages/mine/vip-pay/index?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity() + "&reduce=" + mCouponsListModel.getReduce() + "&coupon_uuid=" + mCouponsListModel.getCoupon_uuid() + "&price=" + mCouponsListModel.getPrice(), "购买会员卡"))
                .doOnError(throwable -> dismmisLoadingDialog())
                .doOnError(throwable -> WebViewActivity.start(getContext(), "https://m.studio.example/pages/mine/vip-pay/index?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity() + "&reduce=" + mCouponsListModel.getReduce() + "&coupon_uuid=" + mCouponsListModel.getCoupon_uuid() + "&price=" + mCouponsListModel.getPrice(), "购买会员卡"))
                .subscribe(new EmptyObserver<>());

    }

    /*
     * 拨打电话，未开启电话显示时复制号码
     */
    private void showPhoneDialog() {
        // The tag is set by setHomeRecommendStore; before any store has been shown it is null and
        // the tap is ignored.
        if (databing.tvContact.getTag() == null) {
            return;
        }

        // When the store config allows showing phones, a confirm dialog leads to the dialer;
        // otherwise, including when no config is stored, the number is copied to the clipboard and
        // a toast says so.
        if (MMKVManager.getViewShowConfig() != null && MMKVManager.getViewShowConfig().isShowPhone()) {
            String phoneNumber = databing.tvContact.getTag().toString();
            DialogBuilder log = DialogBuilder.builder()
                    .layoutId(R.layout.dialog_home_phone)
                    .width(DPUtils.dip2px(getContext(), 280))
                    .message("电话：" + phoneNumber)
                    .dialogInterface(new DialogInterface() {
                        @Override
                        public void confirm() {
                            call(phoneNumber);
                        }
                    })
                    .build();
            CentralMessageDialog centralMessageDialog = new CentralMessageDialog(getContext(), log);
            centralMessageDialog.show();
        } else {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", databing.tvContact.getTag().toString());
            clipboard.setPrimaryClip(clip);
            ToastUtils.toastMessage("号码已复制！");

        }

    }

    /**
     * 打电话
     */
    private void call(String phoneNumber) {
        //跳转到拨号界面，同时传递电话号码
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }

    /**
     * A plain title-and-message notice dialog with only a confirm button and no server
     * read-marking.
     */
    private void showNoticeDialog(String message, String title) {
        DialogBuilder log = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_notice)
                .message(message)
                .confirmText("知道了")
                .title(title)
                .build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(getContext(), log);
        centralMessageDialog.show();

    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Scanning needs only the camera; if it is already granted the scanner opens at once.
        List<String> mListPermisson = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(this);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            mListPermisson.add(Manifest.permission.CAMERA);
        }

        if (mListPermisson.isEmpty()) {
            toActivity(ScanActivity.class, -1);
            return;
        }

        // PermissionsUtils.checkPermissions emits the permissions to request; onStartPermisson
        // then asks the user for them.
        Observable.create((ObservableOnSubscribe<String[]>) emitter -> {
                    PermissionsUtils.checkPermissions(mListPermisson, emitter);
                }).doOnNext(s -> onStartPermisson(s, mListPermisson))
                .subscribe(new EmptyObserver<>());

    }


    private void onStartPermisson(String[] permissions, List<String> strings) {
        // A null or empty array means nothing can be requested, so the user is sent to system
        // settings by toast.
        if (permissions == null || permissions.length == 0) {
            ToastUtils.toastMessage("您未授予该应用相关权限，请进入手机应用设置界面，赋予相关权限");
            return;
        }
        // RxPermissions.request emits one combined Boolean, true only when every permission was
        // granted; a refusal is passed on to PermissionsUtils.refusedPermissions with the original
        // list.
        new RxPermissions(this)
                .request(permissions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> ToastUtils.toastMessage("您未授予该应用相关权限，请进入手机应用设置界面，赋予相关权限"))
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        toActivity(ScanActivity.class, -1);
                    } else {
                        ToastUtils.toastMessage("您拒绝了扫一扫所需对应的权限");
                        PermissionsUtils.refusedPermissions(strings);
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initData, which has already loaded everything, so it is
        // skipped.
        if (initFrist) {
            initFrist = false;
            return;
        }
        // A non-null coach adapter shows that per-store data has loaded at least once; group
        // courses are then reloaded for the stored store so returning to the tab shows current
        // booking state.
        if (homeCoachCourseAdapter != null && null != MMKVManager.getRecommendStores()) {//更新预约状态
            setGroupCourse(MMKVManager.getRecommendStores().getUuid());
        }

        // Notices are fetched again on each later resume.
        if (null != homeController) {
            getPushNotice();
            setHomeSystemNotice();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Keeps isShowCurrent in step with visibility; showing the tab again re-fetches popup
        // notices, unless initData has not run yet.
        isShowCurrent = !hidden;

        if (!hidden) {
            if (null == homeController) {
                return;
            }
            getPushNotice();
        }
    }

    /**
     * 定位变化触发
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocaltionChangeEvent event) {
        // The city label changes only when the location fix succeeded, but the recommended store
        // is reloaded either way.
        if (event.isLocalSucess()) {
            databing.tvAddress.setText(MMKVManager.getLocationCity());
        }
        getRecommendStore();


    }


    /**
     * 切换门店触发
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent event) {
        // Ignores events this fragment posted itself in setHomeRecommendStore, and any event type
        // other than 0.
        if (event.isFromHomeSend()) {
            return;
        }
        if (event.getType() != 0) {
            return;
        }
        // The switch config is requested first; whether it succeeds or fails, the new store is
        // shown and its lists are reloaded, and the result itself is not read here.
        homeController.getSwitchConfig()
                .doOnNext(viewConfigBO -> {
                    setHomeRecommendStore(event.getStoreItemModel());
                    getOtherList(event.getStoreItemModel().getUuid());
                })
                .doOnError(throwable -> {
                    setHomeRecommendStore(event.getStoreItemModel());
                    getOtherList(event.getStoreItemModel().getUuid());
                })
                .subscribe(new EmptyObserver<>());
    }



}
