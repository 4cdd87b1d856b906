/*
 * Lists purchased video courses page by page through the adapter in its overdue mode. index holds
 * the current page: refresh resets it to 1, load-more increments it, and a failed later page steps
 * it back. Page 1 replaces the list or shows the empty state, and later pages append. Each
 * successful response stops the spinners and ends paging when a page is short.
 */
package com.dk.yoga.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.my.HaveBuyVideoCouseAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.databinding.FragmentOverdueVideoCouseBinding;
import com.dk.yoga.model.MyVideoListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OverdueVideoCouseFragment extends BaseFragment<FragmentOverdueVideoCouseBinding> {

    private HaveBuyVideoCouseAdapter haveBuyVideoCouseAdapter;
    private MyController myController;
    /**
     * 1-based page number, passed as the first argument of myVideoList.
     */
    private int index = 1;

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        databing.rvView.setLayoutManager(linearLayoutManager);

        haveBuyVideoCouseAdapter = new HaveBuyVideoCouseAdapter();
        haveBuyVideoCouseAdapter.setOverdueVideo(true);
        databing.rvView.setAdapter(haveBuyVideoCouseAdapter);
    }

    @Override
    protected void onClick() {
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

    private void getVideoList(){
        // Success goes to checkDateList; failure is handled in doOnError and still reaches the
        // EmptyObserver.
        myController.myVideoList(index,2)
                .doOnNext(this::checkDateList)
                .doOnError((thr)->{
                    // A failed later page is asked for again next time; only a failed first page
                    // shows the empty state.
                    if (index > 1) {
                        index--;
                    } else {
                        showNotListData("");
                    }
                    databing.smView.finishRefresh();
                    databing.smView.finishLoadMore();
                })
                .subscribe(new EmptyObserver<>());
    }

    private void checkDateList(List<MyVideoListModel.VideoListItem> list){
        if (index == 1) {
            // An empty first page hides the refresh layout and shows the empty state instead of
            // the list.
            if (list.isEmpty() || list == null) {
                databing.smView.setVisibility(View.GONE);
                showNotListData("");
            } else {
                haveBuyVideoCouseAdapter.update(list);
            }
        } else {
            // Later pages are appended, even when they are empty.
            haveBuyVideoCouseAdapter.addMore(list);
        }


        // Only the spinner actually running is stopped, since one request serves both refresh and
        // load-more.
        if (databing.smView.isRefreshing()) {
            databing.smView.finishRefresh();
        }
        if (databing.smView.isLoading()) {
            databing.smView.finishLoadMore();
        }
        // A page under 20 items stops further load-more; exactly 20 leaves it on, so the next
        // request may return an empty page.
        if (list.size()< 20) {
            databing.smView.setNoMoreData(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overdue_video_couse;
    }
}
