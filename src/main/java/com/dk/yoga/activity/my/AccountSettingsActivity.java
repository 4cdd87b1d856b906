/*
 * Shows the account settings screen from the cached user info: the masked phone, the WeChat and
 * Alipay bind labels and the VIP service phone. From here the user can log out, change their
 * phone, and bind or unbind third-party accounts. Binding and unbinding each call the server, then
 * refetch the profile with mine(), cache it through MMKVManager and redraw through setAccountInfo,
 * so the cache and the screen stay in step. Unbinding goes through ChangeUserPhoneActivity with
 * type 4, and the isUnBindWx flag set before that trip decides which account the later UnBindEvent
 * removes. WxLoginEvent and UnBindEvent arrive on the main thread because isEventBus returns true.
 */
package com.dk.yoga.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.activity.logout.LogoutAccountActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityAccountSettingsBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.event.UnBindEvent;
import com.dk.yoga.event.WxLoginEvent;
import com.dk.yoga.model.AliLoginConfigModel;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliUtils;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.WxApiUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSettingsActivity extends BaseActivity<ActivityAccountSettingsBinding> {

    /**
     * Profile last loaded by setAccountInfo. The bind buttons read its is_binding flags to choose
     * between binding and the unbind path, and they do nothing while it is null.
     */
    private MyInfoModel myInfoModel;

    /**
     * Records which unbind tap started the phone verification trip: true for WeChat, false for
     * Alipay. onUnbind reads it when the UnBindEvent comes back.
     */
    private boolean isUnBindWx = false;
    private MyController myController;

    @Override
    protected void initView() {
        super.initView();
        // The WeChat and Alipay rows, with their divider lines, are shown only when the cached
        // view config enables that login. With no config, the layout's default visibility stays.
        ViewConfigBO viewConfigModel = MMKVManager.getViewShowConfig();
        if (viewConfigModel != null) {
            binding.llWxView.setVisibility(viewConfigModel.isShowWxLogin() ? View.VISIBLE : View.GONE);
            binding.lineWxView.setVisibility(viewConfigModel.isShowWxLogin() ? View.VISIBLE : View.GONE);
            binding.llAliView.setVisibility(viewConfigModel.isShowAliLogin() ? View.VISIBLE : View.GONE);
            binding.lineAliView.setVisibility(viewConfigModel.isShowAliLogin() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onClick() {
        binding.tvExitLogin.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                showExitLoginDialog();
            }
        });
        binding.tvPhone.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // VIP users (is_vip == 1) cannot change their phone here, so the tap returns
                // early. Other users go to ChangeUserPhoneActivity with type 2, which sends a code
                // to the current number.
                MyInfoModel userInfoModel = MMKVManager.getMineUserInfo();
                if (userInfoModel.getIs_vip() == 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt(ChangeUserPhoneActivity.FROM_TYPE, 2);
                toActivity(ChangeUserPhoneActivity.class, bundle, -1);
            }
        });
        binding.tvWxBind.setOnClickListener(v -> {
            // Values other than 0 or 1 fall through both branches, and the tap does nothing.
            // Binding starts a WeChat login request, and its result comes back as a WxLoginEvent
            // handled by onMessageShowEvent.
            if (myInfoModel != null && myInfoModel.getIs_binding_wx() == 0) {
                WxApiUtils.getInstance().requestLogin();
            } else if (myInfoModel != null && myInfoModel.getIs_binding_wx() == 1) {
                isUnBindWx = true;
                Bundle bundle = new Bundle();
                bundle.putInt(ChangeUserPhoneActivity.FROM_TYPE, 4);
                toActivity(ChangeUserPhoneActivity.class, bundle, -1);
            }
        });
        binding.tvAliBind.setOnClickListener(v -> {
            if (myInfoModel != null && myInfoModel.getIs_binding_ali() == 0) {
                bindAli();
            } else if (myInfoModel != null && myInfoModel.getIs_binding_ali() == 1) {
                // False makes Alipay the target for onUnbind. Both unbind taps open the same type
                // 4 verification screen.
                isUnBindWx = false;
                Bundle bundle = new Bundle();
                bundle.putInt(ChangeUserPhoneActivity.FROM_TYPE, 4);
                toActivity(ChangeUserPhoneActivity.class, bundle, -1);
            }
        });
        binding.tvAgreement.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                WebViewActivity.start(AccountSettingsActivity.this, "https://m.studio-app.example/pages/mine/setting/agreement", "用户协议", true);
            }
        });
        binding.tvLogout.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                toActivity(LogoutAccountActivity.class, -1);
            }
        });
    }

    @Override
    protected void initData() {
        // The controller must exist before any click or event handler uses it. initData creates
        // it, then fills the screen from the cache.
        myController = new MyController();
        setAccountInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected String getTitleName() {
        return "账号设置";
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    private void setAccountInfo() {
        // Reads from MMKV rather than taking a model as a parameter, so the screen reflects
        // whatever the latest saveMineUserInfo wrote.
        myInfoModel = MMKVManager.getMineUserInfo();
        setPhone(myInfoModel);
        binding.tvAliBind.setText(myInfoModel.getIs_binding_ali() == 1 ? "已绑定" : "未绑定");
        binding.tvWxBind.setText(myInfoModel.getIs_binding_wx() == 1 ? "已绑定" : "未绑定");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageShowEvent(WxLoginEvent event) {
        bindWx(event.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnbind(UnBindEvent event) {
        // After the unbind, the profile is refetched and cached before the screen is redrawn.
        // bindToLife ties the request to the activity's lifetime.
        showLoadingDialog();
        // 0 unbinds WeChat, 3 unbinds Alipay
        myController.ubBind(isUnBindWx ? 0 : 3)
                .compose(bindToLife())
                .flatMap(baseModel -> myController.mine())
                .doOnNext(userInfoModel -> MMKVManager.saveMineUserInfo(userInfoModel))
                .doOnNext(userInfoModel -> setAccountInfo())
                .compose(closeLoadingDialog())
                .subscribe(new EmptyObserver());
    }


    /**
     * After a successful bind, the user info is re-fetched and cached, and the screen redrawn from
     * it so later taps see is_binding_wx == 1.
     */
    private void bindWx(String code) {
        showLoadingDialog();
        myController.bindWx(code)
                .flatMap(baseModel -> myController.mine())
                .doOnNext(userInfoModel -> MMKVManager.saveMineUserInfo(userInfoModel))
                .doOnNext(userInfoModel -> setAccountInfo())
                .compose(closeLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    private void bindAli() {
        // Three steps run in order. First the Alipay sign info is fetched from the server. Then
        // Alipay authorization is opened with it on the io scheduler, and the auth result string
        // is delivered on the main thread. Finally that result is sent to the server's bindAli.
        myController.aliLoginConfig()
                .flatMap(new Function<AliLoginConfigModel, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(AliLoginConfigModel aliLoginConfigModel) throws Exception {
                        return Observable.create((ObservableOnSubscribe<String>) emitter -> AliUtils.openAuthScheme(emitter, aliLoginConfigModel.getSign_info(), AccountSettingsActivity.this))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .flatMap(authResult -> myController.bindAli(authResult))
                .compose(bindToLife())
                .doOnNext(baseModel -> binding.tvAliBind.setText("已绑定"))
                .flatMap(baseModel -> myController.mine())
                .doOnNext(userInfoModel -> MMKVManager.saveMineUserInfo(userInfoModel))
                .doOnNext(userInfoModel -> setAccountInfo())
                .doOnError(throwable -> myController.mine().doOnNext(userInfoModel1 -> MMKVManager.saveMineUserInfo(userInfoModel1)).doOnNext(res -> setAccountInfo()).subscribe(new EmptyObserver()))
                .compose(closeLoadingDialog())
                .subscribe(new EmptyObserver());
    }


    private void setPhone(MyInfoModel myInfoModel) {
        if (!TextUtils.isEmpty(myInfoModel.getPhone())) {
            String phone = myInfoModel.getPhone();
            // Keeps the first three and last four characters and masks the rest. For example,
            // "12345678901" becomes "123****8901".
            String start = phone.substring(0, 3);
            String end = phone.substring(myInfoModel.getPhone().length() - 4);
            binding.tvPhone.setText(start + "****" + end);
        } else {
            binding.tvPhone.setText("未绑定");
        }
        // The customer service number and its message appear only for VIP users whose
        // customer_service field is non-empty. Otherwise both are hidden.
        if (myInfoModel.getIs_vip() == 1) {
            binding.tvServicePhone.setText(myInfoModel.getCustomer_service());
            binding.tvServicePhone.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(myInfoModel.getCustomer_service())) {
                binding.tvMessage.setVisibility(View.GONE);
                binding.tvServicePhone.setVisibility(View.GONE);
            } else {
                binding.tvMessage.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvServicePhone.setVisibility(View.GONE);
            binding.tvMessage.setVisibility(View.GONE);
        }
    }


    private void showExitLoginDialog() {
        DialogBuilder dialogBuilder = DialogBuilder.builder().onTouchOutside(true).message("你确定要退出登录吗？").gravity(Gravity.CENTER).layoutId(R.layout.dialog_home_phone).title("退出登录").dialogInterface(new DialogInterface() {
            @Override
            public void confirm() {
                exitLogin();
            }

        }).build();
        CentralMessageDialog centralMessageDialog = new CentralMessageDialog(this, dialogBuilder);
        centralMessageDialog.show();
    }


    private void exitLogin() {
        // The same local logout runs whether the server call succeeds or fails. The user info is
        // replaced by an empty model, the view config is cleared, a logged-out
        // LoginStateChangeEvent is posted, and the app opens MainActivity.
        myController.loginExit()
                .doOnNext(result -> {
                    MMKVManager.saveUserInfo(new UserInfoModel());
                    MMKVManager.saveViewConfig(null);
                    EventBus.getDefault().post(new LoginStateChangeEvent(false));
                    ToastUtils.toastMessage("退出成功！");
                    toActivity(MainActivity.class, -1);
                })
                .doOnError(result -> {
                    MMKVManager.saveUserInfo(new UserInfoModel());
                    MMKVManager.saveViewConfig(null);
                    EventBus.getDefault().post(new LoginStateChangeEvent(false));
                    ToastUtils.toastMessage("退出成功！");
                    toActivity(MainActivity.class, -1);
                })
                .subscribe(new EmptyObserver());
    }

}
