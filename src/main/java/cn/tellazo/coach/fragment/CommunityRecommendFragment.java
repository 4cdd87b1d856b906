/*
 * Builds the community recommendation page, which has three sections. At the top is a horizontal
 * strip of recommended communities (type 1, top, 10 items). Below it is a two-column grid of hot
 * topics (type 2, top, 7 items, plus one extra trailing entry). Last is a staggered two-column
 * feed of posts, paged 20 at a time. Refresh, login and initData reload all three sections, while
 * load-more pages only the post feed. Post likes are toggled through the like and dislike calls,
 * and like events from elsewhere are merged into the feed by uuid.
 */
package cn.tellazo.coach.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.tellazo.coach.activity.community.AllCommunityActivity;
import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.ArticleDetailVideoGroupActivity;
import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.activity.community.HotTopicDetailActivity;
import cn.tellazo.coach.activity.community.HotTopicSquareActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.adapter.CommunityRecommendAdapter;
import cn.tellazo.coach.adapter.HotTopicAdapter;
import cn.tellazo.coach.adapter.RecommendCommunityAdapter;
import cn.tellazo.coach.bo.CommonPostListRequestBO;
import cn.tellazo.coach.bo.CommunityListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.ArticleLikeChangeEvent;
import cn.tellazo.coach.model.HotTopicBean;
import cn.tellazo.coach.model.PostBriefInfoBean;
import cn.tellazo.coach.model.RecommendCommunityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentCommunityRecommendBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.rxjava.EmptyObserver;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社群 - 推荐
 */
public class CommunityRecommendFragment extends BaseFragment<FragmentCommunityRecommendBinding> {
    private RecommendCommunityAdapter mRecommendCommunityAdapter;
    private HotTopicAdapter mTopicAdapter;
    private CommunityRecommendAdapter mAdapter;
    private ArrayList<HotTopicBean> mTopicData = new ArrayList<>();
    private ArrayList<RecommendCommunityBean> mRecommendCommunityData = new ArrayList<>();
    private ArrayList<PostBriefInfoBean> mData = new ArrayList<>();

