/*
 * Shows a video course passed in through the intent and lets the user pay for it by WeChat or
 * Alipay. Pressing pay asks the server for a payment order, keeps the returned model, and hands it
 * to the payment SDK matching the checked radio button. Alipay reports back through an Observable,
 * WeChat through an EventBus WxPayEvent. Both paths end in a server query on the order's business
 * uuid, which opens the result screen on success or toasts the server message otherwise. The
 * stored model must be set before either query runs.
 */
package com.dk.yoga.activity.couse.video;

import android.os.Bundle;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.TOVideoBuyBO;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.controller.VideoCouseController;
import com.dk.yoga.databinding.ActivityBuyBinding;
import com.dk.yoga.event.WxPayEvent;
import com.dk.yoga.model.BuyVideoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.WxApiUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyActivity extends BaseActivity<ActivityBuyBinding> {
    public static final String TO_BUY_VIDEO_KEY = "to_buy_video_key";
    private TOVideoBuyBO toVideoBuyBO;
    private VideoCouseController videoCouseController;
    private BuyVideoModel mBuyVideoModel;

    @Override
    protected void initView() {
        // The intent must carry a TOVideoBuyBO under TO_BUY_VIDEO_KEY; the setText calls here and
        // the uuid and store id reads in getPayConfig assume it is non-null.
        toVideoBuyBO = (TOVideoBuyBO) getIntent().getSerializableExtra(TO_BUY_VIDEO_KEY);
        binding.tvCouseName.setText(toVideoBuyBO.getName());
        LoadIamgeUtil.loadingImage(toVideoBuyBO.getImage(), binding.ivCourseIcon);
        binding.tvPrice.setText(toVideoBuyBO.getPrice());
    }

    @Override
    protected void onClick() {
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither radio button checked, no order request is sent.
                if (!binding.rbWxPay.isChecked() && !binding.rbAliPay.isChecked()) {
                    ToastUtils.toastMessage("请选择支付方式");
                    return;
                }
                //0微信，3支付宝
                getPayConfig(binding.rbWxPay.isChecked() ? 0 : 3);
            }
        });
    }

    @Override
    protected void initData() {
        videoCouseController = new VideoCouseController();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy;
    }

    @Override
    protected String getTitleName() {
        return "购买视频";
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    private void getPayConfig(int payType) {
        showLoadingDialog();
        // The model is saved before toPay, so the later status query can read its business uuid
        // whichever payment path finishes.
        videoCouseController.videoPay(toVideoBuyBO.getUuid(), payType, toVideoBuyBO.getStoreId())
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(buyVideoModel -> this.mBuyVideoModel = buyVideoModel)
                .doOnNext(buyVideoModel -> toPay(buyVideoModel))
                .subscribe(new EmptyObserver<>());
    }

    /**
     * 去支付
     *
     * @param buyVideoModel
     */
    private void toPay(BuyVideoModel buyVideoModel) {
        // The checked button is read again when the response arrives rather than taken from
        // payType, so the SDK used follows the selection at that moment.
        if (binding.rbWxPay.isChecked()) {
            //微信
            toWxPay(buyVideoModel);
        } else {
            //支付宝
            toAliPay(buyVideoModel);
        }
    }

    private void toWxPay(BuyVideoModel buyVideoModel) {
        WxApiUtils.getInstance().requestPay(buyVideoModel);
    }

    /**
     * 去支付宝支付
     *
     * @param buyVideoModel
     */
    private void toAliPay(BuyVideoModel buyVideoModel) {
        // The Alipay call runs on an io thread and its result is observed on the main thread. Any
        // emitted value, whatever its content, triggers the status query, while an error only
        // dismisses the loading dialog.
        Observable.create((ObservableOnSubscribe<String>) emitter ->
                AliUtils.pay(this, buyVideoModel.getResult(), emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(test -> toQueryPayRelust())
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageShowEvent(WxPayEvent wxPayEvent) {
        // Only a successful WeChat event starts the query; a false state leaves the screen
        // unchanged.
        if (wxPayEvent.isState()) {
            toQueryPayRelust();
        }
    }

    /**
     * 去查询是否支付成功
     */
    private void toQueryPayRelust() {
        showLoadingDialog();
        videoCouseController.queryBuy(mBuyVideoModel.getBusiness_uuid())
                .compose(bindToLife())
                .compose(closeLoadingDialog()).doOnNext(payReluseModelWarpper -> {
            // A pay_status of 1 counts as paid; any other value shows the server message. On
            // success the business uuid is passed under "sub_result_bo", the key
            // VideoBuyResultActivity reads, and this screen closes.
            if (payReluseModelWarpper.getData().getPay_status() == 1) {
                //购买成功,跳转购买结果页面
                ToSubResultBO toSubResultBO = ToSubResultBO.builder().subscribe_uuid(mBuyVideoModel.getBusiness_uuid()).build();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sub_result_bo", toSubResultBO);
                toActivityAndClose(VideoBuyResultActivity.class, bundle);
            } else {
                //购买失败
                ToastUtils.toastMessage("" + payReluseModelWarpper.getMessage());
            }
        }).subscribe(new EmptyObserver<>());
    }
}
