/*
 * Shows the details of one video order, identified by the "uuid_key" intent extra. initData
 * fetches the order with a loading dialog, caches the result in mVideoOrderInfoModel and fills the
 * views. Tapping the video row reads that cached model. It opens VideoPlayActivity with the video
 * URL and name only when the order has loaded and its end time is still in the future.
 */
package com.dk.yoga.activity.my;

import android.os.Bundle;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.VideoPlayActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityVideoOrderInfoBinding;
import com.dk.yoga.model.VideoOrderInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DateUtils;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.Date;

public class MyVideoOrderInfoActivity extends BaseActivity<ActivityVideoOrderInfoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_order_info;
    }

    @Override
    protected String getTitleName() {
        return "订单详情";
    }

    @Override
    protected void onClick() {
        binding.rlView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                // 播放视频
                if (mVideoOrderInfoModel == null) {
                    return;
                }
                // DateUtils.dateToStamp parses end_time with an empty pattern argument, and the
                // result is compared with the current time in milliseconds.
                Date date =
                        DateUtils.dateToStamp(mVideoOrderInfoModel.getEnd_time(), "");
                long time = date.getTime();
                // An end time equal to now already counts as expired, and an expired order ignores
                // the tap without showing any message.
                if (time <= System.currentTimeMillis()) {
                    // 过期
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    // VideoPlayActivity reads its extras under these two keys.
                    bundle.putString("video_url_key", mVideoOrderInfoModel.getUrl());
                    bundle.putString("video_title_key", mVideoOrderInfoModel.getName());
                    toActivity(VideoPlayActivity.class, bundle, -1);
                }
            }
        });
    }

    private MyController myController;


    @Override
    protected void initData() {
        myController = new MyController();
        // The caller must supply this extra; without it uuid is null and is passed as-is to the
        // request.
        uuid = getIntent().getStringExtra("uuid_key");
        getOrderInfo();
    }

    private String uuid;

    private void getOrderInfo() {
        showLoadingDialog();
        myController.myVideoOrderInfo(uuid)
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(videoOrderInfoModel -> {
                    setVideoInfo(videoOrderInfoModel);
                })
                .subscribe(new EmptyObserver<>());
    }


    private VideoOrderInfoModel mVideoOrderInfoModel;

    /**
     * The cached model is set before any view is filled, so the row becomes tappable as soon as
     * this runs.
     */
    private void setVideoInfo(VideoOrderInfoModel videoOrderInfoModel) {
        mVideoOrderInfoModel = videoOrderInfoModel;
        //设置视频图片
        LoadIamgeUtil.loadingImage(videoOrderInfoModel.getImg(),
                binding.ivCouseIcon);
        //课程名称
        binding.tvCouseName.setText(videoOrderInfoModel.getName());

        //购买课程价格
        binding.tvPrice.setText(videoOrderInfoModel.getPrice());
        //有效期
        binding.tvBownsExpData.setText(videoOrderInfoModel.getEnd_time());
        //订单编号
        binding.tvOrderNumber.setText(videoOrderInfoModel.getOut_trade_no());
        //实际支付
        binding.tvTotalPrice.setText(videoOrderInfoModel.getPrice());
        //支付方式
        String type = videoOrderInfoModel.getType() == 1 ? "微信支付" : (videoOrderInfoModel.getType() == 2 ? "支付宝支付" : "储值卡支付");
        binding.tvPayType.setText(type);
        //购买时间
        binding.tvPayTime.setText(videoOrderInfoModel.getPay_time());
    }
}
