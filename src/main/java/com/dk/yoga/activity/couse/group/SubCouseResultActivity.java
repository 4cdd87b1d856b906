/*
 * Shows the result screen after a booking-related action. The title, status text and buttons are
 * chosen by the form type in the ToSubResultBO passed as a Serializable extra under SUB_RESULT_BO.
 * getTitleName reads that extra into toSubResultBO, so it must run before initView, the click
 * handlers and initData, which all read the field. initView picks one of two adapters for the
 * recommendation list, and initData loads the matching list for the store. Clicks are dispatched
 * by each button's current label, so the labels set in initView decide what every button does.
 */
package com.dk.yoga.activity.couse.group;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.adapter.couse.teacherclass.TeacherClassListAdapter;
import com.dk.yoga.adapter.home.HomeGroupRecommendCouseAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.controller.SubCouseController;
import com.dk.yoga.controller.TeacherClassController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivitySubCouseResultBinding;
import com.dk.yoga.model.CouseModel;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.rxjava.EmptyObserver;

import java.util.List;

public class SubCouseResultActivity extends BaseActivity<ActivitySubCouseResultBinding> {

    /**
     * The same key is reused when the BO is forwarded to SelectPositionActivity.
     */
    public static final String SUB_RESULT_BO = "sub_result_bo";
    private ToSubResultBO toSubResultBO;
    private HomeGroupRecommendCouseAdapter homeGroupRecommendCouseAdapter;
    private TeacherClassListAdapter teacherClassListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_couse_result;
    }

    @Override
    protected String getTitleName() {
        // Assumes the intent has extras holding a ToSubResultBO under this key. Types 2 and 5 get
        // the same title, and any other type, including 0, falls to the generic booking title.
        toSubResultBO = (ToSubResultBO) getIntent().getExtras().getSerializable(SUB_RESULT_BO);
        //1:排队成功 2：报名成功 3：支付成功 4：选座成功
        if (toSubResultBO.getFormType() == 1) {
            return "排队成功";
        } else if (toSubResultBO.getFormType() == 2) {
            return "报名成功";
        } else if (toSubResultBO.getFormType() == 3) {
            return "支付成功";
        } else if (toSubResultBO.getFormType() == 4) {
            return "选座成功";
        }else if (toSubResultBO.getFormType() == 5) {
            return "报名成功";
        } else {
            return "预约成功";
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRecommedCouse.setLayoutManager(layoutManager);
        // Only the adapter for the active branch is created, so type 5 leaves
        // homeGroupRecommendCouseAdapter null and other types leave teacherClassListAdapter null.
        // initData loads the list that matches this choice.
        if (toSubResultBO.getFormType() == 5) {
            binding.tvRecommendTitle.setText("课程推荐");
            teacherClassListAdapter = new TeacherClassListAdapter();
            binding.rvRecommedCouse.setAdapter(teacherClassListAdapter);
        } else {
            homeGroupRecommendCouseAdapter = new HomeGroupRecommendCouseAdapter(8);
            binding.rvRecommedCouse.setAdapter(homeGroupRecommendCouseAdapter);
        }

        if (toSubResultBO.getFormType() == 1) {
            binding.tvState.setText("恭喜，排队成功");
            // The time value is inserted as minutes before class; for example, a time of 30 gives
            // a notice that the fee is kept if nobody cancels by 30 minutes before class.
            binding.tvSale.setText("上课前" + toSubResultBO.getTime() + "分钟没有人取消，则不扣除费用！");
            binding.llOperation2.setVisibility(View.VISIBLE);
            // This label maps to finish() in checkClickEvent, so "view details" simply returns to
            // the previous screen.
            binding.tvBrowseSub.setText("查看详情");
            binding.llOperation1.setVisibility(View.GONE);
        } else if (toSubResultBO.getFormType() == 2) {
            binding.tvState.setText("恭喜，成功报名" + toSubResultBO.getObject());
            binding.tvSale.setVisibility(View.GONE);
            binding.llOperation1.setVisibility(View.GONE);
            binding.llOperation3.setVisibility(View.VISIBLE);
        } else if (toSubResultBO.getFormType() == 3) {
            binding.tvState.setText("交易成功");
            binding.tvSale.setVisibility(View.GONE);
            binding.llOperation1.setVisibility(View.GONE);
            binding.llOperation4.setVisibility(View.VISIBLE);
        } else if (toSubResultBO.getFormType() == 4) {
            binding.tvSale.setVisibility(View.GONE);
            // These three labels route to the booking detail page, to continueSub and to the home
            // screen in checkClickEvent.
            binding.tv1.setText("查看预约");
            binding.tv2.setText("继续预约");
            binding.tv3.setText("返回首页");
            binding.tvState.setText("恭喜，选座成功！");
            binding.llOperation1.setVisibility(View.VISIBLE);
            binding.llOperation2.setVisibility(View.GONE);
            binding.llOperation3.setVisibility(View.GONE);
            binding.llOperation4.setVisibility(View.GONE);
        } else if (toSubResultBO.getFormType() == 5) {
            binding.tvState.setText("恭喜，报名成功" + toSubResultBO.getObject() + "!");
            binding.tvSale.setVisibility(View.GONE);
            binding.llOperation1.setVisibility(View.GONE);
            binding.llOperation3.setVisibility(View.VISIBLE);
            // Relabelling makes this button open the class web page rather than use its layout
            // text.
            binding.tvBrowseCouse3.setText("查看课程");
        } else {
            // Shows the points earned only when the integral is non-zero; for example, 5 gives a
            // text saying 5 points were awarded. A value of 0 hides the line.
            if (toSubResultBO.getIntegral() != 0) {
                binding.tvSale.setText("课程费用已扣除。获赠" + toSubResultBO.getIntegral() + "个积分");
            } else {
                binding.tvSale.setVisibility(View.GONE);
            }
            binding.llOperation2.setVisibility(View.GONE);
            binding.llOperation1.setVisibility(View.VISIBLE);
            // When seat selection is open, tv2 becomes "去选座", which sends the BO on to
            // SelectPositionActivity, and tv3 continues booking instead of going home.
            if (toSubResultBO.getIs_open_seat() == 1) {
                binding.tv2.setText("去选座");
                binding.tv3.setText("继续预约");
            } else {
                binding.tv2.setText("继续预约");
                binding.tv3.setText("返回首页");
            }

        }
    }

    @Override
    protected void onClick() {
        binding.tvBackHome.setOnClickListener(view -> toActivity(MainActivity.class, -1));
        binding.tvContinueSub.setOnClickListener(view -> {
            continueSub();
        });

        // All six labelled buttons share checkClickEvent, so the action depends on the text shown,
        // not on which view was tapped.
        binding.tv1.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkClickEvent((TextView) view);
            }
        });
        binding.tv2.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkClickEvent((TextView) view);
            }
        });
        binding.tv3.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkClickEvent((TextView) view);
            }
        });

        binding.tvBrowseSub.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkClickEvent((TextView) view);
            }
        });

        binding.tvBrowseCouse3.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkClickEvent((TextView) view);
            }
        });
        binding.tvBackHome3.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                checkClickEvent((TextView) view);
            }
        });
    }

    private void checkClickEvent(TextView tv) {
        // Labels that match no case do nothing on click.
        switch (tv.getText().toString()) {
            case "查看预约":
                // Opens the booking detail for this result's subscribe uuid.
                SubCouseInfoActivity.toSubCouseInfoActivity(tv.getContext(), toSubResultBO.getSubscribe_uuid());
                break;
            case "去选座":
                Bundle bundle = new Bundle();
                // Passes the same BO on so the seat screen has the booking data, then leaves this
                // screen through toActivityAndClose.
                bundle.putSerializable(SubCouseResultActivity.SUB_RESULT_BO, toSubResultBO);
                toActivityAndClose(SelectPositionActivity.class, bundle);
                break;
            case "继续预约":
                continueSub();
                break;
            case "返回首页":
            case "回到首页":
                toActivityAndClose(MainActivity.class);
                break;
            case "查看详情":
                finish();
                break;
            case "查看课程":
            case "查看报名":
                // The page address carries the subscribe uuid and the classroom uuid as query
                // parameters.
                WebViewActivity.start(this, "https://m.yoga-app.example/pages/mine/class/detail?uuid="
                        + toSubResultBO.getSubscribe_uuid() + "&class_uuid=" + toSubResultBO.getClassroom_uuid(), "我的名师教培班");
                break;
        }
    }

    /**
     * Continuing to book just finishes this screen, which returns to the screen that opened it.
     */
    private void continueSub() {
        finish();
    }

    @Override
    protected void initData() {
        // The data source follows the same type check as initView, so each list reaches the
        // adapter that exists.
        if (toSubResultBO.getFormType() == 5) {
            new TeacherClassController().getRecommendTeacherClassList(
                    toSubResultBO.getStore_uuid())
                    .doOnNext(teacherClassListModels -> {
                        checkeClassList(teacherClassListModels);
                    }).doOnError(throwable -> {
                // The error path passes null to checkeList rather than checkeClassList. Null takes
                // the empty branch, so the missing course adapter is never touched and the course
                // placeholder text is shown.
                checkeList(null);
            }).subscribe(new EmptyObserver());
        } else {
            new SubCouseController().toDayRecommendCouse(toSubResultBO.getStore_uuid())
                    .doOnNext(couseModels -> {
                        checkeList(couseModels);
                    })
                    .doOnError(throwable -> {
                        checkeList(null);
                    }).subscribe(new EmptyObserver());
        }
    }

    private void checkeList(List<CouseModel> couseModels) {
        // Null and empty lists are handled alike: the placeholder is shown and the list hidden.
        // Otherwise the placeholder is hidden and the course adapter is refilled.
        if (couseModels == null || couseModels.isEmpty()) {
            showNotListData("暂无推荐课程");
            binding.rvRecommedCouse.setVisibility(View.GONE);
        } else {
            binding.rvRecommedCouse.setVisibility(View.VISIBLE);
            goneNotDataView();
            homeGroupRecommendCouseAdapter.udateList(couseModels);
        }
    }

    private void checkeClassList(List<TeacherClassListModel> couseModels) {
        // Mirrors checkeList for teacher classes, with its own placeholder text and
        // teacherClassListAdapter.
        if (couseModels == null || couseModels.isEmpty()) {
            showNotListData("暂无推荐班级");
            binding.rvRecommedCouse.setVisibility(View.GONE);
        } else {
            binding.rvRecommedCouse.setVisibility(View.VISIBLE);
            goneNotDataView();
            teacherClassListAdapter.update(couseModels);
        }
    }

}
