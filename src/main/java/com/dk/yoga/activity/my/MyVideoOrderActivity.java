/*
 * Lists the user's video orders in a paged RecyclerView. initData loads page 1, and each load-more
 * from the refresh layout raises index and loads the next page. Page 1 replaces the adapter's
 * contents and later pages are appended. A page with fewer than 20 items ends load-more. A failure
 * on page 1 shows the empty-list view, and a failure on a later page ends load-more.
 */
package com.dk.yoga.activity.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.my.MyVideoOrderAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.databinding.ActivityMyVideoOrderBinding;
import com.dk.yoga.model.VideoOrderInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;

import java.util.List;

/**
 * Paged list of video orders. index is 1-based and advances by one on each load-more.
 */
public class MyVideoOrderActivity extends BaseActivity<ActivityMyVideoOrderBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_video_order;
    }

    @Override
    protected String getTitleName() {
        return "视频订单";
    }

    private MyVideoOrderAdapter myVideoOrderAdapter;

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvView.setLayoutManager(manager);
        myVideoOrderAdapter = new MyVideoOrderAdapter();
        binding.rvView.setAdapter(myVideoOrderAdapter);
        binding.smView.setOnLoadMoreListener(refreshLayout -> {
            // index is raised before the request and is not lowered on failure, but setErrorView
            // then marks no more data, so a failed page is not requested again.
            index++;
            getVideoOrderList();
        });
    }

    private MyController controller;
    private int index = 1;

    @Override
    protected void initData() {
        controller = new MyController();
        getVideoOrderList();
    }

    private void getVideoOrderList() {
        controller.myVideoOrderList(index).compose(bindToLife())
                .doOnNext(videoOrderInfoModels -> {
                    checkDataList(videoOrderInfoModels);
                })
                .doOnError(throwable -> {
                    setErrorView();
                })
                .subscribe(new EmptyObserver<>());
    }

    private void checkDataList(List<VideoOrderInfoModel> videoOrderInfoModels) {
        if (index == 1) {
            // update replaces the list on the first page, while addMore appends every later page.
            myVideoOrderAdapter.update(videoOrderInfoModels);
        } else {
            myVideoOrderAdapter.addMore(videoOrderInfoModels);
        }
        if (binding.smView.isRefreshing()) {
            binding.smView.finishRefresh();
        }
        if (binding.smView.isLoading()) {
            // This stops the load-more state.
            binding.smView.finishLoadMore();
        }
        // The code treats 20 as the page size. A page of 20 items keeps load-more available, and a
        // page of 13 marks the end.
        binding.smView.setNoMoreData(videoOrderInfoModels.size() >= 20 ? false : true);

    }

    private void setErrorView() {
        if (index == 1) {
            // On page 1 there is nothing to keep, so the empty-list view replaces the list.
            showNotListData("");
        } else {
            binding.smView.setNoMoreData(true);
        }
    }
}
