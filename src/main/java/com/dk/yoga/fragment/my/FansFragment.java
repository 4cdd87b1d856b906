/*
 * Shows a paged list of fan entries in a RecyclerView inside a pull-to-refresh layout, and lets
 * each row follow or unfollow that user. initView builds the list and adapter, onClick wires the
 * row callback and the refresh and load-more listeners, and initData creates the controller and
 * requests page 1. Every page response goes through checkListData, which fills or extends the
 * adapter, posts the page size as a ChangeFansNumberEvent of type 1, and ends whichever refresh
 * gesture is running. The shared index field is the page the next request asks for.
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

public class FansFragment extends BaseFragment<FragmentFansBinding> {
    /**
     * One-based page number sent with each request. Load-more raises it before the call and a
     * failed later page lowers it again, so if page 3 fails the index drops back to 2 and the next
     * load-more asks for 3 again.
     */
    private int index = 1;
    private FansAdapter fansAdapter;
    private MyController myController;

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
        // Needs fansAdapter from initView; the adapter calls focusUser with the tapped row's
        // model.
        fansAdapter.setFocuseUserInterface(this::focusUser,true);
        databing.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                index++;
                getMyFansList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so checkListData replaces the rows instead of
                // appending them.
                index = 1;
                getMyFansList();
            }
        });
    }

    @Override
    protected void initData() {
        // getMyFansList uses this controller, so it is created before the first request.
        myController = new MyController();
        getMyFansList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    /**
     * 获取粉丝列表
     */
    private void getMyFansList() {
        // On failure of the first page the page shows the empty state, posts a count of 0 for
        // type 1, and hides the refresh layout. Any later refresh or load-more then has no visible
        // view to start it from. A failed later page keeps the list and steps the index back.
        myController.myFans(index)
                .compose(bindToLife())
                .doOnNext(this::checkListData)
                .doOnError(throwable -> {
                    if (index > 1) {
                        index--;
                        databing.smView.finishLoadMore();
                        return;
                    }
                    showNotListData("");
                    EventBus.getDefault().post(new ChangeFansNumberEvent(1,0));
                    databing.smView.setVisibility(View.GONE);
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 检查网络数据
     */
    private void checkListData(List<FnasModel> data) {
        // The posted count is this page's size, not a running total: a second page of 5 items
        // posts 5.
        EventBus.getDefault().post(new ChangeFansNumberEvent(1,data.size()));
        if (index == 1) {
            // An empty first page shows the empty state and hides the layout instead of filling
            // the adapter.
            if (data.isEmpty()) {
                showNotListData("");
                databing.smView.setVisibility(View.GONE);
                return;
            }
            fansAdapter.update(data);
        } else {
            fansAdapter.addMore(data);
        }
        if (databing.smView.isRefreshing()) {
            databing.smView.finishRefresh();
        }
        if (databing.smView.isLoading()) {
            databing.smView.finishLoadMore();
        }
        // Twenty items counts as a full page: 20 items leaves load-more on, while 13 marks the
        // end.
        databing.smView.setNoMoreData(data.size() >= 20 ? false : true);
    }

    /**
     * 关注用户
     */
    private void focusUser(FnasModel fnasModel) {
        // The loading dialog appears before the branch. In the unfollow branch it is dismissed
        // before the confirm dialog shows.
        showLoadingDialog();
        // Status 1 takes the unfollow path through a confirm dialog; any other value follows at
        // once with no prompt.
        if(fnasModel.getFocus_status() == 1){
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
                                        // Flips the row only after the server call succeeds, so 1
                                        // becomes 0. On error only the loading dialog closes and
                                        // the row stays as it was.
                                        fnasModel.setFocus_status(fnasModel.getFocus_status() == 1 ? 0 : 1);
                                    })
                                    .doOnNext(model -> fansAdapter.notifyDataSetChanged())
                                    .doOnNext(model -> dismmisLoadingDialog())
                                    .doOnError(throwable -> dismmisLoadingDialog())
                                    .subscribe(new EmptyObserver<>());
                        }
                    }).build();
            CentralMessageDialog dialog = new CentralMessageDialog(getContext(), dialogBuilder);
            dismmisLoadingDialog();
            dialog.show();
        }else {
            // The loading dialog shown at the top stays up until this call succeeds or fails.
            myController.foucseUser(fnasModel.getUuid())
                    .doOnNext(model -> {
                        // Here the status is not 1, so it becomes 1, and the adapter then redraws
                        // every row.
                        fnasModel.setFocus_status(fnasModel.getFocus_status() == 1 ? 0 : 1);
                    })
                    .doOnNext(model -> fansAdapter.notifyDataSetChanged())
                    .doOnNext(model -> dismmisLoadingDialog())
                    .doOnError(throwable -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver<>());
        }



    }
}
