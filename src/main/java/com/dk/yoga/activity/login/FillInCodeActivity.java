/*
 * Shows a code-entry screen shared by several verification flows, chosen by the from_type extra: 0
 * binds a third-party login to a phone, 1 logs in by code, 2 and 3 check the old and new numbers
 * during a phone change, and 4 checks the old number before an unbind. initData reads the extras,
 * tries to bind a stored superior code, and calls sendCode. For type 1, sendCode requests a login
 * code. For every other type it reuses the code id carried in ThirdLoginBO. mSendCodeModel holds
 * the current code uuid, replaced on each resend, and every check method sends it together with
 * the typed code. startTming runs the countdown that locks the resend button.
 */
package com.dk.yoga.activity.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.activity.initial.PersonalInformationActivity;
import com.dk.yoga.activity.my.ChangeUserPhoneActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.RequestLoginBO;
import com.dk.yoga.bo.ThirdLoginBO;
import com.dk.yoga.controller.LoginController;
import com.dk.yoga.controller.MallController;
import com.dk.yoga.databinding.ActivityFillInCodeBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.event.UnBindEvent;
import com.dk.yoga.model.SendCodeModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.OnCLickUtils;
import com.dk.yoga.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FillInCodeActivity extends BaseActivity<ActivityFillInCodeBinding> {

    public static final String THIRD_LOGIN_KEY = "third_login_key";
    public static final String FROM_TYPE = "from_type";
    /**
     * This value matches the literal key that BindPhoneActivity reads when it forwards the login
     * type.
     */
    public static final String THIRD_LOGIN_TYPE_KEY = "third_loogin_type_key";
    /**
     * Countdown length in seconds before a code can be sent again.
     */
    private static final int TIME = 60;

    private String phone ;
    private boolean isFromOther ;
    private LoginController loginController ;
    /**
     * Null until a send succeeds or a carried code id is wrapped; checkCodeAndLogin refuses to
     * verify while it is null.
     */
    private SendCodeModel mSendCodeModel ;

    //1 为登录验证  0为第三方验证  2 为更换手机号验证
    private int fromType ;

    private ThirdLoginBO thirdLoginBO ;

    private MallController mallController;

    @Override
    protected void initData() {
        // Reads getExtras() without a null check, so a caller must always pass extras. A missing
        // "from" flag reads as false.
        isFromOther = getIntent().getExtras().getBoolean("from");
        //如果未传入type 默认为验证码登录
        fromType = getIntent().getExtras().getInt(FROM_TYPE,1);
        thirdLoginBO = (ThirdLoginBO) getIntent().getExtras().getSerializable(THIRD_LOGIN_KEY);
        phone = getIntent().getExtras().getString("phone");
        loginController = new LoginController();
        mallController=new MallController();
        // The phone must already be read, because bindSuperior sends it with the stored code.
        bindSuperior();
        setViewContent();
        sendCode() ;
    }

    /**
     * 绑定上级
     */
    private void bindSuperior(){
        // Runs only when a superior code was saved earlier. Any response clears it, while an error
        // is swallowed and leaves it stored, so it is tried again on the next visit. A remark is
        // shown only when the type is not 1 and the remark is non-empty.
        String code= MMKVManager.getSuperiorCode();
        if(!TextUtils.isEmpty(code)){
            mallController.bindSuperior(code, phone)
                    .doOnNext(it->{
                        if(it.type==1 || TextUtils.isEmpty(it.remark)){

                        }else {
                            ToastUtils.toastMessage(it.remark);
                        }
                        MMKVManager.saveSuperiorCode("");
                    })
                    .compose(bindToLife())
                    .doOnError(e->{

                    })
                    .subscribe(new EmptyObserver<>());
        }

    }

    private void setViewContent() {
        if(TextUtils.isEmpty(phone)){
            ToastUtils.toastMessage("电话号码错误！");
        }
    }

    private void sendCode() {
        if(fromType == 1){
            loginController.sendCode(this.phone)
                    .doOnNext(mSendCodeModel -> this.mSendCodeModel = mSendCodeModel )
                    .doOnNext(sendCodeModel -> {
                        // Masks the middle of the number, for example 13812345678 becomes
                        // 138****5678.
                        String oPhone = this.phone.substring(0, 3) + "****" + this.phone.substring(phone.length() - 4);
                        binding.tvShowPhone.setText("验证码已发送到" + oPhone ) ;
                    })
                    .doOnNext(sendCodeModel -> {
                        startTming();
                    })
                    .doOnError(throwable -> {
                        String oPhone = this.phone.substring(0, 3) + "****" + this.phone.substring(phone.length() - 4);
                        binding.tvShowPhone.setText("验证码已发送到" + oPhone ) ;
                    })
                    .doOnError(throwable -> {
                        binding.tvAgeSend.setText("重新发送");
                        binding.tvAgeSend.setEnabled(true);
                    })
                    .subscribe(new EmptyObserver<>());
        }else {
            // For non-login flows, the previous screen already sent the code, so its id is wrapped
            // into a SendCodeModel and the countdown starts without a request.
            String oPhone = this.phone.substring(0, 3) + "****" + this.phone.substring(phone.length() - 4);
            binding.tvShowPhone.setText("验证码已发送到" + oPhone ) ;
            mSendCodeModel = new SendCodeModel() ;
            mSendCodeModel.setUuid(thirdLoginBO.getCodeId());
            startTming();
        }

    }

    @Override
    protected void onClick() {
        // The keyboard is hidden before resending.
        binding.tvAgeSend.setOnClickListener(v -> {
            if(OnCLickUtils.isClick()){
                closeJp();
                ageSend() ;
            }
        });

        // Runs when the full code has been entered. Any fromType outside 0 to 4 ignores the input.
        binding.viewInputCode.setOnFinishListener(code -> {
            if(fromType == 0){
                //验证第三方
                checkCode(code);
            }else if(fromType == 1){
                //验证码登录
                checkCodeAndLogin(code);
            }else if(fromType == 2){
                //验证原手机号（更换手机号）
                checkOgrPhoneCode(code);
            }else if( fromType == 3 ){
                //验证新手机号（更换手机号）
                checkNewPhoneCode(code);
            }else if( fromType == 4 ){
                checkOgrPhoneCodeunBind(code);
            }
        });
    }

    private void ageSend() {
        // Disabled at once so repeated taps cannot fire several requests; each branch re-enables
        // it on error. Types 2 and 4 call the same old-phone endpoint, and each success replaces
        // mSendCodeModel so later checks use the newest uuid.
        binding.tvAgeSend.setEnabled(false);
        if(fromType == 1){
            loginController.sendCode(this.phone)
                    .doOnNext(mSendCodeModel -> this.mSendCodeModel = mSendCodeModel )
                    .doOnNext(sendCodeModel -> {
                        startTming();
                    }).doOnError(throwable -> {
                        binding.tvAgeSend.setEnabled(true);
                    }).subscribe(new EmptyObserver<>());
        }else if(fromType == 0){
            loginController.verifySend(phone,thirdLoginBO.getType()+"")
                    .doOnNext(mSendCodeModel -> this.mSendCodeModel = mSendCodeModel)
                    .doOnNext(sendCodeModel -> startTming())
                    .doOnError(throwable -> binding.tvAgeSend.setEnabled(true))
                    .subscribe(new EmptyObserver<>());
        }else if(fromType == 2 ){
            loginController.sendOrgPhoneCode(phone)
                    .doOnNext(mSendCodeModel -> this.mSendCodeModel = mSendCodeModel)
                    .doOnNext(sendCodeModel -> {
                        startTming();
                    })
                    .doOnError(throwable -> binding.tvAgeSend.setEnabled(true))
                    .subscribe(new EmptyObserver<>());
        }else if(fromType == 3){
            loginController.sendNewPhoneCode(phone)
                    .doOnNext(mSendCodeModel -> this.mSendCodeModel = mSendCodeModel)
                    .doOnNext(model -> {
                        startTming();
                    })
                    .doOnError(throwable -> binding.tvAgeSend.setEnabled(true))
                    .subscribe(new EmptyObserver<>());
        }else if(fromType == 4){
            loginController.sendOrgPhoneCode(phone)
                    .doOnNext(mSendCodeModel -> this.mSendCodeModel = mSendCodeModel)
                    .doOnNext(model -> {
                        startTming();
                    })
                    .doOnError(throwable -> binding.tvAgeSend.setEnabled(true))
                    .subscribe(new EmptyObserver<>());
        }

    }

    private void checkCodeAndLogin(String code) {
        if(mSendCodeModel == null){
            closeJp();
            ToastUtils.toastMessage("验证码无效，请重新发送验证码");
            return;
        }

        showLoadingDialog();
        RequestLoginBO requestLoginBO = RequestLoginBO.builder().code(code)
                .code_uuid(mSendCodeModel.getUuid())
                .phone(phone)
                .build();
        loginController.verifyCode(requestLoginBO)
                .doOnNext(model -> MMKVManager.saveUserInfo(model))
                .doOnNext(userInfoModel -> {
                    if(userInfoModel.getUser_vo() != null){
                        JPushInterface.setAlias(this, new Random().nextInt(), userInfoModel.getUser_vo().getUuid());
                        Log.d("设置别名" , userInfoModel.getUser_vo().getUuid());
                    }
                })
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(userInfoModel -> {
                    // A value of 1 logs the user straight in. Any other value sends the phone and
                    // from flag to PersonalInformationActivity to complete registration.
                    if(userInfoModel.getIs_register() == 1){
                        EventBus.getDefault().post(new LoginStateChangeEvent(true));
                        if(isFromOther){
                            finish();
                        }else {
                            toActivityAndClose(MainActivity.class);
                        }
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone" , phone) ;
                        bundle.putBoolean("from" , isFromOther );
                        toActivityAndClose(PersonalInformationActivity.class , bundle);
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    private void checkCode(String code) {
        showLoadingDialog();
        // The login type comes from the intent as an int and is sent as a string, for example 2
        // becomes "2".
        String loginType = getIntent().getExtras().getInt(THIRD_LOGIN_TYPE_KEY) + "" ;
        RequestLoginBO requestLoginBO = RequestLoginBO.builder().code(code)
                .code_uuid(mSendCodeModel.getUuid())
                .phone(phone)
                .type( loginType )
                .build();

        loginController.verifyCode(requestLoginBO)
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(model -> {
                    //第三方验证成功，跳入完成信息界面
                    //携带第三方信息
                    Bundle bundle = new Bundle() ;
                    bundle.putString("phone" , phone);
                    if(thirdLoginBO != null) {
                        bundle.putSerializable(THIRD_LOGIN_KEY, thirdLoginBO);
                    }
                    // Tells PersonalInformationActivity to include the third-party type when it
                    // registers.
                    bundle.putBoolean(PersonalInformationActivity.THIRDPARTY , true) ;
                    toActivityAndClose(PersonalInformationActivity.class , bundle);
                })
                .subscribe(new EmptyObserver<>());

    }

    private void checkOgrPhoneCode(String code ) {
        showLoadingDialog();
        RequestLoginBO requestLoginBO = RequestLoginBO.builder().code(code)
                .code_uuid(mSendCodeModel.getUuid())
                .phone(phone)
                .build();

        loginController.checkOgrPhoneCode(requestLoginBO)
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(model -> {
                    Bundle bundle = new Bundle() ;
                    // On success, hands over to ChangeUserPhoneActivity with from type 3.
                    bundle.putInt(FROM_TYPE , 3);
                    toActivityAndClose(ChangeUserPhoneActivity.class , bundle);
                })
                .subscribe(new EmptyObserver<>());
    }

    private void checkOgrPhoneCodeunBind(String code){
        showLoadingDialog();
        RequestLoginBO requestLoginBO = RequestLoginBO.builder().code(code)
                .code_uuid(mSendCodeModel.getUuid())
                .phone(phone)
                .build();

        // Uses the same old-phone check as a phone change, but on success posts UnBindEvent and
        // closes instead of continuing.
        loginController.checkOgrPhoneCode(requestLoginBO)
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(model -> {
                    EventBus.getDefault().post(new UnBindEvent());
                    finish();
                })
                .subscribe(new EmptyObserver<>());
    }

    private void checkNewPhoneCode(String code ) {
        showLoadingDialog();
        RequestLoginBO requestLoginBO = RequestLoginBO.builder().code(code)
                .code_uuid(mSendCodeModel.getUuid())
                .phone(phone)
                .build();
        loginController.checkNewPhoneCode(requestLoginBO )
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(model -> {
                    ToastUtils.toastMessage("手机号更换成功");
                    finish();
                })
                .subscribe(new EmptyObserver<>());

    }

    private void startTming(){
        // Emits the values 0 to 61, one per second, starting at once. At l=0 the label shows 60
        // and at l=60 it shows 0, with the button disabled throughout. At l=61, TIME-l is -1, so
        // the plain label returns and the button is enabled.
        Observable.intervalRange(0 , TIME + 2 , 0 , 1 , TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLife())
                .doOnNext( l -> {

                    if((TIME - l) >= 0){
                        binding.tvAgeSend.setText("重新发送 (" + (TIME - l) + ")");
                        binding.tvAgeSend.setEnabled(false);
                    }else {
                        binding.tvAgeSend.setText("重新发送");
                        binding.tvAgeSend.setEnabled(true);
                    }
                })
                .subscribe(new EmptyObserver<>());


    }

    private void closeJp() {
        // toggleSoftInput flips the keyboard state, so it is called only when the keyboard is
        // judged visible; otherwise it would open it.
        if(isSoftShowing(this)){
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * 输入法是否显示着
     */
    public static boolean isSoftShowing(Activity activity) {
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard is judged visible when the visible frame's bottom plus the navigation bar
        // height is below two-thirds of the decor height. For example, with a 2340 px decor the
        // limit is 1560; a bottom of 1300 with a 0 px bar gives true. The multiplication comes
        // before the division to limit integer truncation.
        return screenHeight * 2 / 3 > rect.bottom + getSoftButtonsBarHeight(activity);
    }

    /**
     * 底部虚拟按键栏的高度
     */
    private static int getSoftButtonsBarHeight(Activity activity) {
        // Returns the real display height minus the usable height, for example 2400 minus 2280 is
        // 120, or 0 when they match. The same metrics object is reused, so the usable height must
        // be read before getRealMetrics overwrites it.
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_in_code;
    }
}
