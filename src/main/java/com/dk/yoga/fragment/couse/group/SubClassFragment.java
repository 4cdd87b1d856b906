/*
 * Hosts the group-course screen: a header with store name, distance and banners, plus tabs that
 * switch between a day schedule and a week schedule. Both child fragments are added once to
 * fl_view and then only shown or hidden, so each keeps its state and the week child refreshes
 * through onHiddenChanged. The header store comes from MMKVManager in initData and is replaced by
 * each accepted StoresSelectEvent. Other events set the title and the back button's visibility,
 * and the back button posts NavigationActionEvent(1).
 */
package com.dk.yoga.fragment.couse.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.ScreeningStoresActivity;
import com.dk.yoga.activity.couse.have.HaveCouseActivity;
import com.dk.yoga.activity.trainer.SearchTrainerActivity;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentSubclassBinding;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.event.ShowYkBackIvEvent;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.event.UpdateTitleEvent;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.OnCLickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubClassFragment extends BaseFragment<FragmentSubclassBinding> {

    private SubCouseController subCouseController;
    private ScheduleDayFragment scheduleDayFragment;
    private ScheduleWeekFragment scheduleWeekFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subclass;
    }

    @Override
    protected int isAddTopHeight() {
        return 25;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        scheduleDayFragment = new ScheduleDayFragment();
        scheduleWeekFragment = new ScheduleWeekFragment();
        databing.llBannerView.initViewPage();
        databing.xtab.addTab(databing.xtab.newTab().setText("日课表"));
        databing.xtab.addTab(databing.xtab.newTab().setText("周课表"));

        // Both children are attached in one transaction, with the day schedule visible first to
        // match the first tab.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_view, scheduleDayFragment)
                .add(R.id.fl_view, scheduleWeekFragment)
                .show(scheduleDayFragment)
                .hide(scheduleWeekFragment)
                .commit();

    }

    @Override
    protected void onClick() {
        databing.xtab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The app bar is expanded on every tab change, so the newly shown schedule starts
                // under a fully open header.
                databing.barLayout.setExpanded(true, true);
                if (tab.getPosition() == 0) {
                    getChildFragmentManager().beginTransaction().show(scheduleDayFragment).hide(scheduleWeekFragment).commit();
                } else {
                    getChildFragmentManager().beginTransaction().show(scheduleWeekFragment).hide(scheduleDayFragment).commit();

                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        // OnCLickUtils.isClick gates the launch, and the search screen receives request_type_key
        // 2.
        databing.ivRight.setOnClickListener(v -> {
            if (OnCLickUtils.isClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("request_type_key", 2);
                toActivity(SearchTrainerActivity.class, bundle, -1);
            }
        });
        databing.tvMyCouse.setOnClickListener(new CustomOnClickListener(true) {//用户已购课程
            @Override
            public void onClickNext(View v) {
                toActivity(HaveCouseActivity.class, -1);
            }
        });
        databing.ivBack.setOnClickListener(v -> {
            EventBus.getDefault().post(new NavigationActionEvent(1));
        });
        databing.tvGroupName.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Starts store screening with from_key 1, using the clicked view's context.
                Intent intent = new Intent(v.getContext(), ScreeningStoresActivity.class);
                intent.putExtra("from_key", 1);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        // The controller must exist before loadData, because getBanners uses it.
        subCouseController = new SubCouseController();
        loadData();


    }

    public void loadData() {
        StoreItemModel recommendStores = MMKVManager.getRecommendStores();
        if (recommendStores != null) {
            String name = recommendStores.getName();
            // Names longer than 8 characters are cut, e.g. a 10-character name becomes its first 8
            // characters plus "...". The distance is appended after " | " only when it is
            // non-empty.
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            if (TextUtils.isEmpty(recommendStores.getDistance())) {
                databing.tvGroupName.setText(name);
            } else {
                databing.tvGroupName.setText(name + " | " + recommendStores.getDistance());
            }

            getBanners(recommendStores.getUuid());


        }
    }

    private void getBanners(String storeId) {
        // The banner view is filled inside doOnNext with no observeOn, so it runs on whatever
        // thread storesBanners emits on.
        subCouseController.storesBanners(storeId).
                doOnNext(bannerListModels -> {
                    databing.llBannerView.loadingData(bannerListModels);
                })
                .subscribe(new EmptyObserver<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateTitleEvent event) {
        databing.tvTitle.setText(event.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent itemModelMap) {
        // Uses the same filter as ScheduleWeekFragment, so the header and the week grid switch
        // stores on the same events. Unlike loadData, this path does not check the store for null.
        if (itemModelMap.isFromHomeSend() || itemModelMap.getType() == 0 || itemModelMap.getType() == 1) {
            StoreItemModel storeItemModel = itemModelMap.getStoreItemModel();
            String name = storeItemModel.getName();
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            if (TextUtils.isEmpty(storeItemModel.getDistance())) {
                databing.tvGroupName.setText(name);
            } else {
                databing.tvGroupName.setText(name + " | " + storeItemModel.getDistance());
            }
            getBanners(storeItemModel.getUuid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageShowEvent(ShowYkBackIvEvent itemModelMap) {
        // The back icon and its divider line are always toggled together.
        databing.ivBack.setVisibility(itemModelMap.isShow() ? View.VISIBLE : View.INVISIBLE);
        databing.viewLine.setVisibility(itemModelMap.isShow() ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When this screen is shown again, only the day child receives a visible hint.
            scheduleDayFragment.setUserVisibleHint(true);
        }
    }
}
