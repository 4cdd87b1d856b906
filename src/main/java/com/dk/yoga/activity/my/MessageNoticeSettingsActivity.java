/*
 * Shows two notification switches, one for user messages and one for course messages, with their
 * initial state read from values stored through MMKVManager. A click sends the new state to the
 * server. The stored value changes only after the server call succeeds, and on an error the
 * checkbox is set back to its previous state, so the screen and the stored value stay in step with
 * the last accepted change.
 */
package com.dk.yoga.activity.my;

import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityMessageNoticeSettingsBinding;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;

public class MessageNoticeSettingsActivity extends BaseActivity<ActivityMessageNoticeSettingsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice_settings;
    }

    @Override
    protected String getTitleName() {
        return "消息通知";
    }

    private MyController myController;

    @Override
    protected void initView() {
        // The initial states come from local storage, not from the server.
        binding.cbUserMessage.setChecked(MMKVManager.switch_User_Message());
        binding.cbCouseMessage.setChecked(MMKVManager.switch_User_Couse_Message());
    }

    @Override
    protected void onClick() {
        binding.cbCouseMessage.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                // A CheckBox toggles itself before its click listener runs, so isChecked() here is
                // the state the user is asking for.
                boolean checked = binding.cbCouseMessage.isChecked();
                setCouseNotice(checked);
            }
        });
        binding.cbUserMessage.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                boolean checked = binding.cbUserMessage.isChecked();

                setUserNotice(checked);
            }
        });

    }

    @Override
    protected void initData() {
        myController = new MyController();
    }

    /**
     * Example: the user checks the box, so isChecked is true. If the request fails, the box is
     * unchecked again and the MMKV value is left as it was.
     */
    private void setUserNotice(boolean isChecked) {
        showLoadingDialog();
        myController.userNoticeSetting(isChecked)
                .compose(bindToLife())
                .doOnNext(aBoolean -> {
                    MMKVManager.changeUserMessageSwitch(isChecked);
                })
                .doOnError(throwable -> {
                    binding.cbUserMessage.setChecked(!isChecked);
                })
                .compose(closeLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Follows the same pattern as setUserNotice, but for the course-message switch and its own
     * stored key.
     */
    private void setCouseNotice(boolean isChecked) {
        showLoadingDialog();
        myController.couseNoticeSetting(isChecked)
                .compose(bindToLife())
                .doOnNext(aBoolean -> {
                    MMKVManager.changeUserCouseMessageSwitch(isChecked);
                })
                .doOnError(throwable -> {
                    binding.cbCouseMessage.setChecked(!isChecked);
                })
                .compose(closeLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }
}
