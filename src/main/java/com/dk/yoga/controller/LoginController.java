/*
 * Login and registration requests: account registration, SMS codes, code login, and WeChat and
 * Alipay authorization codes. Each call runs on an io thread and delivers on the main thread. They
 * unwrap the reply in different ways: some through the shared transformer, some by checkModel and
 * then getData, some by getData alone. Account registration also saves the returned user info.
 */
package com.dk.yoga.controller;

import com.dk.yoga.bo.AccountRegisterBO;
import com.dk.yoga.bo.RequestLoginBO;
import com.dk.yoga.model.AliLoginConfigModel;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.SendCodeModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.net.IpiServiceHelper;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录相关的Controller
 */
public class LoginController extends PublicController {


    /**
     * 账户登录
     *
     * @param accountRegisterBO 参数
     */
    public Observable<UserInfoModel> accountRegister(AccountRegisterBO accountRegisterBO) {
        // The save runs after the transformer, so MMKVManager receives the unwrapped user info,
        // and nothing is saved if the transformer raises an error.
        return getHttpService().accountRegister(createRequest(accountRegisterBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer)
                .doOnNext(MMKVManager::saveUserInfo);
    }

    /**
     * 发送验证码
     */
    public Observable<SendCodeModel> sendCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // checkModel looks at the raw envelope before the transformer unwraps it.
        return getHttpService().sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseModel -> IpiServiceHelper.getInstance().checkModel(baseModel))
                .compose(this::transformer);
    }

    /**
     * 发送验证码
     */
    public Observable<SendCodeModel> verifySend(String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The country code is fixed at 86, and type is joined to an empty string, so a null type
        // is sent as the text "null".
        map.put("nativeCode", "86");
        map.put("type", "" + type);
        return getHttpService().verifySend(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseModel -> IpiServiceHelper.getInstance().checkModel(baseModel))
                .compose(this::transformer);
    }

    /**
     * 验证码登录
     */
    public Observable<UserInfoModel> verifyCode(RequestLoginBO bo) {
        // Unwrapped with getData instead of the transformer, after checkModel has looked at the
        // envelope; unlike accountRegister, the user info is not saved here.
        return getHttpService().verifyCode(createRequest(bo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseModel -> IpiServiceHelper.getInstance().checkModel(baseModel))
                .map(BaseModel::getData);
    }

    /**
     * 微信登录
     * 微信注册接口（获取数据进行注册并授权登录）
     */
    public Observable<UserInfoModel> wxRregister(String code) {
        Map<String, String> map = new HashMap<>();
        // The saved store uuid is sent along with the authorization code.
        map.put("store_uuid", MMKVManager.getStoreUUid());
        map.put("jsCode", code);
        return getHttpService().wxRregister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(BaseModel::getData);
    }

    /**
     * 获取支付宝登陆配置
     */
    public Observable<AliLoginConfigModel> aliLoginConfig() {
        // Only getData is applied, with no checkModel or transformer step.
        return getHttpService().aliLoginConfg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(BaseModel::getData);
    }

    /**
     * 支付宝登陆授权码的注册登录
     */
    public Observable<UserInfoModel> aliRregister(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("store_uuid", MMKVManager.getStoreUUid());
        map.put("jsCode", code);
        // Same parameters as the WeChat call, but this reply goes through the transformer.
        return getHttpService().aLiRregister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this::transformer);
    }


}
