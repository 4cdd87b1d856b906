/*
 * Lets the user edit a personal signature. initData fills the input from the "signature" intent
 * extra and keeps the "id" extra. The save button sends the text with that id through
 * CommunityController. After a successful save, the new text goes back to the caller as a
 * RESULT_OK result under "signature" and the screen closes. The back arrow first asks for
 * confirmation before closing.
 */
package cn.tellazo.coach.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellazo.coach.bo.SavePersonInfoRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityEditUserSignatureBinding;
import com.dk.yoga.rxjava.EmptyObserver;

/**
 * 用户编辑签名
 */
public class EditUserSignatureActivity extends BaseActivity<ActivityEditUserSignatureBinding> {


    private CommunityController communityController;
    /**
     * The uuid put into the save request, read from the "id" extra; it is null if the caller
     * passed none.
     */
    private String id;


    @Override
    protected void initView() {
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole text after every edit, so 37 characters show as "37/100"; the
                // 100 only appears in this label.
                binding.tvTextCount.setText(binding.etInput.getText().toString().length() + "/100");
            }
        });
    }

    @Override
    protected void onClick() {
        binding.tvSave.setOnClickListener(v -> {
            // An empty input makes the tap do nothing. Whitespace-only text is not empty for
            // TextUtils.isEmpty and is still submitted.
            if (!TextUtils.isEmpty(binding.etInput.getText().toString())) submit();
        });
    }

    @Override
    protected void initData() {
        communityController = new CommunityController();
        String signature = getIntent().getStringExtra("signature");
        id = getIntent().getStringExtra("id");
        binding.etInput.setText(signature);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_signature;
    }

    @Override
    protected String getTitleName() {
        return "签名";
    }

    @Override
    protected void backFinash() {
        if (isBack()) {
            // Replaces the back arrow's listener so that leaving goes through a confirm dialog.
            // finish is passed as the last callback and the other callback is null.
            findViewById(R.id.iv_back).setOnClickListener(new CustomOnClickListener() {
                @Override
                public void onClickNext(View v) {
                    AlertDialogUtils.confirmDialog("信息未保存", "您输入的信息尚未保存，确定要离开吗？", "取消", "确定", EditUserSignatureActivity.this, null, EditUserSignatureActivity.this::finish);
                }
            });

            TextView textView = (TextView) findViewById(R.id.tv_title);
            if (textView != null) {
                textView.setText(getTitleName());
            }

            rightIcon = (ImageView) findViewById(R.id.iv_right);
        }
    }

    private void submit() {
        showLoadingDialog();
        SavePersonInfoRequestBO requestBO = SavePersonInfoRequestBO.builder().uuid(id).signature(binding.etInput.getText().toString()).build();
        // The loading dialog is dismissed on both success and error. Only success sets the result
        // and finishes, so after an error the user stays here with the typed text kept.
        communityController.savePersonInfo(requestBO)
                .doOnNext(value -> dismmisLoadingDialog())
                .doOnNext(value -> {
                    Intent intent = new Intent();
                    intent.putExtra("signature", binding.etInput.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }
}
