/*
 * Lets the user pick a seat for a booked class, then opens the booking result screen. The
 * ToSubResultBO from the "sub_result_bo" extra supplies the classroom and schedule ids for
 * seatInfo and the subscription id for selectSeat. After a seat is chosen, the same object is
 * given form type 4 and passed on to SubCouseResultActivity, and this screen is closed. When the
 * CAN_SELECT extra is false, the adapter is set to view-only and the confirm button is hidden.
 */
package com.dk.yoga.activity.couse.group;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.couse.group.SelectPositionAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.databinding.ActivitySelectPositionBinding;
import com.dk.yoga.model.SeatInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.ToastUtils;

//选择座位
public class SelectPositionActivity extends BaseActivity<ActivitySelectPositionBinding> {
    public static final String CAN_SELECT = "can_select";
    private SelectPositionAdapter selectPositionAdapter;
    private SubCouseController subCouseController;
    private ToSubResultBO toSubResultBO;
    private boolean isCanSelect;

    @Override
    protected void initView() {
        // Ten columns per row in the seat grid.
        GridLayoutManager manager = new GridLayoutManager(this, 10);
        binding.rvView.setLayoutManager(manager);
        selectPositionAdapter = new SelectPositionAdapter();
        binding.rvView.setAdapter(selectPositionAdapter);

        // Defaults to true, so only an explicit false makes the grid view-only.
        isCanSelect = getIntent().getExtras().getBoolean(CAN_SELECT, true);
        selectPositionAdapter.setCanSelect(isCanSelect);
        if (!isCanSelect) {
            binding.tvComSelect.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClick() {
        binding.tvComSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's current selection goes straight to compSelect.
                SeatInfoModel.SeatInfoItem seatInfoItem = selectPositionAdapter.getSelectPosition();
                compSelect(seatInfoItem);
            }
        });
    }

    @Override
    protected void initData() {
        subCouseController = new SubCouseController();
        toSubResultBO = (ToSubResultBO) getIntent().getExtras().getSerializable("sub_result_bo");
        getSeatList();
    }

    //获取理面座次列表
    private void getSeatList() {
        showLoadingDialog();
        // The user info list is passed to updateList only when it is non-null, and the seat list
        // is then given to update, in that order for each response.
        subCouseController.seatInfo(toSubResultBO.getClassroom_uuid(), toSubResultBO.getSchedules_uuid())
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(seatInfoModel -> {
                    if (seatInfoModel.getUser_info_vos() != null)
                        selectPositionAdapter.updateList(seatInfoModel.getUser_info_vos());
                })
                .doOnNext(seatInfoModel -> selectPositionAdapter.update(seatInfoModel.getSeat_info()))
                .subscribe(new EmptyObserver<>());
    }

    //选择座位
    private void compSelect(SeatInfoModel.SeatInfoItem seatInfoItem) {
        dismmisLoadingDialog();
        // Submits the chosen seat number under the booking's subscription id. The success toast
        // and the navigation run only after a response arrives.
        subCouseController.selectSeat(seatInfoItem.getNum(), toSubResultBO.getSubscribe_uuid())
                .compose(closeLoadingDialog())
                .doOnNext(baseModel -> {
                    ToastUtils.toastMessage("操作成功，您已选择" + seatInfoItem.getNum() + "号座位");
                    Bundle bundle = new Bundle();
                    // The form type is set before the object is serialized into the bundle, so
                    // SubCouseResultActivity receives the updated value.
                    toSubResultBO.setFormType(4);
                    bundle.putSerializable("sub_result_bo", toSubResultBO);
                    toActivityAndClose(SubCouseResultActivity.class, bundle);
                })
                .subscribe(new EmptyObserver<>());
    }


    @Override
    protected String getTitleName() {
        return "选择座位";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_position;
    }
}
