/*
 * Lets the user pick a store from either a list tab or a map tab, then records the pick as the
 * user's home store and closes. Both fragments live in one container and are switched by show/hide
 * rather than replaced, so each keeps its state across tab changes. A pick arrives as a
 * StoresSelectEvent over EventBus; onMessageEvent sends the create request and finishes whatever
 * the result.
 */
package com.dk.yoga.activity.stores;

import com.androidkun.xtablayout.XTabLayout;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.databinding.ActivityStoresSelectBinding;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.fragment.stores.StoresMapFragment;
import com.dk.yoga.fragment.stores.StoresSelectFragment;
import com.dk.yoga.rxjava.EmptyObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoresSelectActivity extends BaseActivity<ActivityStoresSelectBinding> {
    @Override
    protected void initView() {
        StoresSelectFragment storesSelectFragment = new StoresSelectFragment();
        StoresMapFragment storesMapFragment = new StoresMapFragment();

        // Both fragments are added once; the list starts visible and the map hidden, matching the
        // tab selected below.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.vf_view, storesSelectFragment)
                .add(R.id.vf_view, storesMapFragment)
                .show(storesSelectFragment)
                .hide(storesMapFragment)
                .commit();

        binding.xtab.addTab(binding.xtab.newTab().setText("列表"));
        binding.xtab.addTab(binding.xtab.newTab().setText("地图"));

        // Selected before the listener is set, so this initial selection runs no transaction; the
        // state above already matches it.
        binding.xtab.getTabAt(0).select();
        binding.xtab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab 0 is the list; any other position shows the map.
                if (tab.getPosition() == 0) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(storesSelectFragment)
                            .hide(storesMapFragment)
                            .commit();
                } else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .show(storesMapFragment)
                            .hide(storesSelectFragment)
                            .commit();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs on the main thread, so finish can be called directly from the response handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent storesSelectEvent) {
        //创建归属门店
        new StoresController().createRecord(storesSelectEvent.getStoreItemModel().getUuid())
                .doOnNext(model -> {
                    // The screen closes whether the request succeeds or fails, so the user is
                    // never left on it after picking.
                    finish();
                }).doOnError(throwable -> {
            finish();
        }).subscribe(new EmptyObserver());
    }

    @Override
    protected boolean isEventBus() {
        // Returns true to mark this screen as an EventBus subscriber, which onMessageEvent needs.
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stores_select;
    }
}
