/*
 * Handles sign-in by phone code, WeChat or Alipay, showing the third-party buttons according to a
 * view config read from MMKV or fetched through LoginController. Each login button first requires
 * the agreement checkbox to be checked. Phone login passes the number on to FillInCodeActivity.
 * WeChat login asks the WeChat app for a code, which comes back as a WxLoginEvent. Alipay login
 * runs an auth chain. Both third-party paths save the returned user and end in checkCodeAndLogin,
 * which either completes the login or sends the user to BindPhoneActivity.
 */
package com.dk.yoga.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ThirdLoginBO;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.controller.LoginController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityLoginBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.event.WxLoginEvent;
import com.dk.yoga.model.AliLoginConfigModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliUtils;
import com.dk.yoga.util.AppUtils;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.WxApiUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Intent extra key for a boolean that says login was opened from another screen; it is also
     * forwarded to FillInCodeActivity.
     */
    public static final String FROM = "from";

    private LoginController loginController;

    /**
     * When true, a completed login just finishes this activity instead of opening MainActivity.
     */
    private boolean isFromOther;


    @Override
    protected boolean isEventBus() {
        // Opting into EventBus is what lets onMessageShowEvent receive the WeChat auth code.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isBack() {
        return false;
    }

    @Override
    protected int isAddTopHeight() {
        return 32;
    }

    @Override
    protected void initData() {
        // With no extras, isFromOther stays false, so login ends by opening MainActivity.
        if (getIntent().getExtras() != null) {
            isFromOther = getIntent().getExtras().getBoolean(FROM, false);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        loginController = new LoginController();
        // A cached config sets the button visibility at once; with none cached, the config is
        // fetched and applied when the request emits.
        ViewConfigBO viewShowConfig = MMKVManager.getViewShowConfig();
        if (viewShowConfig == null) {
            loginController.getSwitchConfig().doOnNext(bo -> {
                        binding.ivWechatLogin.setVisibility(bo.isShowWxLogin() ? View.VISIBLE : View.GONE);
                        binding.ivAliLogin.setVisibility(bo.isShowAliLogin() ? View.VISIBLE : View.GONE);
                        // The other-login title shows if at least one third-party button is
                        // visible, so WeChat hidden and Alipay shown still shows it.
                        binding.tvOtherTitle.setVisibility(bo.isShowAliLogin() || bo.isShowWxLogin() ? View.VISIBLE : View.GONE);
                    }
            ).subscribe(new EmptyObserver<>());
        } else {
            binding.ivWechatLogin.setVisibility(viewShowConfig.isShowWxLogin() ? View.VISIBLE : View.GONE);
            binding.ivAliLogin.setVisibility(viewShowConfig.isShowAliLogin() ? View.VISIBLE : View.GONE);
            binding.tvOtherTitle.setVisibility(viewShowConfig.isShowAliLogin() || viewShowConfig.isShowWxLogin() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected void onClick() {
        // Back goes to MainActivity and closes this screen rather than just popping it.
        binding.ivBack.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                toActivityAndClose(MainActivity.class);
            }
        });
        binding.edInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A code can be requested only when exactly 11 characters are entered; 10 or 12
                // keep the button disabled.
                if (editable.toString().length() == 11) {
                    binding.tvGetCode.setEnabled(true);
                } else {
                    binding.tvGetCode.setEnabled(false);
                }
            }
        });
        binding.tvGetCode.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Without the agreement box checked, this only shows a toast and stops.
                if (!binding.cbView.isChecked()) {
                    ToastUtils.toastMessage("请确保您已经认真完整的阅读了隐私相关协议，并勾选选择框");
                    return;
                }
                toFillInCode();
            }
        });
        // Clearing the field after the watcher is attached fires afterTextChanged with length 0,
        // so the get-code button starts out disabled.
        binding.edInputPhone.setText("");
        binding.tvAgreementEntry.setOnClickListener(view -> WebViewActivity.start(LoginActivity.this, "https://m.studio.example/pages/mine/setting/content?token=&type=user_agreement", "用户协议", true));
        binding.tvPrivacyEntry.setOnClickListener(view -> WebViewActivity.start(LoginActivity.this, "https://m.studio.example/pages/mine/setting/content?token=&type=privacy_agreement", "隐私政策", true));

        binding.ivWechatLogin.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                if (!binding.cbView.isChecked()) {
                    ToastUtils.toastMessage("请确保您已经认真完整的阅读了隐私相关协议，并勾选选择框");
                    return;
                }
                wxLogin();
            }
        });

        binding.ivAliLogin.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                if (!binding.cbView.isChecked()) {
                    ToastUtils.toastMessage("请确保您已经认真完整的阅读了隐私相关协议，并勾选选择框");
                    return;
                }
                aliLogin();
            }
        });
    }

    private void toFillInCode() {
        Bundle bundle = new Bundle();
        // The phone, from_type 1 and the FROM flag go to FillInCodeActivity, and this screen
        // closes as that one opens.
        bundle.putString("phone", binding.edInputPhone.getText().toString());
        bundle.putInt("from_type", 1);
        bundle.putBoolean(FROM, isFromOther);
        toActivityAndClose(FillInCodeActivity.class, bundle);

    }

    private void wxLogin() {
        // WeChat login needs the WeChat app installed; the auth code arrives later through a
        // WxLoginEvent, not as a return value.
        boolean checkApkExist = AppUtils.checkApkExist(this, "com.tencent.mm");
        if (checkApkExist) {
            WxApiUtils.getInstance().requestLogin();
        } else {
            showNotInsallPop("未安装微信");
        }
    }

    private void showNotInsallPop(String message) {
        // A full-width banner 120dp tall is shown at the top, anchored on view_top, and a post on
        // that anchor dismisses it after 1500 ms.
        int editHeight = DPUtils.dip2px(this, 120f);
        PopupWindow mPopUpWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, editHeight);
        View mPopupView = LayoutInflater.from(this).inflate(R.layout.view_not_install, null);
        TextView textView = mPopupView.findViewById(R.id.tv_message);
        textView.setText(message);
        mPopUpWindow.setClippingEnabled(false);
        mPopUpWindow.setContentView(mPopupView);
        mPopUpWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        View view = findViewById(R.id.view_top);
        mPopUpWindow.showAtLocation(view, Gravity.TOP, 0, 0);

        view.postDelayed(mPopUpWindow::dismiss, 1500);

    }

    private void aliLogin() {
        boolean checkApkExist = AppUtils.checkApkExist(this, "com.eg.android.AlipayGphone");
        if (!checkApkExist) {
            showNotInsallPop("未安装支付宝");
            return;
        }
        // Fetches the signed auth info, runs the Alipay auth on an io thread and delivers its
        // result on the main thread, then registers the returned result string with the server to
        // get a UserInfoModel.
        loginController.aliLoginConfig()
                .flatMap((Function<AliLoginConfigModel, Observable<String>>) model -> Observable.create((ObservableOnSubscribe<String>) emitter -> AliUtils.openAuthScheme(emitter, model.getSign_info(), LoginActivity.this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .flatMap((Function<String, Observable<UserInfoModel>>) resultJson -> loginController.aliRregister(resultJson))
                .doOnNext(model -> {
                    // The user is saved before checkCodeAndLogin runs, so it is already stored
                    // when the login state changes.
                    MMKVManager.saveUserInfo(model);
                })
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(model -> {
                    // Type 3 marks Alipay in the bind-phone data, against 0 for WeChat.
                    checkCodeAndLogin(model, 3);
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Runs on the main thread because wxCode2Request shows a dialog and its chain updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageShowEvent(WxLoginEvent event) {
        wxCode2Request(event.getCode());
    }

    private void wxCode2Request(String code) {
        Log.d("onResp", "wx code received");
        showLoadingDialog();
        // Same flow as the Alipay chain, but starting from the WeChat code and using type 0.
        loginController.wxRregister(code)
                .doOnNext(model -> {
                    MMKVManager.saveUserInfo(model);
                })
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(model -> {
                    checkCodeAndLogin(model, 0);
                })
                .subscribe(new EmptyObserver<>());
    }

    private void checkCodeAndLogin(UserInfoModel model, int type) {
        // An is_register value of 1 means the third-party account already has a user, so login
        // completes here; any other value sends the user to bind a phone.
        if (model.getIs_register() == 1) {
            EventBus.getDefault().post(new LoginStateChangeEvent(true));
            // The alias is the user's uuid; the sequence number passed with it is just a random
            // int.
            JPushInterface.setAlias(LoginActivity.this, new Random().nextInt(), model.getUser_vo().getUuid());
            if (isFromOther) {
                finish();
            } else {
                toActivityAndClose(MainActivity.class);
            }
        } else {
            // Third-party details are read from the wx_user_vo part of the response for both login
            // types and tagged with the type passed in.
            ThirdLoginBO bo = ThirdLoginBO.builder()
                    .third_id(model.getWx_user_vo().getThird_id())
                    .third_nick_name(model.getWx_user_vo().getThird_nick_name())
                    .third_secret(model.getWx_user_vo().getThird_secret())
                    .avatar_url(model.getWx_user_vo().getAvatar_url())
                    .session_key(model.getWx_user_vo().getSession_key())
                    .type(type)
                    .build();
            Bundle bundle = new Bundle();
            bundle.putSerializable("third_login_key", bo);
            bundle.putInt("third_loogin_type_key", type);
            // Unlike the branch above, this screen is not closed here.
            toActivity(BindPhoneActivity.class, bundle, -1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
