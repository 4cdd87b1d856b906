/*
 * Shows a paged list of teacher training classes for one store, with pull-to-refresh and
 * load-more. The store comes from the intent extras, which trigger a store-info lookup, or else
 * from the recommended store. It is replaced later by a StoresSelectEvent of type 3. page_index
 * and storesId are shared by every request path. Refresh, store changes and each onResume after
 * initData reset page_index to 1 and refetch. setTeacherClassListAdapter then either replaces the
 * list or appends to it, and it marks the end of data when a page holds fewer than 20 items.
 */
package com.dk.yoga.activity.couse.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.ScreeningStoresActivity;
import com.dk.yoga.activity.trainer.SearchTrainerActivity;
import com.dk.yoga.adapter.couse.teacherclass.TeacherClassListAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.controller.TeacherClassController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityTeacherClassCouseListBinding;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 名师教培班列表
 */

public class TeacheClassCouseListActivity extends BaseActivity<ActivityTeacherClassCouseListBinding> {

    private TeacherClassController teacherClassController;
    private TeacherClassListAdapter teacherClassListAdapter;
    /**
     * The 1-based page number for the next request. Load-more increments it before fetching, while
     * refresh, store change and resume reset it to 1.
     */
    private int page_index = 1;
    private String storesId;
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_class_couse_list;
    }

    @Override
    protected String getTitleName() {
        return "名师教培班";
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void onClick() {
        binding.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, it stays
                // advanced, and the error path marks no more data.
                page_index = page_index + 1;
                getTearcheClassList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page_index = 1;
                getTearcheClassList();
            }
        });
        binding.ivSearch.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Bundle bundle = new Bundle();
                // Opens the search screen with request type 3 and the current store id, which may
                // still be null.
                bundle.putInt("request_type_key", 3);
                bundle.putString("store_id_key",storesId);
                toActivity(SearchTrainerActivity.class,bundle,-1);
            }
        });
        binding.tvMall.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent = new Intent(v.getContext(), ScreeningStoresActivity.class);
                // Opens the store picker with from_key 3, the same value onMessageEvent filters
                // on.
                intent.putExtra("from_key",3);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvCouse.setLayoutManager(layoutManager);
        teacherClassListAdapter = new TeacherClassListAdapter();
        binding.rvCouse.setAdapter(teacherClassListAdapter);
        findViewById(com.dk.yoga.R.id.view_line).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // With extras, storesId and userId come from them (either may be null), and the store name
        // is fetched asynchronously. The list request at the end of this method does not wait for
        // that lookup.
        if(getIntent().getExtras() != null){
            storesId = getIntent().getExtras().getString("store_id_key");
            userId = getIntent().getExtras().getString("user_id");
            getStore();
        }else {
            // Without extras, storesId is still null, so setStore fills it synchronously from the
            // recommended store's uuid before the first list request.
            setStore(MMKVManager.getRecommendStores());
        }
        // The controller is created only here, and onResume reloads only once it exists.
        teacherClassController = new TeacherClassController();
        showLoadingDialog();
        getTearcheClassList();
    }

    private void getTearcheClassList() {
        // On an error the loading dialog is dismissed, the empty view is shown on page 1, and null
        // is handed to the adapter setter. On page 1 that ends the refresh; later pages stop
        // loading more.
        teacherClassController.getTeacherClassList(page_index, storesId,userId,null)
                .compose(bindToLife())
                .doOnNext(genMapTeacherClassListModel -> dismmisLoadingDialog())
                .doOnNext(genMapTeacherClassListModels -> setTeacherClassListAdapter(genMapTeacherClassListModels))
                .doOnError(throwable -> dismmisLoadingDialog())
                .doOnError(throwable -> {
                    if (page_index == 1) {
                        setNotData();
                    }
                })
                .doOnError(throwable -> setTeacherClassListAdapter(null))
                .subscribe(new EmptyObserver<>());
    }

    private void getStore() {
        // Fetches the store's details by storesId and passes them to setStore to update the store
        // label.
        new StoresController().storesInfo(storesId)
                .doOnNext(storeItemModel -> setStore(storeItemModel))
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    private void setStore(StoreItemModel storeItemModel) {
        // storesId falls back to the recommended store's uuid only when no store id was supplied.
        if (TextUtils.isEmpty(storesId)) {
            // Even when no store id was passed in the extras, setStore still takes the recommended
            // uuid once the lookup returns.
            storesId = MMKVManager.getRecommendStores().getUuid();
        }
        if(storeItemModel != null){
            String storeName = storeItemModel.getName();
            // Names longer than 8 characters are cut. A 10-character name, for example, shows as
            // its first 8 characters followed by "...".
            if (storeName.length() > 8) {
                storeName = storeName.substring(0, 8) + "...";
            }
            if(TextUtils.isEmpty(storeItemModel.getDistance())){
                binding.tvMall.setText(storeName);
            }else {
                // Appends the distance after a " | " separator only when a distance value is
                // present.
                binding.tvMall.setText(storeName + " | " + storeItemModel.getDistance());
            }
        }
    }

    private void setTeacherClassListAdapter(List<TeacherClassListModel> coupleGroupListModels) {
        // Page 1 replaces the whole adapter contents, while any later page appends to them.
        if (page_index == 1) {
            if (binding.smView.isRefreshing()) {
                binding.smView.finishRefresh();
            }
            // An empty or null first page shows the empty view and returns before the size check
            // below.
            if (coupleGroupListModels == null || coupleGroupListModels.isEmpty()) {
                setNotData();
                return;
            }
            goneNotDataView();
            binding.smView.setVisibility(View.VISIBLE);
            teacherClassListAdapter.update(coupleGroupListModels);
        } else {
            if (binding.smView.isLoading()) {
                binding.smView.finishLoadMore();
            }
            // A null later page, which is what the error path passes, only marks the end of data.
            // An empty later page is appended and then caught by the size check.
            if (coupleGroupListModels == null) {
                binding.smView.setNoMoreData(true);
                return;
            }
            teacherClassListAdapter.addMore(coupleGroupListModels);
        }
        // Only reached with a non-null list. Fewer than 20 items means the last page. For example,
        // a page 2 with 12 items is appended and further loading stops.
        if (coupleGroupListModels.isEmpty() || coupleGroupListModels.size() < 20) {
            binding.smView.setNoMoreData(true);
        }
    }

    private void setNotData() {
        showNotListData("");
        binding.smView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent event) {
        // Only events of type 3 are handled. A null store keeps the current storesId but still
        // reloads page 1.
        if(event.getType() == 3){
            StoreItemModel storeItemModel = event.getStoreItemModel();
            if (storeItemModel != null) {
                storesId = storeItemModel.getUuid();
                String storeName = storeItemModel.getName();
                if (storeName.length() > 8) {
                    storeName = storeName.substring(0, 8) + "...";
                }
                if(TextUtils.isEmpty(storeItemModel.getDistance())){
                    binding.tvMall.setText(storeName);
                } else {
                    binding.tvMall.setText(storeName + " | " + storeItemModel.getDistance());
                }
            }
            page_index = 1;
            // A store change restarts from page 1, so the adapter is replaced rather than appended
            // to.
            getTearcheClassList();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume after initData reloads page 1, which replaces any pages loaded earlier.
        if(teacherClassController != null) {
            page_index = 1;
            getTearcheClassList();
        }
    }
}
