/*
 * Edits the user's gender and saves it through savePersonInfo. initData preselects the male or
 * female indicator from the gender extra: 1 is male, 2 is female, and any other value selects
 * neither. Tapping an option switches the two indicators and sets canBack to false. From then on,
 * both the toolbar back icon and the system back button ask for confirmation until a save
 * completes. Save submits only when an option is selected, and returns the chosen code as the
 * gender extra.
 */
package cn.tellazo.coach.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.coach.bo.SavePersonInfoRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityEditGenderBinding;
import com.dk.yoga.rxjava.EmptyObserver;

public class EditGenderActivity extends BaseActivity<ActivityEditGenderBinding> {

    private String id;
    private CommunityController communityController;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_gender;
    }

    @Override
    protected String getTitleName() {
        return "性别";
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        communityController = new CommunityController();
        int gender = getIntent().getIntExtra("gender", 0);  // 1男 2女
        id = getIntent().getStringExtra("id");
        if (gender == 1) {
            binding.ivSelectStateMale.setSelected(true);
        }else if (gender == 2){
            binding.ivSelectStateFemale.setSelected(true);
        }
    }

    @Override
    protected void onClick() {
        binding.llMale.setOnClickListener(v -> {
            // 男
            canBack = false;
            binding.ivSelectStateMale.setSelected(true);
            binding.ivSelectStateFemale.setSelected(false);
        });
        binding.llFemale.setOnClickListener(v -> {
            // 女
            canBack = false;
            binding.ivSelectStateMale.setSelected(false);
            binding.ivSelectStateFemale.setSelected(true);
        });
        // Does nothing while neither indicator is selected, e.g. when the screen opened with
        // gender 0 and nothing was tapped.
        binding.tvSave.setOnClickListener(v -> {
            // 修改
            if (binding.ivSelectStateFemale.isSelected() || binding.ivSelectStateMale.isSelected()) {
                submit();
            }
        });
    }

    /**
     * True while there is no unsaved change. Each option tap clears it, and it becomes true again
     * once a save succeeds or fails.
     */
    private boolean canBack = true;

    /**
     * Wires the back icon through the canBack check, and also sets the title text and rightIcon,
     * when isBack() is true.
     */
    @Override
    protected void backFinash() {
        if (isBack()) {
            findViewById(R.id.iv_back).setOnClickListener(new CustomOnClickListener() {
                @Override
                public void onClickNext(View view) {
                    if (canBack) {
                        finish();
                    } else {
                        // Asks before leaving with the change unsaved. The action passed last
                        // finishes the activity.
                        AlertDialogUtils.confirmDialog("信息未保存",
                                "您输入的信息尚未保存，确定要离开吗？",
                                "取消", "确定", EditGenderActivity.this, null, () -> EditGenderActivity.this.finish());
                    }
                }
            });
            TextView textView = findViewById(R.id.tv_title);
            if (textView != null) {
                textView.setText(getTitleName());
            }
            rightIcon = findViewById(R.id.iv_right);
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the same canBack rule to the system back button as to the toolbar icon.
        if (canBack) {
            super.onBackPressed();
        } else {
            AlertDialogUtils.confirmDialog("信息未保存",
                    "您输入的信息尚未保存，确定要离开吗？",
                    "取消", "确定", EditGenderActivity.this, null, () -> EditGenderActivity.this.finish());
        }
    }

    private void submit() {
        showLoadingDialog();
        // The gender code comes from the female indicator: selected gives 2, otherwise 1. The same
        // rule fills the result extra.
        communityController.savePersonInfo(
                SavePersonInfoRequestBO.builder()
                        .uuid(id)
                        .gender(binding.ivSelectStateFemale.isSelected() ? 2 : 1)
                        .build()
        )
                .doOnNext(s -> dismmisLoadingDialog())
                .doOnNext(s -> {
                    canBack = true;
                    Intent intent = new Intent();
                    intent.putExtra("gender",binding.ivSelectStateFemale.isSelected() ? 2 : 1);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                })
                .doOnError(throwable -> {
                    dismmisLoadingDialog();
                    // canBack is reset on failure too, so back no longer asks for confirmation
                    // after a failed save.
                    canBack = true;
                })
                .subscribe(new EmptyObserver());
    }
}
