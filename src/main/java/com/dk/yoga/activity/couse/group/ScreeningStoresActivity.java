/*
 * Shows the stores in the city saved through MMKVManager.getLocationCity and closes once a store
 * is chosen. The FROM_KEY extra, defaulting to 0, is passed to the adapter through
 * setIsSelecttype. isEventBus returns true, and onMessageEvent finishes the activity when a
 * StoresSelectEvent arrives.
 */
package com.dk.yoga.activity.couse.group;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.adapter.stores.SelectStoresAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.databinding.ActivityScreeningStoresBinding;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//筛选门店
public class ScreeningStoresActivity extends BaseActivity<ActivityScreeningStoresBinding> {
    public static final String FROM_KEY = "from_key";
    private StoresController storesController;
    private String city;
    private SelectStoresAdapter selectStoresAdapter;

    private int fromType;//进入来源

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvStores.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // getIntExtra falls back to 0 when the caller sets no source.
        fromType = getIntent().getIntExtra(FROM_KEY, 0);
        selectStoresAdapter = new SelectStoresAdapter();
        selectStoresAdapter.setIsSelecttype(fromType);
        binding.rvStores.setAdapter(selectStoresAdapter);
        storesController = new StoresController();
        city = MMKVManager.getLocationCity();
        getStoresList();
    }

    //获取城市门店
    private void getStoresList() {
        // A successful response fills the adapter and hides the no-data view; any error shows the
        // no-data view instead.
        storesController.getCityStore(city, "")
                .compose(bindToLife())
                .doOnNext(list -> selectStoresAdapter.update(list))
                .doOnNext(list -> goneNotDataView())
                .doOnError(e -> setNotData())
                .subscribe(new EmptyObserver<>());
    }

    //当前城市没有门店
    private void setNotData() {
        showNotListData("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent event) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screening_stores;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }
}
