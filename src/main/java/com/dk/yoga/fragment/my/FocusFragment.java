/*
 * Shows a paged list of users from myController.myFocus, reusing the fan list layout and
 * FansAdapter, with pull-to-refresh, load-more and a follow toggle on each row. initView builds
 * the list, onClick connects the row callback and the refresh listeners, and initData creates the
 * controller and loads page 1. Responses pass through checkListData, which posts the page size as
 * a ChangeFansNumberEvent of type 0 and fills or extends the adapter. Follow state lives in each
 * model's boolean flag rather than in a numeric status.
 */
package com.dk.yoga.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.adapter.my.FansAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.databinding.FragmentFansBinding;
import com.dk.yoga.event.ChangeFansNumberEvent;
import com.dk.yoga.model.FnasModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FocusFragment extends BaseFragment<FragmentFansBinding> {
    /**
     * One-based page requested next. Load-more raises it first, and a failed load-more lowers it
     * again.
     */
    private int index = 1;
    private FansAdapter fansAdapter;
    MyController myController;
    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        databing.rvView.setLayoutManager(linearLayoutManager);
        fansAdapter = new FansAdapter();
        databing.rvView.setAdapter(fansAdapter);

    }

    @Override
    protected void onClick() {
        // Relies on fansAdapter from initView; the adapter calls focusUser with the tapped row's
        // model.
        fansAdapter.setFocuseUserInterface(this::focusUser,false);
        databing.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                index++;
                getMyFoucusList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                getMyFoucusList();
            }
        });
    }

    @Override
    protected void initData() {
        myController = new MyController();
        getMyFoucusList();
    }

    @Override
    protected int getLayoutId() {
        // Shares the fan list layout, which provides the same rvView and smView bindings.
        return R.layout.fragment_fans;
    }

    /**
     * 获取我的关注列表
     */
    private void getMyFoucusList() {
        // When the first load fails, the page posts a count of 0 for type 0 and hides the refresh
        // layout.
        myController.myFocus(index)
                .compose(bindToLife())
                .doOnNext(this::checkListData)
                .doOnError(throwable -> {
                    // The branch is chosen by the layout's gesture state, not by index. A failed
                    // load-more steps back, say from 3 to 2. A failed refresh only ends the
                    // spinner and keeps the old rows. A failure with neither gesture running, as
                    // on the first load from initData, shows the empty state.
                    if (databing.smView.isLoading()) {
                        index--;
                        databing.smView.finishLoadMore();
                    } else if (databing.smView.isRefreshing()) {
                        databing.smView.finishRefresh();
                    } else {
                        showNotListData("");
                        EventBus.getDefault().post(new ChangeFansNumberEvent(0,0));
                        databing.smView.setVisibility(View.GONE);
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 检查网络数据
     */
    private void checkListData(List<FnasModel> data) {
        EventBus.getDefault().post(new ChangeFansNumberEvent(0,data.size()));
        if (index == 1) {
            // The update runs before the empty check, so an empty first page also clears the
            // adapter's rows.
            fansAdapter.update(data);
            if (data.isEmpty()) {
                showNotListData("");
                databing.smView.setVisibility(View.GONE);
                return;
            }
        } else {
            fansAdapter.addMore(data);
        }
        if (databing.smView.isRefreshing()) {
            databing.smView.finishRefresh();
        }
        if (databing.smView.isLoading()) {
            databing.smView.finishLoadMore();
        }
        // Fewer than 20 items marks the last page: 19 turns load-more off, while 20 keeps it on.
        databing.smView.setNoMoreData(data.size() < 20 ? true : false);

    }

    /**
     * 关注用户
     */
    private void focusUser(FnasModel fnasModel) {
        // Followed rows need a confirm before unfollowing; all other rows are followed at once
        // behind a loading dialog.
        if(fnasModel.isFocuse()){
            DialogBuilder dialogBuilder = DialogBuilder.builder()
                    .title("提示")
                    .message("是否取消关注?")
                    .layoutId(R.layout.dialog_home_phone)
                    .cancleText("取消")
                    .confirmText("取消关注")
                    .dialogInterface(new DialogInterface() {
                        @Override
                        public void confirm() {
                            showLoadingDialog();
                            myController.cancleFoucseUser(fnasModel.getUuid())
                                    .doOnNext(model -> {
                                        // The flag is set to a fixed value after success rather
                                        // than toggled. On error the row stays as it was.
                                        fnasModel.setFocuse(false);
                                    })
                                    .doOnNext(model -> fansAdapter.notifyDataSetChanged())
                                    .doOnNext(model -> dismmisLoadingDialog())
                                    .doOnError(throwable -> dismmisLoadingDialog())
                                    .subscribe(new EmptyObserver<>());
                        }
                    }).build();
            CentralMessageDialog dialog = new CentralMessageDialog(getContext(), dialogBuilder);
            // No loading dialog shows until the user confirms, and cancelling sends nothing.
            dialog.show();
        }else{
            showLoadingDialog();
            myController.foucseUser(fnasModel.getUuid())
                    .doOnNext(model -> {
                        fnasModel.setFocuse(true);
                    })
                    .doOnNext(model -> fansAdapter.notifyDataSetChanged())
                    .doOnNext(model -> dismmisLoadingDialog())
                    .doOnError(throwable -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver<>());
        }

    }
}
