/*
 * Shows dynamic notices as a vertical, divided RecyclerView inside a refresh layout, reusing the
 * system-notice layout and its binding. initView sets the layout manager and divider, onClick
 * attaches the refresh and load-more listener, and initData fills the adapter from the adapter's
 * own createTestList.
 */
package com.dk.yoga.fragment.notice;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.notice.DynamicNoticeAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentSystemNoticeBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class DynamicNoticeFragment extends BaseFragment<FragmentSystemNoticeBinding> {

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        databing.rvData.setLayoutManager(linearLayoutManager);
        // setDrawable swaps the default divider for shape_rv_divider, which is why a Context is
        // needed here; getContext() must be non-null when initView runs.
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
    }

    @Override
    protected void initData() {
        // No request is made; the only rows are those returned by createTestList.
        DynamicNoticeAdapter adapter = new DynamicNoticeAdapter();
        databing.rvData.setAdapter(adapter);
        adapter.update(adapter.createTestList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_notice;
    }
}
