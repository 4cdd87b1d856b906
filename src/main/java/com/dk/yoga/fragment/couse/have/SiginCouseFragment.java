/*
 * Lists the user's course bookings requested with the status value "2", using pull-to-refresh but
 * no paging, plus a button that posts a NavigationActionEvent and closes the activity. initData
 * creates the controller and loads once. Later loads come from pull-to-refresh, from the fragment
 * becoming visible, and from any UpdateCouseSubStateListEvent posted on EventBus. Each load either
 * fills the adapter and shows the list, or hides the list behind the empty view after an empty
 * result or an error.
 */
package com.dk.yoga.fragment.couse.have;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.have.SiginSubCouseAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.MySubCouseListControler;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentSiginCouseBinding;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.event.UpdateCouseSubStateListEvent;
import com.dk.yoga.model.CouseSubStateListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SiginCouseFragment extends BaseFragment<FragmentSiginCouseBinding> {
    private SiginSubCouseAdapter siginSubCouseAdapter;
    private MySubCouseListControler subCouseControler;

    @Override
    protected void initData() {
        subCouseControler = new MySubCouseListControler();

        getSubCouseList();
    }

    @Override
    protected void onClick() {
        // onLoadMore is left empty. Each successful load calls setNoMoreData(true), because one
        // request returns the whole list.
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
                // Other EventBus subscribers receive NavigationActionEvent(2), then the hosting
                // activity finishes.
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
        siginSubCouseAdapter = new SiginSubCouseAdapter();
        databing.rvView.setAdapter(siginSubCouseAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sigin_couse;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    private void getSubCouseList() {

        // Same pipeline as the sibling lists, differing only in the "2" passed to myCouseList.
        // Success shows the rows and marks loading finished; an error stops refreshing and shows
        // the empty view.
        subCouseControler.myCouseList("2")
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
        // An empty list hides smView; a non-empty list makes it visible again.
        if (stateListModels.isEmpty()) {
            showNotData();
        } else {
            databing.smView.setVisibility(View.VISIBLE);
            siginSubCouseAdapter.update(stateListModels);
        }
    }

    private void closeRefreshing() {
        // Only a running pull refresh is finished; loads from initData, visibility or events have
        // none to finish.
        if (databing.smView.isRefreshing()) {
            databing.smView.finishRefresh();
        }
    }

    /**
     * Shows the shared empty placeholder and hides smView along with the list inside it.
     */
    private void showNotData() {
        showNotListData("");
        databing.smView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCouseSubStateListEvent event) {
        // Reloads whenever another screen posts this event, so the list follows changes made
        // elsewhere without a manual refresh.
        getSubCouseList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can come before initData has created the controller; in that
            // case loading is left to initData.
            if (subCouseControler == null) {
                return;
            }
            getSubCouseList();
        }
    }
}
