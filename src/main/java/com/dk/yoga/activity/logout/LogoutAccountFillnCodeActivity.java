/*
 * Confirms account deletion with an SMS code sent to the stored user's phone. sendCode requests a
 * code through PublicController, keeps the returned model and starts a 60-second resend countdown.
 * When code entry finishes, the code is checked along with that model's uuid, and only if the
 * check passes is the user deleted. On success, the stored user and view config are cleared, a
 * logged-out event is posted and MainActivity opens.
 */
package com.dk.yoga.activity.logout;

import android.view.View;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.RequestLoginBO;
import com.dk.yoga.controller.PublicController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityLogoutFillnCodeBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.model.SendCodeModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LogoutAccountFillnCodeActivity extends BaseActivity<ActivityLogoutFillnCodeBinding> {

    /**
     * Set by sendCode; its uuid is sent with the entered code, and null means no code has been
     * requested yet.
     */
    private SendCodeModel mSendCodeModel;

    private static final int TIME = 60;
    private String phone;
    private PublicController publicController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_filln_code;
    }

    @Override
    protected void initView() {
        // The phone comes from the stored user, so a logged-in user must already be saved when
        // this screen opens.
        phone = MMKVManager.getUserInfo().getPhone();
        binding.tvShowPhone.setText("当前手机号 +" + phone);
    }

    @Override
    protected void onClick() {

        binding.tvAgeSend.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                sendCode();
            }
        });
        // The input view calls back with the whole code once entry finishes.
        binding.viewInputCode.setOnFinishListener((codeStr) -> checkOgrPhoneCode(codeStr));
    }

    @Override
    protected void initData() {
        publicController = new PublicController();
    }


    private void sendCode() {
        // If the send request fails, the send button is enabled again so the user can retry.
        publicController.sendOrgPhoneCode(phone)
                .doOnNext(mSendCodeModel -> this.mSendCodeModel = mSendCodeModel)
                .doOnNext(model -> {
                    startTming();
                })
                .doOnError(e -> binding.tvAgeSend.setEnabled(true))
                .subscribe(new EmptyObserver<>());
    }

    private void startTming() {
        // intervalRange(0, 62) emits 0 to 61 one second apart, starting at once. For l from 0 to
        // 60 the label counts 60 down to 0 with the button disabled; at l = 61, TIME - l is -1, so
        // the plain label returns and the button is enabled.
        Observable.intervalRange(0L, TIME + 2, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLife())
                .doOnNext(l -> {
                    //第一次需要置灰倒计时
                    if (TIME - l >= 0) {
                        binding.tvAgeSend.setText("重新发送" + " (" + (TIME - l) + ")");
                        binding.tvAgeSend.setEnabled(false);

                    } else {
                        binding.tvAgeSend.setText("重新发送");
                        binding.tvAgeSend.setEnabled(true);

                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    private void checkOgrPhoneCode(String code) {
        // Entering a code before one was sent only shows a toast.
        if (mSendCodeModel == null) {
            ToastUtils.toastMessage("请先获取验证码");
            return;
        }
        showLoadingDialog();
        RequestLoginBO bo = RequestLoginBO.builder().code(code).code_uuid(mSendCodeModel.getUuid()).phone(phone).build();
        // deleteUser runs only after the code check emits, so a failed check deletes nothing.
        publicController.checkOgrPhoneCode(bo)
                .flatMap(model -> publicController.deleteUser())
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        // An empty UserInfoModel replaces the stored user, and the view config is
                        // cleared, so the next login screen fetches it again.
                        MMKVManager.saveUserInfo(new UserInfoModel());
                        MMKVManager.saveViewConfig(null);

                        LoginStateChangeEvent changeEvent = new LoginStateChangeEvent(false);
                        changeEvent.setDialogShow(true);
                        EventBus.getDefault().post(changeEvent);

                        ToastUtils.toastMessage("注销成功！");

                        toActivity(MainActivity.class, -1);
                    }
                })
                .subscribe(new EmptyObserver<>());
    }
}
