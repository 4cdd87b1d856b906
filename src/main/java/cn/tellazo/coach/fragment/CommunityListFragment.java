/*
 * Shows a vertically scrolling, paged list of communities: either the user's own (isMine) or a
 * recommended list filtered by a type argument, both read from the arguments set by newInstance.
 * initData creates the controller and loads page 1. Pull-to-refresh and the EventBus handler reset
 * pageIndex to 1, while load-more increments it. All three go through getCommunityListData, which
 * appends to mData, or replaces it on page 1. Joining from the recommended list updates the row in
 * place and posts an event that makes every subscribed instance reload.
 */
package cn.tellazo.coach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.adapter.CommunityListAdapter;
import cn.tellazo.coach.bo.CommunityListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.model.RecommendCommunityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentCommunityListBinding;
import com.dk.yoga.rxjava.EmptyObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社群列表
 */
public class CommunityListFragment extends BaseFragment<FragmentCommunityListBinding> {


    private boolean mIsMine = false;
    private ArrayList<RecommendCommunityBean> mData = new ArrayList<>();
    private CommunityListAdapter mAdapter;
    private CommunityController communityController;
    /**
     * Null or empty means no filter, the exact string "is_top" asks for top communities, and any
     * other value is sent as a category uuid.
     */
    private String mType = null;
    /**
     * Page numbers start at 1, and page 1 is the one that replaces the list instead of extending
     * it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * The "isMine" and "type" keys written here must match the keys that initView reads back.
     */
    public static CommunityListFragment newInstance(String type, boolean isMine) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMine", isMine);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_list;
    }

    @Override
    protected void initView() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or given equivalent arguments.
        mIsMine = getArguments().getBoolean("isMine");
        mType = getArguments().getString("type");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        databing.swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            getCommunityListData();
        });
        databing.rvListView.setLayoutManager(manager);
        // The adapter is built over mData, so fetch callbacks only change mData and then call a
        // notify method to redraw.
        mAdapter = new CommunityListAdapter(mData, mIsMine);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendCommunityBean data = (RecommendCommunityBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), CommunityActivity.class);
                intent.putExtra("id", data.getUuid());
                getActivity().startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the join button is handled here; taps elsewhere in a row go to the item
                // click listener above.
                if (view.getId()==R.id.tv_join_btn) {
                    RecommendCommunityBean data = (RecommendCommunityBean) adapter.getData().get(position);
                    // An is_join of 0 means not yet joined, so the button joins; any other value
                    // opens the community instead.
                    if (data.getIs_join()==0) {
                        changeJoinStatus(data);
                    }else {
                        Intent intent = new Intent(getContext(), CommunityActivity.class);
                        intent.putExtra("id", data.getUuid());
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is advanced before the request, so the fetch asks for the next page,
                // e.g. page 3 after pages 1 and 2.
                pageIndex++;
                getCommunityListData();
            }
        }, databing.rvListView);

        databing.rvListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The controller is only created here, so the refresh and load-more listeners set up in
        // initView need initData to have run before they fire.
        communityController = new CommunityController();
        getCommunityListData();
    }

    private void getCommunityListData() {
        if (mIsMine) {
            CommunityListRequestBO build = CommunityListRequestBO.builder().community_type(1)
                    .is_top(null)
                    .page_index(pageIndex)
                    .page_size(pageSize).build();
            communityController.getMyCommunityList(build)
                    .doOnNext(data -> dismmisLoadingDialog())
                    .doOnNext(data -> {
                        if (data.getData() != null) {
                            // A refresh clears the old rows before adding new ones, while a null
                            // payload leaves the current rows on screen.
                            if (pageIndex == 1) mData.clear();
                            mData.addAll(data.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.loadMoreComplete();
                        // A short page (fewer than pageSize items, e.g. 12 of 20) or a null list
                        // is taken as the last page and turns load-more off. A full page turns it
                        // back on, e.g. after a refresh.
                        if (data.getData() == null || data.getData().size() < pageSize) {
                            mAdapter.setEnableLoadMore(false);
                        } else {
                            mAdapter.setEnableLoadMore(true);
                        }
                        // The empty layout is set only after a response arrives, so it cannot show
                        // before the first load finishes.
                        mAdapter.setEmptyView(R.layout.view_common_empty_data1);
                        databing.swipeRefreshLayout.setRefreshing(false);
                    }).doOnError(e -> {
                dismmisLoadingDialog();
                databing.swipeRefreshLayout.setRefreshing(false);
            }).subscribe(new EmptyObserver());
        } else {
            // Worked values: a type of "is_top" sends is_top 1 and a null category; a type of
            // "abc" sends a null is_top and category "abc"; a null or empty type sends a null
            // is_top and an empty-string category.
            CommunityListRequestBO build = CommunityListRequestBO.builder().community_type(1)
                    .is_top(!TextUtils.isEmpty(mType) && mType.equals("is_top") ? 1 : null)
                    .page_index(pageIndex)
                    .page_size(pageSize)
                    .community_category_uuid(!TextUtils.isEmpty(mType) ? !mType.equals("is_top") ? mType : null : "").build();
            communityController.getRecommendCommunityList(build)
                    .doOnNext(data -> dismmisLoadingDialog())
                    .doOnNext(data -> {
                        if (data.getData() != null) {
                            if (pageIndex == 1) mData.clear();
                            mData.addAll(data.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.loadMoreComplete();
                        // This branch uses the same last-page rule as the mine branch above.
                        if (data.getData() == null || data.getData().size() < pageSize) {
                            mAdapter.setEnableLoadMore(false);
                        } else {
                            mAdapter.setEnableLoadMore(true);
                        }
                        mAdapter.setEmptyView(R.layout.view_common_empty_data1);
                        databing.swipeRefreshLayout.setRefreshing(false);
                    }).doOnError(e -> {
                dismmisLoadingDialog();
                databing.swipeRefreshLayout.setRefreshing(false);
            }).subscribe(new EmptyObserver());
        }
    }

    private void changeJoinStatus(RecommendCommunityBean data) {
        if (data == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("community_uuid", data.getUuid());
        // Because the button only calls this method when is_join is 0, the flag sent here is "1".
        params.put("join_flag", data.getIs_join() == 0 ? "1" : "0");
        communityController.changeJoinStatus(params)
                .doOnNext(d -> dismmisLoadingDialog())
                .doOnNext(d -> {
                    // The local row is changed only after the server call succeeds; an error only
                    // closes the dialog.
                    data.setIs_join(data.getIs_join() == 0 ? 1 : 0);
                    // The count is computed after the flag flips, so a join takes 9 members to 10
                    // and a leave takes 10 to 9.
                    data.setMember_count(data.getIs_join() == 1 ? data.getMember_count() + 1 : data.getMember_count() - 1);
                    mAdapter.notifyDataSetChanged();
                    // The event reaches onCommunityCreated in every subscribed instance, this one
                    // included, and each of them reloads page 1.
                    if (!mIsMine)
                        EventBus.getDefault().post(new CommunityCreatedOrJoinedEvent());
                })
                .doOnError(e -> {
                    dismmisLoadingDialog();
                }).subscribe(new EmptyObserver());
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCreated(CommunityCreatedOrJoinedEvent event) {
        // Any create or join event restarts paging from page 1, which replaces the list.
        pageIndex = 1;
        getCommunityListData();
    }
}
