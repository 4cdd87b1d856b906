/*
 * Lists the user's course bookings requested from MySubCouseListControler with the status value
 * "3", using pull-to-refresh but no paging, plus a button that posts a NavigationActionEvent and
 * closes the activity. initData creates the controller and loads once; later loads come from
 * pull-to-refresh and from the fragment becoming visible. Each load either fills the adapter and
 * shows the list, or hides the list behind the empty view after an empty result or an error.
 */
package com.dk.yoga.fragment.couse.have;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.have.CancleSubCouseAdater;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.MySubCouseListControler;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentCancleCouseBinding;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.model.CouseSubStateListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CancleCouseFragment extends BaseFragment<FragmentCancleCouseBinding> {
    private CancleSubCouseAdater cancleSubCouseAdater;
    private MySubCouseListControler subCouseControler;

    @Override
    protected void initData() {
        subCouseControler = new MySubCouseListControler();

        getSubCouseList();
    }

    @Override
    protected void onClick() {
        // onLoadMore is left empty. Each successful load instead calls setNoMoreData(true), since
        // one request returns the whole list.
        databing.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getSubCouseList();
            }
        });
        databing.toYk.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Other EventBus subscribers receive NavigationActionEvent(2) before this activity
                // finishes.
                EventBus.getDefault().post(new NavigationActionEvent(2));
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        databing.rvView.setLayoutManager(linearLayoutManager);
        cancleSubCouseAdater = new CancleSubCouseAdater();
        databing.rvView.setAdapter(cancleSubCouseAdater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancle_couse;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can arrive before initData has created the controller. The null
            // check skips that load, and initData performs the first load itself.
            if (subCouseControler == null) {
                return;
            }
            getSubCouseList();
        }
    }

    private void getSubCouseList() {

        // The value "3" is what distinguishes this request from the "1" and "2" lists. bindToLife
        // is composed first so the request is tied to this fragment's lifecycle. On success the
        // list is shown and further loading is marked finished; on error refreshing stops and the
        // empty view is shown.
        subCouseControler.myCouseList("3")
                .compose(bindToLife())
                .doOnNext(this::checkList)
                .doOnNext(o -> closeRefreshing())
                .doOnNext(o -> databing.smView.setNoMoreData(true))
                .doOnError(t -> closeRefreshing())
                .doOnError(t -> showNotData())
                .subscribe(new EmptyObserver());
    }

    private void checkList(List<CouseSubStateListModel> stateListModels) {
        closeRefreshing();
        // An empty result and a failed request both end in the empty view; a non-empty result
        // makes smView visible again.
        if (stateListModels.isEmpty()) {
            showNotData();
        } else {
            databing.smView.setVisibility(View.VISIBLE);
            cancleSubCouseAdater.update(stateListModels);
        }
    }

    /**
     * Shows the shared empty placeholder and hides smView, which holds the list.
     */
    private void showNotData() {
        showNotListData("");
        databing.smView.setVisibility(View.GONE);
    }

    private void closeRefreshing() {
        // finishRefresh is only called while a pull refresh is running, so loads started by
        // initData or visibility changes skip it.
        if (databing.smView.isRefreshing()) {
            databing.smView.finishRefresh();
        }
    }
}
