/*
 * Detail screen for one system notice. toNoticeInfoActivity passes the notice uuid in the Intent,
 * and initData reads it back and requests the notice from NoitceMessageController. The returned
 * name and content fill the title and body views.
 */
package com.dk.yoga.activity.notice;

import android.content.Context;
import android.content.Intent;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.NoitceMessageController;
import com.dk.yoga.databinding.ActivityNoticeInfoBinding;
import com.dk.yoga.model.SystemNoticesListModel;
import com.dk.yoga.rxjava.EmptyObserver;

public class NoticeInfoActivity extends BaseActivity<ActivityNoticeInfoBinding> {

    private String uuid;
    private NoitceMessageController noitceMessageController;


    /**
     * The "uuid_key" extra written here must match the key read in initData, or the request is
     * made with a null uuid.
     */
    public static void toNoticeInfoActivity(Context context, String uuid) {
        Intent intent = new Intent(context, NoticeInfoActivity.class);
        intent.putExtra("uuid_key", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        uuid = getIntent().getStringExtra("uuid_key");
        noitceMessageController = new NoitceMessageController();
        getNoticeInfo();
    }

    private void getNoticeInfo() {
        showLoadingDialog();
        // The loading dialog is dismissed on both the success path and the error path. It is
        // dismissed before setSystemNoticeInfo fills the views.
        noitceMessageController.getSystemNoticeInfo(uuid)
                .compose(bindToLife())
                .doOnNext(model -> dismmisLoadingDialog())
                .doOnNext(model -> setSystemNoticeInfo(model))
                .doOnError(e -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    private void setSystemNoticeInfo(SystemNoticesListModel model) {
        binding.tvNoticeTitle.setText(model.getName());
        binding.tvNoticeContent.setText(model.getContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_info;
    }

    @Override
    protected String getTitleName() {
        return "公告详情";
    }
}
