/*
 * Lists the stores of a chosen city or county in a pull-to-refresh list and lets the user change
 * the area through a bottom popup. initData turns the saved location city into a display label.
 * Then getStoresList fills the adapter, and getAddressList loads the picker entries into
 * provincesModels. Choosing an entry in showSelectCityPop calls itemSelect, which sets county and
 * reloads; pulling to refresh reloads with the same city and county.
 */
package com.dk.yoga.fragment.stores;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.trainer.SearchTrainerActivity;
import com.dk.yoga.adapter.stores.SelectStoresAdapter;
import com.dk.yoga.adapter.stores.StoresSelectCityAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentStoresSelectBinding;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class StoresSelectFragment extends BaseFragment<FragmentStoresSelectBinding> implements StoresSelectCityAdapter.SelectInterface {

    private SelectStoresAdapter selectStoresAdapter;
    private StoresController storesController;
    /**
     * city is the display label, with the city suffix swapped for the whole-city text; county
     * stays null until a picker entry is chosen.
     */
    private String city, county;
    private PopupWindow popupWindow;

    /**
     * Whole-city label at index 0, then the names from getCityList; null until that request emits.
     */
    private List<String> provincesModels;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stores_select;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        databing.rvStores.setLayoutManager(layoutManager);
    }

    @Override
    protected void onClick() {
        databing.edInputAddress.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("request_type_key", 1);
                toActivity(SearchTrainerActivity.class, bundle, -1);
            }
        });
        // Load-more does nothing and is switched off below; only refresh reloads, and each load
        // sets no-more-data.
        databing.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getStoresList();
            }
        });
        databing.smView.setEnableLoadMore(false);
        databing.tvAddress.setOnClickListener(v -> showSelectCityPop());
    }

    @Override
    protected void initData() {
        // replace swaps every occurrence of the city suffix; getStoresList and getAddressList swap
        // it back before sending, so city must be set before both calls below.
        city = MMKVManager.getLocationCity().replace("市", "全城");
        databing.tvAddress.setText(city);
        selectStoresAdapter = new SelectStoresAdapter();
        selectStoresAdapter.setIsSelecttype(0);
        databing.rvStores.setAdapter(selectStoresAdapter);
        storesController = new StoresController();
        getStoresList();
        getAddressList();
    }

    /**
     * Sends the label in request form, with the whole-city text swapped back for the city suffix.
     * On success the adapter gets the new list, a running refresh is finished and no-more-data is
     * set. On error a running refresh is finished as failed, and the list keeps its old contents.
     */
    private void getStoresList() {
        storesController.getCityStore(city.contains("全城") ? city.replace("全城", "市") : city, county)
                .compose(bindToLife())
                .doOnNext(storeItemModels -> {
                    selectStoresAdapter.update(storeItemModels);
                })
                .doOnNext(storeItemModels -> {
                    if (databing.smView.isRefreshing())
                        databing.smView.finishRefresh();
                })
                .doOnNext(storeItemModels -> databing.smView.setNoMoreData(true))
                .doOnError(throwable -> {
                    if (databing.smView.isRefreshing())
                        databing.smView.finishRefresh(false);
                })
                .subscribe(new EmptyObserver<>());
    }

    private void getAddressList() {
        // Inserts the display label at index 0 as the whole-city entry; itemSelect treats index 0
        // as clearing county.
        storesController.getCityList(city.contains("全城") ? city.replace("全城", "市") : city)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> {
                    list.add(0, city.contains("市") ? city.replace("市", "全城") : city);
                    return list;
                })
                .doOnNext(provincesModels -> this.provincesModels = provincesModels)
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Shows the picker at the bottom over llView. A repeated call while it is showing does
     * nothing, and a tap on the root view closes it.
     */
    private void showSelectCityPop() {
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_city_pop, null, false);
        RecyclerView rvView = view.findViewById(R.id.rv_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvView.setLayoutManager(layoutManager);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.BottomDialogAnimation);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent_easy_photos));

        popupWindow.showAtLocation(databing.llView, Gravity.BOTTOM, 0, 0);


        view.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // A whole-city label or a list not yet loaded keeps index 0. Any other label is looked up,
        // giving -1 if it is missing, and the adapter starts with that entry selected.
        int index = 0;
        if (!databing.tvAddress.getText().toString().contains("全城") && provincesModels != null) {
            index = provincesModels.indexOf(databing.tvAddress.getText().toString());
        }
        StoresSelectCityAdapter selectCityAdapter = new StoresSelectCityAdapter(index);
        rvView.setAdapter(selectCityAdapter);
        selectCityAdapter.setSelectInterface(this);
        selectCityAdapter.update(provincesModels);
    }


    /**
     * Index 0 clears county, so the next request covers the whole city; any other entry becomes
     * county. Reloading happens only while the popup is showing, and the popup is dismissed first.
     */
    @Override
    public void itemSelect(String item, int index) {
        databing.tvAddress.setText(item);
        if (index == 0) {
            county = "";
        } else county = item;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            getStoresList();
        }

    }


}