    private CommunityController communityController;
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Set once initData has created the controller, so refresh() does nothing before the first
     * load.
     */
    private boolean inited = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_recommend;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0);
        // otherwise a downward drag would trigger a refresh instead of expanding the header.
        databing.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            databing.swipeRefreshLayout.setEnabled(verticalOffset == 0);
        });
        databing.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getRecommendCommunityList();
                getHotTopicsList();
                getTopicsList();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        databing.rvClubListView.setLayoutManager(manager);
        mRecommendCommunityAdapter = new RecommendCommunityAdapter(mRecommendCommunityData);
        mRecommendCommunityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendCommunityBean data = (RecommendCommunityBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), CommunityActivity.class);
                intent.putExtra("id", data.getUuid());
                getActivity().startActivity(intent);
            }
        });
        // The adapter is bound to its RecyclerView before setEmptyView, because the empty layout
        // is inflated from a layout id into that recycler view.
        mRecommendCommunityAdapter.bindToRecyclerView(databing.rvClubListView);
        mRecommendCommunityAdapter.setEmptyView(R.layout.view_empty_data_for_social_main_page);
        databing.rvClubListView.setAdapter(mRecommendCommunityAdapter);

        GridLayoutManager manager2 = new GridLayoutManager(getContext(),2);
        manager2.setOrientation(OrientationHelper.VERTICAL);
        databing.rvTopicListView.setLayoutManager(manager2);
        mTopicAdapter = new HotTopicAdapter(mTopicData);
        // tv_seeMore opens the topic square without using the row. An item tap opens the detail
        // page for that row's topic id.
        mTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_seeMore:
                    getActivity().startActivity(new Intent(getContext(), HotTopicSquareActivity.class));
                    break;
                case R.id.item:
                    HotTopicBean data = (HotTopicBean) adapter.getData().get(position);
                    Intent intent = new Intent(getContext(), HotTopicDetailActivity.class);
                    intent.putExtra("id", data.id);
                    getActivity().startActivity(intent);
                    break;
            }
        });
        databing.rvTopicListView.setAdapter(mTopicAdapter);

        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        databing.rvListView.setLayoutManager(manager1);
        // With no item animator, notifyItemChanged from a like toggle redraws the card in place,
        // without the default change animation.
        databing.rvListView.setItemAnimator(null);
        mAdapter = new CommunityRecommendAdapter(mData);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mData directly, the list the adapter was built over.
                PostBriefInfoBean data = mData.get(position);
                switch (view.getId()) {
                    case R.id.iv_avatar:
                    case R.id.tv_name:
                        if (!TextUtils.isEmpty(data.getUser_uuid())) {
                            Intent intent = new Intent(getContext(), PersonPageActivity.class);
                            intent.putExtra("id", data.getUser_uuid());
                            getActivity().startActivity(intent);
                        }
                        break;
                    case R.id.iv_like:
                    case R.id.tv_like_count:
                        changeLikeStatus(position);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostBriefInfoBean data = mData.get(position);
            //此处判断条目类型，然后跳转到对应的详情页
            Intent intent;
            // A media_type of 1 opens the video-group detail screen; every other value opens the
            // plain article detail.
            if (data.getMedia_type() == 1) {
                intent = new Intent(getContext(), ArticleDetailVideoGroupActivity.class);
            } else {
                intent = new Intent(getContext(), ArticleDetailActivity.class);
            }
            intent.putExtra("id", data.getUuid());
            getActivity().startActivity(intent);
        });
        databing.rvListView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more advances only the post feed; the community strip and the topic grid
                // keep their single fixed page.
                pageIndex++;
                getTopicsList();
            }
        }, databing.rvListView);
        // Shown when the post feed has no rows.
        mAdapter.setEmptyView(R.layout.view_common_empty_data);
    }

    @Override
    protected void initData() {
        communityController = new CommunityController();
        getRecommendCommunityList();
        getHotTopicsList();
        getTopicsList();
        inited = true;
    }

    @Override
    protected void onClick() {
        databing.rlCommunityAll.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                getActivity().startActivity(new Intent(getContext(), AllCommunityActivity.class));
            }
        });
    }

    /**
     * Public entry point for the host screen and for the login handler. It reloads all three
     * sections from page 1, but only after initData has run.
     */
    public void refresh() {
        if (inited) {
            pageIndex = 1;
            getRecommendCommunityList();
            getHotTopicsList();
            getTopicsList();
        }
    }

    /**
     * Always requests page 1 with 10 items. A non-null result replaces the whole strip, and a null
     * payload keeps the previous communities.
     */
    private void getRecommendCommunityList() {
        communityController.getRecommendCommunityList(CommunityListRequestBO.builder()
                .community_category_uuid(null)
                .community_type(1)
                .is_top(1)
                .page_index(1)
                .page_size(10)
                .build()).doOnNext(d -> {
            dismmisLoadingDialog();
        }).doOnNext(d -> {
            if (d.getData() != null) {
                mRecommendCommunityData.clear();
                mRecommendCommunityData.addAll(d.getData());
                mRecommendCommunityAdapter.notifyDataSetChanged();
            }
        }).doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver());
    }

    /**
     * Uses the community-list endpoint with community_type 2 and 7 items. Each result becomes a
     * HotTopicBean with dataType 1, and one extra entry with dataType 2 and an empty name is
     * appended. So 7 results give 8 grid cells, four full rows of two.
     */
    private void getHotTopicsList() {
        communityController.getRecommendCommunityList(CommunityListRequestBO.builder()
                .community_category_uuid(null)
                .community_type(2)
                .is_top(1)
                .page_index(1)
                .page_size(7)
                .build()).doOnNext(d -> {
            dismmisLoadingDialog();
        }).doOnNext(d -> {
            if (d.getData() != null) {
                mTopicData.clear();
                for (RecommendCommunityBean bean : d.getData()) {
                    HotTopicBean data = new HotTopicBean();
                    data.id = bean.getUuid();
                    data.dataType = 1;
                    data.type = bean.getIs_hot();
                    // Writes each topic's hot flag to the error log on every load.
                    Log.e("aaaa", "type = " + data.type);
                    data.name = bean.getCommunity_name();
                    mTopicData.add(data);
                }
                HotTopicBean data = new HotTopicBean();
                data.dataType = 2;
                data.name = "";
                mTopicData.add(data);
                mTopicAdapter.notifyDataSetChanged();
            }
        }).doOnError(e -> dismmisLoadingDialog()).subscribe(new EmptyObserver());
    }

    /**
     * Pages through posts using pageIndex and pageSize. On page 1 the feed is cleared even when
     * the payload is null, so an empty first page shows the empty view.
     */
    private void getTopicsList() {
        communityController.getPostList(CommonPostListRequestBO.builder().page_index(pageIndex)
                .page_size(pageSize)
                .is_top(null)
                .build()).doOnNext(d -> {
            dismmisLoadingDialog();
        }).doOnNext(d -> {
            if (pageIndex == 1) mData.clear();
            if (d != null && d.getData() != null) {
                mData.addAll(d.getData());
            }
            // loadMoreComplete ends the footer's loading state before the last-page check below
            // decides whether load-more stays enabled.
            mAdapter.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
            // A response with fewer than 20 posts, e.g. 13, or a missing payload counts as the
            // last page and turns load-more off. A full page of 20 turns it back on.
            if (d == null || d.getData() == null || d.getData().size() < pageSize) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Only the post-feed response stops the refresh spinner; the community and topic
            // requests never touch it.
            databing.swipeRefreshLayout.setRefreshing(false);
        }).doOnError(e -> {
            dismmisLoadingDialog();
            // The error path also ends the load-more state, so the footer does not stay stuck in
            // loading after a failed page.
            mAdapter.loadMoreComplete();
            databing.swipeRefreshLayout.setRefreshing(false);
        }).subscribe(new EmptyObserver());
    }

    /**
     * Shows a loading dialog, then calls dislike if the post is currently liked and like
     * otherwise. The local state changes only after success.
     */
    private void changeLikeStatus(int position) {
        PostBriefInfoBean data = mData.get(position);
        showLoadingDialog();
        if (data.getIs_like() == 1) {
            communityController.dislikeArticle(data.getUuid())
                    .doOnNext(o -> dismmisLoadingDialog())
                    .doOnNext(o -> {
                        // The count must be adjusted before the flag flips. Example: liked with 5
                        // likes becomes 4 and unliked. Swapping the two lines would move the count
                        // the wrong way.
                        data.setLike_count(data.getIs_like() == 1 ? data.getLike_count() - 1 : data.getLike_count() + 1);
                        data.setIs_like(data.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(position);
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                    }).subscribe(new EmptyObserver());
        } else {
            communityController.likeArticle(data.getUuid())
                    .doOnNext(o -> dismmisLoadingDialog())
                    .doOnNext(o -> {
                        // The same order applies when liking: unliked with 5 likes becomes 6 and
                        // liked.
                        data.setLike_count(data.getIs_like() == 1 ? data.getLike_count() - 1 : data.getLike_count() + 1);
                        data.setIs_like(data.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(position);
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                    }).subscribe(new EmptyObserver());
        }
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeChange(ArticleLikeChangeEvent event) {
        // The event carries the final like flag and count, so they are copied as-is instead of
        // toggled. The loop stops at the first post whose uuid matches.
        if (event == null || TextUtils.isEmpty(event.uuid)) return;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PostBriefInfoBean data = mAdapter.getData().get(i);
            if (data.getUuid().equals(event.uuid)) {
                data.setIs_like(event.isLike);
                data.setLike_count(event.likeCount);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginStateChangeEvent event) {
        // Only a login reloads the page; a logout event is ignored.
        if (event.isLogin()) {
            refresh();
        }
    }
}
