/*
 * Shows topics in two lists: categories on the left and a paged list of topics for the chosen
 * category. The categories are fetched once through CommunityController. A locally built
 * recommended entry is put in front of them and selected, and that selection makes the first topic
 * request. Tapping another category or scrolling to the end calls getTopicListData with the
 * category kept in mCurrentTypeBean and the page number kept in pageIndex. When the screen is
 * started with the selectTopic extra, tapping a topic hands it back to the caller as the result;
 * otherwise the tap opens the topic detail screen.
 */
package cn.tellazo.coach.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.coach.adapter.HotTopicListAdapter;
import cn.tellazo.coach.adapter.HotTopicTypeAdapter;
import cn.tellazo.coach.bo.CommunityCategoryListRequestBO;
import cn.tellazo.coach.bo.CommunityListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.model.CommunityCategoryBean;
import cn.tellazo.coach.model.RecommendCommunityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityHotTopicSquareBinding;
import com.dk.yoga.rxjava.EmptyObserver;

import java.util.ArrayList;

public class HotTopicSquareActivity extends BaseActivity<ActivityHotTopicSquareBinding> {

    private HotTopicTypeAdapter mTypeAdapter;
    private HotTopicListAdapter mTopicAdapter;
    private ArrayList<CommunityCategoryBean> mTypeData = new ArrayList<>();
    private ArrayList<RecommendCommunityBean> mTopicData = new ArrayList<>();
    /**
     * Read from the selectTopic intent extra in initView. It decides whether a topic tap returns a
     * result or opens the detail page.
     */
    private boolean mSelectTopic = false;
    private CommunityController communityController;
    /**
     * A 1-based page number shared by every topic request. It is reset to 1 whenever the category
     * changes, so the next response replaces the topics instead of appending to them.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * The category that load more asks for. It is set to the recommended entry when the category
     * list arrives and to the tapped category after that.
     */
    private CommunityCategoryBean mCurrentTypeBean;

    @Override
    protected void initView() {
        mSelectTopic = getIntent().getBooleanExtra("selectTopic", false);
    }

    @Override
    protected void initData() {
        // The controller must exist before getCategoryData runs, because that request is issued
        // through it.
        communityController = new CommunityController();
        getCategoryData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvTypeList.setLayoutManager(layoutManager);
        mTypeAdapter = new HotTopicTypeAdapter(mTypeData);
        mTypeAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (view.getId() == R.id.rl_item) {
                // Keeps a single selection: only the tapped row ends with selected true. For
                // example, tapping position 2 of 5 clears the other four.
                for (int i = 0; i < mTypeData.size(); i++) {
                    mTypeData.get(i).selected = i == position;
                }
                mTypeAdapter.notifyDataSetChanged();
                // Reset before the request so that the response clears the previous category's
                // topics rather than adding to them.
                pageIndex = 1;
                mCurrentTypeBean = mTypeData.get(position);
                getTopicListData(mTypeData.get(position).isRecommendType, mTypeData.get(position).getUuid());
            }
        });
        binding.rvTypeList.setAdapter(mTypeAdapter);

        LinearLayoutManager topicLayoutManager = new LinearLayoutManager(this);
        topicLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvTopicList.setLayoutManager(topicLayoutManager);
        mTopicAdapter = new HotTopicListAdapter(mTopicData);
        mTopicAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            RecommendCommunityBean bean = mTopicData.get(position);
            if (mSelectTopic) {
                Intent intent = new Intent();
                intent.putExtra("selectedTopic", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getUuid());
                // Opens the detail screen with the topic uuid under the id key, using request code
                // 1000.
                toActivity(HotTopicDetailActivity.class, bundle, 1000);
            }
        });
        mTopicAdapter.setEnableLoadMore(true);
        mTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced first so the request asks for the next page. On failure, the error
                // handler steps it back.
                pageIndex++;
                getTopicListData(mCurrentTypeBean.isRecommendType, mCurrentTypeBean.getUuid());
            }
        }, binding.rvTopicList);
        mTopicAdapter.setEmptyView(R.layout.view_common_empty_data);
        binding.rvTopicList.setAdapter(mTopicAdapter);
    }

    /**
     * 获取左侧类型列表数据
     */
    private void getCategoryData() {
        // Asks for up to 100 categories in one page. Only a non-null data list rebuilds the
        // category pane and starts the topic request.
        communityController.getCommunityTypeList(CommunityCategoryListRequestBO.builder().community_type(2).page_index(1).page_size(100).build())
                .doOnNext(bean -> dismmisLoadingDialog())
                .doOnNext(bean -> {
                    if (bean.getData() != null) {
                        mTypeData.clear();
                        mTypeData.addAll(bean.getData());
                        // The recommended entry is built here with no uuid set, marked selected
                        // and inserted at index 0. It therefore comes first, and the first topic
                        // request is for recommended topics.
                        CommunityCategoryBean tagCategoryBean = new CommunityCategoryBean();
                        tagCategoryBean.selected = true;
                        tagCategoryBean.setCategory_name("推荐");
                        tagCategoryBean.isRecommendType = true;
                        mCurrentTypeBean = tagCategoryBean;
                        mTypeData.add(0, tagCategoryBean);
                        mTypeAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        getTopicListData(mTypeData.get(0).isRecommendType, mTypeData.get(0).getUuid());
                    }
                })
                .doOnError((Throwable throwable) -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 获取选择分类之后的话题列表
     *
     * @param categoryUuid 话题分类uid
     */
    private void getTopicListData(boolean isRecommend, String categoryUuid) {
        // isRecommend为true时表示选择的是推荐类型，此时请求置顶话题，否则按分类获取
        CommunityListRequestBO requestBo = isRecommend ? CommunityListRequestBO
                .builder()
                .community_type(2)
                .is_top(1)
                .page_index(pageIndex)
                .page_size(pageSize)
                .build()
                : CommunityListRequestBO
                .builder()
                .community_type(2)
                .is_top(null)
                .page_index(pageIndex)
                .page_size(pageSize)
                .community_category_uuid(categoryUuid)
                .build();

        communityController.getRecommendCommunityList(requestBo)
                .doOnNext(bean -> dismmisLoadingDialog())
                .doOnNext(bean -> {
                    // Page 1 replaces the list; later pages are appended to it.
                    if (pageIndex == 1) {
                        mTopicData.clear();
                    }
                    if (bean.getData() != null) {
                        mTopicData.addAll(bean.getData());
                    }
                    mTopicAdapter.notifyDataSetChanged();
                    mTopicAdapter.loadMoreComplete();
                    // A short page means the end. With pageSize 20, a response of 12 items turns
                    // load more off, while exactly 20 items keeps it on for another request.
                    if (bean.getData() == null || bean.getData().size() < pageSize) {
                        mTopicAdapter.setEnableLoadMore(false);
                    } else {
                        if (bean.getData() != null) {
                            if (bean.getData().size() == pageSize) {
                                mTopicAdapter.setEnableLoadMore(true);
                            } else {
                                mTopicAdapter.setEnableLoadMore(false);
                            }
                        }
                    }
                })
                .doOnError((Throwable throwable) -> {
                    dismmisLoadingDialog();
                    // Only a failed later page is rolled back. If page 3 fails, pageIndex returns
                    // to 2, so the next load more retries page 3. A failed first page leaves the
                    // list as it was.
                    if (pageIndex > 1) {
                        pageIndex--;
                        mTopicAdapter.loadMoreFail();
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_topic_square;
    }

    @Override
    protected String getTitleName() {
        return "话题广场";
    }
}
