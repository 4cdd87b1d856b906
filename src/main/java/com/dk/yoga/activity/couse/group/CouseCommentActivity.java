/*
 * Shows a paged list of course comments with pull-to-refresh and load-more. initData reads the
 * comment type, uuid, store id and course id from the intent extras and loads the first page. The
 * refresh listener resets page to 1 and load-more increments it, and both then call
 * getCommentList. Each response goes to setGroupCouseCommentAdapter, which replaces the list on
 * page 1 and appends to it otherwise. A failed request undoes the page increment, so the next
 * load-more asks for the same page again.
 */
package com.dk.yoga.activity.couse.group;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.group.GroupCouseCommentAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.databinding.ActivityCouseCommentBinding;
import com.dk.yoga.model.SchdulesCouseCommentModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

//课程评论页面
public class CouseCommentActivity extends BaseActivity<ActivityCouseCommentBinding> {
    /**
     * One-based page number shared by refresh, load-more, the error rollback and the adapter
     * update, which uses it to choose between replace and append.
     */
    private int page = 1;
    private SubCouseController subCouseController;
    private GroupCouseCommentAdapter groupCouseCommentAdapter;

    /**
     * The default of 1 is overwritten in initData, and Bundle.getInt gives 0 when the extra is
     * absent.
     */
    private int commentType = 1;//评论类型
    private String uuid;//进入详情的id
    private String couseId;//课程id
    private String storeId;

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvView.setLayoutManager(manager);
        groupCouseCommentAdapter = new GroupCouseCommentAdapter();
        binding.rvView.setAdapter(groupCouseCommentAdapter);
    }

    @Override
    protected void onClick() {
        binding.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; doOnError steps it back if this page fails.
                page++;
                getCommentList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getCommentList();
            }
        });
    }

    @Override
    protected void initData() {
        commentType = getIntent().getExtras().getInt("comment_type_key");
        subCouseController = new SubCouseController();
        uuid = getIntent().getExtras().getString("uuid_key");
        storeId = getIntent().getExtras().getString("store_id_key");
        couseId=getIntent().getExtras().getString("couse_id");
        showLoadingDialog();
        getCommentList();
    }

    //获取评论列表
    private void getCommentList() {
        // Unwraps the response body to its list, feeds it to the adapter, and ends the loading
        // dialog on both success and failure.
        subCouseController.commentList(commentType, uuid, "", storeId, page,couseId)
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .map(response -> response.getData())
                .doOnNext(list -> setGroupCouseCommentAdapter(list))
                .doOnError(throwable -> {
                    // A page above 1 can only come from load-more, so the rollback makes a retry
                    // fetch the same page, e.g. a failed page 3 leaves page at 2. A failed first
                    // load or refresh only stops the refresh indicator if it is showing.
                    if (page > 1) {
                        page--;
                        binding.smView.finishLoadMore(false);
                    } else if (binding.smView.isRefreshing()) {
                        binding.smView.finishRefresh(false);
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    private void setGroupCouseCommentAdapter(List<SchdulesCouseCommentModel> list) {

        // Page 1 means a first load or a refresh, so old rows are replaced and the no-more-data
        // flag is cleared so that load-more works again.
        if (page == 1) {
            groupCouseCommentAdapter.update(list);
            if (binding.smView.isRefreshing()) {
                binding.smView.finishRefresh();
            }
            binding.smView.setNoMoreData(false);
        } else {
            groupCouseCommentAdapter.addMore(list);
            if (binding.smView.isLoading()) {
                binding.smView.finishLoadMore();
            }
        }
        // A page shorter than 20 rows, or a null list, is taken as the last one: 20 rows keep
        // load-more enabled and 13 rows end it. This also runs after the flag is cleared on page
        // 1.
        if (list == null || list.size() < 20) {
            binding.smView.setNoMoreData(true);
        }
    }


    @Override
    protected String getTitleName() {
        return "全部评价";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_couse_comment;
    }
}
