/*
 * Shows a paged list of video course items from myController.myVideoList in a pull-to-refresh
 * RecyclerView. initView builds the list and also wires the refresh and load-more listeners, and
 * initData creates the controller and loads page 1. Each response goes through checkDateList,
 * which replaces the rows on page 1 and appends them on later pages.
 */
package com.dk.yoga.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.my.HaveBuyVideoCouseAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.databinding.FragmentHaveBuyVideoCouseBinding;
import com.dk.yoga.model.MyVideoListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HaveBuyVideoCouseFragment extends BaseFragment<FragmentHaveBuyVideoCouseBinding> {
    /**
     * One-based page number shared by the listeners, the request and the error handler.
     */
    private int index = 1;
    private HaveBuyVideoCouseAdapter haveBuyVideoCouseAdapter;
    private MyController myController;

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        databing.rvView.setLayoutManager(linearLayoutManager);
        haveBuyVideoCouseAdapter = new HaveBuyVideoCouseAdapter();
        databing.rvView.setAdapter(haveBuyVideoCouseAdapter);
        databing.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                index++;
                getVideoList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                getVideoList();
            }
        });
    }

    @Override
    protected void initData() {
        myController = new MyController();
        getVideoList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_buy_video_couse;
    }



    private void getVideoList(){
        // The second argument is sent as a fixed 1 on every page.
        myController.myVideoList(index,1)
                .doOnNext(this::checkDateList)
                .doOnError(throwable -> {
                    // Only a failed first page shows the empty state.
                    if (index > 1) {
                        index--;
                    } else {
                        showNotListData("");
                    }
                    // Both finish calls run whatever gesture was active, so a failed request never
                    // leaves a spinner running.
                    databing.smView.finishRefresh();
                    databing.smView.finishLoadMore();
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Runs in doOnNext for each response, while index still names the page just requested.
     */
    private void checkDateList(List<MyVideoListModel.VideoListItem> data) {
        if (index == 1) {
            // A null or empty first page hides the layout and shows the empty state, leaving the
            // adapter untouched.
            if (data == null || data.isEmpty()) {
                databing.smView.setVisibility(View.GONE);
                showNotListData("");
            } else {
                haveBuyVideoCouseAdapter.update(data);
            }
        } else {
            haveBuyVideoCouseAdapter.addMore(data);
        }
        if (databing.smView.isRefreshing()) {
            databing.smView.finishRefresh();
        }
        if (databing.smView.isLoading()) {
            databing.smView.finishLoadMore();
        }
        // Only a short page changes the flag: 12 items marks the end, while a full page of 20
        // leaves it as it was.
        if (data.size() < 20) {
            databing.smView.setNoMoreData(true);
        }
    }
}
