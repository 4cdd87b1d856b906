/*
 * Shows a paged list of communities and returns the one the user picks to the calling screen as
 * the "selectedCommunity" extra with RESULT_OK. loadMore fetches the page named by the shared
 * pageIndex: pull-to-refresh resets it to 1, and the adapter's load-more callback increments it. A
 * tap returns the community at once if the stored user is its staff user or has already joined it.
 * Otherwise a confirm dialog offers joinCommunity, which returns the same result once the join
 * request succeeds.
 */
package cn.tellazo.coach.activity.community;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.tellazo.coach.adapter.CommunitySelectListAdapter;
import cn.tellazo.coach.bo.CommunityListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityCommunitySelectBinding;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunitySelectActivity extends BaseActivity<ActivityCommunitySelectBinding> {

    private CommunitySelectListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter and read by the click handler; loadMore
     * changes it in place and notifies the adapter, so it must never be replaced with a new list.
     */
    private ArrayList<RecommendCommunityBean> mData = new ArrayList<>();

    /**
     * Page number starting at 1, shared by refresh, load-more and loadMore, and read when the
     * request is built.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private CommunityController communityController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_select;
    }

    @Override
    protected String getTitleName() {
        return "发帖";
    }

    @Override
    protected void initView() {
        binding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes loadMore clear mData before adding; load-more is
                // switched on again because an earlier short page may have turned it off.
                pageIndex = 1;
                mAdapter.setEnableLoadMore(true);
                loadMore();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvListView.setLayoutManager(linearLayoutManager);

        mAdapter = new CommunitySelectListAdapter(mData);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so loadMore asks for the next page and appends
                // it instead of clearing.
                pageIndex++;
                loadMore();
            }
        }, binding.rvListView);


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mData directly, which works because the adapter was built on this
            // same list.
            RecommendCommunityBean bean = mData.get(position);

            UserInfoModel userInfoModel = MMKVManager.getUserInfo();
            // Owner check: the community's staff user uuid must equal the stored user's uuid. With
            // no stored user info, the membership check below decides.
            if (userInfoModel != null && bean.getStaff_user_uuid().equals(userInfoModel.getUser_uuid())) {
                Intent intent = new Intent();
                intent.putExtra("selectedCommunity", bean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // is_join 1 counts as a member; any other value shows the join dialog, whose
                // cancel action does nothing.
                if (bean.getIs_join() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedCommunity", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    AlertDialogUtils.confirmDialog("您不是此社团的成员", "加入后才能同步动态",
                            "取消", "加入",
                            this, () -> {

                            }, () -> {
                                joinCommunity(bean);
                            });
                }
            }
        });

        mAdapter.setEmptyView(R.layout.view_common_empty_data);

        binding.rvListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Created before the first loadMore, which requests page 1 with the initial pageIndex.
        communityController = new CommunityController();

        loadMore();
    }


    private void loadMore() {
        // Asks for community_type 1 with no top, category or user filter, at the current pageIndex
        // and pageSize.
        communityController
                .getRecommendCommunityList(CommunityListRequestBO.builder()
                        .community_type(1)
                        .is_top(null)
                        .community_category_uuid(null)
                        .user_uuid(null)
                        .page_index(pageIndex)
                        .page_size(pageSize)
                        .build())
                .doOnNext(bean -> dismmisLoadingDialog())
                .doOnNext(bean -> {
                    if (bean.getData() != null) {
                        // Page 1 replaces the list and later pages append to it; a null data field
                        // leaves the list as it is but still ends the load-more spinner.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.loadMoreComplete();
                    // A short or null page is taken as the last one: with pageSize 20, a page of
                    // 12 items disables further load-more until the next refresh re-enables it.
                    if (bean.getData() == null || bean.getData().size() < pageSize) {
                        mAdapter.setEnableLoadMore(false);
                    }
                })
                .doOnError(e -> {
                    dismmisLoadingDialog();
                    // loadMoreFail puts the adapter in its failed load-more state; pageIndex keeps
                    // its incremented value.
                    mAdapter.loadMoreFail();
                })
                .subscribe(new EmptyObserver());

        if (pageIndex == 1) {
            binding.srlRefresh.setRefreshing(false);
        }
    }

    private void joinCommunity(RecommendCommunityBean recommendCommunityBean) {
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        // The community uuid is sent with join_flag "1"; on success the joined community is
        // returned just like a direct member selection.
        map.put("community_uuid", recommendCommunityBean.getUuid());
        map.put("join_flag", "1");

        communityController
                .changeJoinStatus(map)
                .doOnNext(s -> dismmisLoadingDialog())
                .doOnNext(s -> {
                    Intent intent = new Intent();
                    intent.putExtra("selectedCommunity", recommendCommunityBean);
                    setResult(RESULT_OK, intent);
                    finish();
                })
                .doOnError(e -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }


}
