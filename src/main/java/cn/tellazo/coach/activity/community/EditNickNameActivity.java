/*
 * Edits the user's nickname. initData fills the input from the "name" extra, and save sends the
 * text through savePersonInfo only when it is non-empty. On success it returns the text as the
 * "name" extra with RESULT_OK. The toolbar back icon always asks for confirmation, whether or not
 * the text changed.
 */
package cn.tellazo.coach.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.coach.bo.SavePersonInfoRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityEditNickNameBinding;
import com.dk.yoga.rxjava.EmptyObserver;

public class EditNickNameActivity extends BaseActivity<ActivityEditNickNameBinding> {

    private String id;
    private CommunityController communityController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    protected String getTitleName() {
        return "昵称";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        binding.etInput.setText(name);
        communityController = new CommunityController();
    }

    @Override
    protected void onClick() {
        binding.tvSave.setOnClickListener(v -> {
            // Empty input is ignored without feedback. The text is not trimmed, so whitespace
            // alone is still submitted.
            if (!TextUtils.isEmpty(binding.etInput.getText().toString())) {
                submit();
            }
        });
    }

    /**
     * Sends the back icon through the discard dialog every time. The system back button is not
     * overridden here, so it leaves directly.
     */
    @Override
    protected void backFinash() {
        if (isBack()) {
            findViewById(R.id.iv_back).setOnClickListener(new CustomOnClickListener() {
                @Override
                public void onClickNext(View view) {
                    AlertDialogUtils.confirmDialog("信息未保存",
                            "您输入的信息尚未保存，确定要离开吗？",
                            "取消", "确定", EditNickNameActivity.this, null, () -> EditNickNameActivity.this.finish());
                }
            });
            TextView textView = findViewById(R.id.tv_title);
            if (textView != null) {
                textView.setText(getTitleName());
            }
            rightIcon = findViewById(R.id.iv_right);
        }
    }

    private void submit() {
        showLoadingDialog();
        communityController.savePersonInfo(
                SavePersonInfoRequestBO.builder()
                        .uuid(id)
                        .nick_name(binding.etInput.getText().toString())
                        .build()
        )
                .doOnNext(s -> dismmisLoadingDialog())
                .doOnNext(s -> {
                    Intent intent = new Intent();
                    // Returns the saved text so the caller can show it without reloading.
                    intent.putExtra("name",binding.etInput.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }
}
