/*
 * Lists the user's course bookings requested with the status value "1". Each row offers cancelling
 * and signing in; both go through a confirmation dialog, then a controller request shown with a
 * loading dialog, then a reload of the list. The list also reloads on pull-to-refresh, on every
 * onResume and on any UpdateCouseSubStateListEvent. An empty result or a failed load hides the
 * list behind the shared empty view.
 */
package com.dk.yoga.fragment.couse.have;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.have.SubCouseAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.MySubCouseListControler;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.FragmentSubCouseBinding;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.event.UpdateCouseSubStateListEvent;
import com.dk.yoga.model.CouseSubStateListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubCouseFragment extends BaseFragment<FragmentSubCouseBinding> {
    private SubCouseAdapter subCouseAdapter;
    private MySubCouseListControler subCouseControler;

    @Override
    protected void initData() {
        subCouseControler = new MySubCouseListControler();

        getSubCouseList();
    }

    @Override
    protected void onClick() {
        databing.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getSubCouseList();
            }
        });
        // Load-more is switched off entirely; the empty onLoadMore above is therefore never
        // triggered by the layout.
        databing.smView.setEnableLoadMore(false);
        // Row buttons report back here with the booking identifiers, and this fragment shows the
        // matching confirmation dialog.
        subCouseAdapter.setSubCouseListener(new SubCouseAdapter.SubCouseListener() {
            @Override
            public void onCancle(String uuid) {
                showCancleDialog(uuid);
            }

            @Override
            public void sigin(String couseId, String schedules_uuid, String uuid) {
                showSiginDialog(couseId, schedules_uuid, uuid);
            }
        });
        databing.toYk.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Other EventBus subscribers receive NavigationActionEvent(2), then the hosting
                // activity finishes.
                EventBus.getDefault().post(new NavigationActionEvent(2));
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        databing.rvView.setLayoutManager(linearLayoutManager);
        subCouseAdapter = new SubCouseAdapter();
        databing.rvView.setAdapter(subCouseAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_couse;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    private void getSubCouseList() {

        // Differs from the sibling lists only in the "1" filter. Success shows the rows and calls
        // setNoMoreData(true); an error stops refreshing and shows the empty view.
        subCouseControler.myCouseList("1")
                .compose(bindToLife())
                .doOnNext(this::checkList)
                .doOnNext(o -> closeRefreshing())
                .doOnNext(o -> databing.smView.setNoMoreData(true))
                .doOnError(t -> closeRefreshing())
                .doOnError(t -> showNotData())
                .subscribe(new EmptyObserver());
    }

    private void checkList(List<CouseSubStateListModel> stateListModels) {
        // An empty result hides smView, and a non-empty one makes it visible again before the
        // adapter is updated.
        closeRefreshing();
        if (stateListModels.isEmpty()) {
            showNotData();
        } else {
            databing.smView.setVisibility(View.VISIBLE);
            subCouseAdapter.update(stateListModels);
        }
    }

    private void closeRefreshing() {
        // Only a running pull refresh is finished; loads from initData, onResume or events skip
        // it.
        if (databing.smView.isRefreshing()) {
            databing.smView.finishRefresh();
        }
    }

    /**
     * Shows a loading dialog for the whole sign-in request and dismisses it on both success and
     * error. Only success reloads the list, so a failed sign-in leaves the rows unchanged.
     */
    private void siginCouse(String couseId, String schedulesUuid, String uuid) {
        showLoadingDialog();
        subCouseControler.couseSigin(couseId, schedulesUuid, uuid)
                .compose(bindToLife())
                .doOnNext(couseLsitModels -> dismmisLoadingDialog())
                .doOnNext(couseLsitModels -> getSubCouseList())
                .doOnError(t -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    /**
     * Shows the shared empty placeholder and hides smView with the list inside it.
     */
    private void showNotData() {
        showNotListData("");
        databing.smView.setVisibility(View.GONE);
    }


    /**
     * The confirm callback is the only path to siginCouse; dismissing the dialog sends no request.
     * The width is 280 dp converted to pixels for the current screen density.
     */
    private void showSiginDialog(String couseId, String schedules_uuid, String uuid) {
        DialogBuilder builder = DialogBuilder
                .builder()
                .layoutId(R.layout.dialog_home_phone)
                .title("确认签到")
                .width(DPUtils.dip2px(getContext(), 280))
                .message("是否确认签到")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        siginCouse(couseId, schedules_uuid, uuid);
                    }
                })
                .build();
        CentralMessageDialog dialog = new CentralMessageDialog(getContext(), builder);
        dialog.show();
    }

    /**
     * Same dialog setup as showSiginDialog; only confirm leads to cancleSub.
     */
    private void showCancleDialog(String uuid) {
        DialogBuilder builder = DialogBuilder
                .builder()
                .layoutId(R.layout.dialog_home_phone)
                .title("取消预约")
                .width(DPUtils.dip2px(getContext(), 280))
                .message("是否确认取消预约")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        cancleSub(uuid);
                    }
                })
                .build();
        CentralMessageDialog dialog = new CentralMessageDialog(getContext(), builder);
        dialog.show();
    }

    private void cancleSub(String uuid) {
        // Mirrors siginCouse. The loading dialog covers the request, and the list is reloaded only
        // after a successful cancel so the cancelled booking drops out.
        showLoadingDialog();
        subCouseControler.cancleSub(uuid)
                .compose(bindToLife())
                .doOnNext(couseLsitModels -> dismmisLoadingDialog())
                .doOnNext(couseLsitModels -> getSubCouseList())
                .doOnError(t -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCouseSubStateListEvent event) {
        getSubCouseList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (subCouseControler == null) {
            return;
        }
        getSubCouseList();
    }
}
