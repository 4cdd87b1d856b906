/*
 * Shows the system notices for the current store in a vertical, divided list, loaded once.
 * initData creates the adapter and the notice controller and then starts the request. The adapter
 * update runs in the stream's doOnNext callback. Refresh and load-more are turned off, so nothing
 * loads the list again after initData.
 */
package com.dk.yoga.fragment.notice;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.notice.SystemNoticeAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.NoitceMessageController;
import com.dk.yoga.databinding.FragmentSystemNoticeBinding;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SystemNoticeFragment extends BaseFragment<FragmentSystemNoticeBinding> {

    /**
     * Kept as a field because the callback in getNoticeMessageList writes into it after initData
     * has returned.
     */
    private SystemNoticeAdapter couseNoticeAdapter;
    private NoitceMessageController noitceMessageController;

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        databing.rvData.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_rv_divider));
        databing.rvData.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void onClick() {
        databing.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // With both gestures disabled, the listener above is never triggered, and the list is not
        // reloaded from the refresh layout.
        databing.smView.setEnableRefresh(false);
        databing.smView.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        couseNoticeAdapter = new SystemNoticeAdapter();
        databing.rvData.setAdapter(couseNoticeAdapter);
        // The adapter already exists at this point, which the result handler relies on when it
        // calls update.
        noitceMessageController = new NoitceMessageController();
        getNoticeMessageList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_notice;
    }

    private void getNoticeMessageList() {
        // Requests notices for the store UUID saved in MMKVManager and passes the stream through
        // bindToLife() from the base class. Subscribing with EmptyObserver starts the chain, and
        // each result replaces the adapter's contents in doOnNext.
        noitceMessageController.systemNoticeList(MMKVManager.getStoreUUid()).compose(bindToLife())
                .doOnNext(resultBean -> {
                    couseNoticeAdapter.update(resultBean);
                }).subscribe(new EmptyObserver<>());
    }
}
