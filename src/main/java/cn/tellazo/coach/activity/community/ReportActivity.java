/*
 * Lets the user report an item by choosing one reason from a fixed list and sending it with the
 * intent's id and type through CommunityController.addReport. The selection is stored as flags on
 * the ReportReasonBean objects in mData, which the adapter's click handler writes and submitReport
 * reads. A successful report posts a ReportEvent and closes the screen half a second later. A
 * failed report shows a toast and leaves the screen open.
 */
package cn.tellazo.coach.activity.community;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.coach.adapter.ReportReasonAdapter;
import cn.tellazo.coach.bo.AddReportRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.ReportEvent;
import cn.tellazo.coach.model.ReportReasonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityReportBinding;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity<ActivityReportBinding> {

    private CommunityController communityController;

    private String id;
    private int type;
    private ArrayList<ReportReasonBean> mData = new ArrayList<>();
    private ReportReasonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected String getTitleName() {
        return "举报";
    }

    @Override
    protected void initData() {
        // Both values come from the launching intent and are sent unchanged as relative_uuid and
        // report_type; type falls back to 0 when the extra is absent.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",0);
        communityController = new CommunityController();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvReasonListView.setLayoutManager(manager);
        // The adapter is given this same list, so the selected flags set on these beans are what
        // the rows render.
        mData.add(new ReportReasonBean("存在违反国家法律法规的内容"));
        mData.add(new ReportReasonBean("存在色情、淫秽、低俗等不适内容"));
        mData.add(new ReportReasonBean("存在辱骂、中伤等不友善内容"));
        mData.add(new ReportReasonBean("存在广告、音效内容"));
        mData.add(new ReportReasonBean("存在侵权、抄袭内容"));
        mData.add(new ReportReasonBean("其他"));

        mAdapter = new ReportReasonAdapter(mData);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Single choice: every flag is rewritten so only row i stays true, e.g. tapping
                // row 2 after row 0 leaves index 2 as the only selected reason.
                for (int j=0;j<mData.size();j++){
                    mData.get(j).selected = (j == i);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        binding.rvReasonListView.setAdapter(mAdapter);
    }

    @Override
    protected void onClick() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReport();
            }
        });
    }

    private void submitReport(){
        ReportReasonBean reasonBean= null;
        // Takes the first selected bean; the click handler keeps at most one selected.
        for (int j=0;j<mData.size();j++){
            if (mData.get(j).selected){
                reasonBean = mData.get(j);
                break;
            }
        }
        // Before any tap nothing is selected, so a prompt is shown and no request is sent.
        if (reasonBean==null){
            ToastUtils.toastMessage("请选择举报理由");
            return;
        }
        // Captured so the ReportEvent posted after success carries the chosen text.
        String reason = reasonBean.reason;
        showLoadingDialog();
        // All handling happens in the doOnNext and doOnError steps, so the result is only consumed
        // through EmptyObserver.
        communityController.addReport( AddReportRequestBO.builder()
                        .relative_uuid( id )
                        .report_type(type)
                        .report_reason(reasonBean.reason)
                        .build()
        )
                .doOnNext(jsonElement -> dismmisLoadingDialog())
                .doOnNext(r -> {
                    dismmisLoadingDialog();
                    ToastUtils.toastMessage( "举报成功" );
                    // Screens subscribed to ReportEvent receive the reported id and reason; finish
                    // is posted 500 ms later on the submit button's handler.
                    EventBus.getDefault().post(new ReportEvent(id, reason));
                    binding.tvSubmit.postDelayed(() -> {
                        finish();
                    }, 500);

                }).doOnError(throwable -> {
            // The screen stays open with its selection intact, so submitting again resends the
            // same reason.
            dismmisLoadingDialog();
            ToastUtils.toastMessage( "举报失败" );
        })
                .subscribe(new EmptyObserver());
    }

}
