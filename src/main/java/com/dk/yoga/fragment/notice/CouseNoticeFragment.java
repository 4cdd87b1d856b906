/*
 * Shows course notices as a vertical RecyclerView inside a refresh layout. initView sets the
 * layout manager, onClick attaches the refresh and load-more listener, and initData fills the
 * adapter from its own createTestList instead of loading from a controller.
 */
package com.dk.yoga.fragment.notice;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.notice.CouseNoticeAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentNoticeBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CouseNoticeFragment extends BaseFragment<FragmentNoticeBinding> {

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        databing.rvData.setLayoutManager(linearLayoutManager);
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
        // The adapter is set on rvData before update, so the rows it receives are bound into the
        // visible list.
        CouseNoticeAdapter adapter = new CouseNoticeAdapter();
        databing.rvData.setAdapter(adapter);
        adapter.update(adapter.createTestList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }
}
