/*
 * Lists a store's trial classes in a two-column grid and opens an application web page when the
 * user applies for one. initData fetches the classes for the store uuid in the intent. checkList
 * either fills the adapter or shows the empty state. The adapter's apply callback, wired in
 * onClick, sends the class uuid to queryTyK, which requests the application and then opens the
 * form.
 */
package com.dk.yoga.activity.stores;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.adapter.stores.RequestCouseAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.databinding.ActivityQuestCouseBinding;
import com.dk.yoga.model.TasteCouseListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class RequestCouseActivity extends BaseActivity<ActivityQuestCouseBinding> {

    private String storesId;
    private StoresController storesController;
    private RequestCouseAdapter requestCouseAdapter;

    @Override
    protected void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rvCouse.setLayoutManager(gridLayoutManager);
        requestCouseAdapter = new RequestCouseAdapter();
        binding.rvCouse.setAdapter(requestCouseAdapter);
    }

    @Override
    protected void onClick() {
        super.onClick();
        // The adapter must already exist, as created in initView; each apply tap passes the item's
        // uuid on.
        requestCouseAdapter.setRqestCuseInterface(uuid -> queryTyK(uuid));
    }

    @Override
    protected void initData() {
        storesController = new StoresController();
        storesId = getIntent().getExtras().getString("uuid_key");
        setExpenrienceCouse();
    }

    /**
     * 体验课
     */
    private void setExpenrienceCouse() {
        storesController.storesTasteCouse(storesId)
                .doOnNext(tasteCouseModels -> {
                    // Success and failure both pass through checkList, so an error shows the same
                    // empty state as an empty list.
                    checkList(tasteCouseModels);
                }).doOnError(throwable -> {
            checkList(null);
        })
                .compose(bindToLife())
                .subscribe(new EmptyObserver());
    }

    private void checkList(List<TasteCouseListModel> tasteCouseModels) {
        // Covers both a failed request, signalled by null, and a store with no classes; the grid
        // is hidden and no adapter update happens.
        if (tasteCouseModels == null || tasteCouseModels.isEmpty()) {
            showNotListData("列表居然是空的");
            binding.rvCouse.setVisibility(View.GONE);
            return;
        }
        requestCouseAdapter.update(tasteCouseModels);
    }


    /**
     * 申请体验课
     */
    private void queryTyK(String uuid) {
        // The web form opens only after this request emits; if it fails, nothing opens.
        storesController.queryTyk(uuid)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Throwable {
                        //申请课程
                        WebViewActivity.start(RequestCouseActivity.this, "https://mobile.example/pagesA/appointment/apply?uuid=" + uuid + "&user_name=" + MMKVManager.getUserInfo().getUser_vo().getNick_name() + "&phone="+MMKVManager.getUserInfo().getPhone(), "申请体验课");
                    }
                })
                .subscribe(new EmptyObserver());
    }

    @Override
    protected String getTitleName() {
        return "体验课";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quest_couse;
    }
}
