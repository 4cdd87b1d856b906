/*
 * Holds calls that several screens share, and serves as the parent of other controllers: the
 * server switch configuration that decides which features the app shows, a store's teacher, class
 * and trial-class lists, favourites, upload configuration, phone-change verification, sharing, the
 * course-withdrawal lookup, account deletion and inviter binding. Most methods follow the same
 * pattern of io scheduler, main-thread delivery and the inherited transformer. getAliOssConfigWeb
 * is the exception and sets no schedulers. Several methods read MMKVManager at call time for the
 * store uuid or the stored user, and getSwitchConfig and bindInvite write back to it as a side
 * effect.
 */
package com.dk.yoga.controller;

import android.text.TextUtils;

import com.dk.yoga.bo.CollectionBO;
import com.dk.yoga.bo.RequestLoginBO;
import com.dk.yoga.bo.UUIDBO;
import com.dk.yoga.bo.ViewConfigBO;
import com.dk.yoga.model.AliOssModel;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.SendCodeModel;
import com.dk.yoga.model.ShareXcxModel;
import com.dk.yoga.model.SwitchConfigModel;
import com.dk.yoga.model.TasteCouseListModel;
import com.dk.yoga.model.TeacherClassListModel;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.net.IpiServiceHelper;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicController extends BaseController {
    public Observable<ViewConfigBO> getSwitchConfig() {
        Map<String, String> params = new HashMap<>();
        // The store uuid is added only when one is stored; otherwise the request is sent with an
        // empty map.
        if (!TextUtils.isEmpty(MMKVManager.getStoreUUid())) {
            //如果当前有门头uuid  需要查询门头视图配置
            params.put("store_uuid", MMKVManager.getStoreUUid());
        }
        // Unwraps two levels of data to reach the config item list; the mapping and the cache
        // writes below run on the main thread because they follow observeOn.
        return getHttpService().switchConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseModel -> baseModel.getData().getData())
                .map(configItems -> {
                    // A fresh builder is made for each response, so a flag is set only for keys
                    // that appear in the list.
                    ViewConfigBO.ViewConfigBOBuilder builder = ViewConfigBO.builder();
                    for (SwitchConfigModel.ConfigItem item : configItems
                    ) {
                        String key = item.getKey();
                        // Keys other than the six handled ones are ignored; for a handled key, an
                        // is_show of 1 turns the feature on and any other value, such as 0, turns
                        // it off.
                        switch (key) {
                            case "community":
                                builder.showCommunity(item.getIs_show() == 1);
                                break;
                            case "alipay_login":
                                builder.showAliLogin(item.getIs_show() == 1);
                                break;
                            case "wechat_login":
                                builder.showWxLogin(item.getIs_show() == 1);
                                break;
                            case "contact_information":
                                builder.showPhone(item.getIs_show() == 1);
                                break;
                            case "card_buy":
                                builder.showBuyVipCard(item.getIs_show() == 1);
                                break;
                            case "mall":
                                builder.showMall(item.getIs_show() == 1);
                                break;
                        }
                    }
                    // The built config is cached by the doOnNext below, while an error anywhere in
                    // the request or the mapping saves null, clearing the cached view config.
                    return builder.build();
                })
                .doOnNext(viewConfig -> MMKVManager.saveViewConfig(viewConfig))//缓存视图配置
                .doOnError(throwable -> MMKVManager.saveViewConfig(null));
    }

    //获取老师名单列表
    public Observable<List<TeacherTeamModel>> storesTeachers(String storeCode, String filter) {
        // The store uuid goes in through UUIDBO and bean2Map; keyword is added only when filter is
        // non-empty, so a blank filter sends no keyword.
        Map<String, String> map = bean2Map(UUIDBO.builder().store_uuid(storeCode).build());
        if (!TextUtils.isEmpty(filter)) {
            map.put("keyword", filter);
        }
        return getHttpService().storesTeachers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //获取课程列表
    public Observable<List<TeacherClassListModel>> storesClass(String storeId) {
        return getHttpService().storesClass(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //获取试听课列表
    public Observable<List<TasteCouseListModel>> storesTasteCouse(String storeCode) {
        return getHttpService().storesTasteCouse(storeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));

    }

    //收藏
    public Observable<BaseModel> collectCouse(CollectionBO bo) {
        // The caller builds the CollectionBO, createRequest wraps it, and the raw BaseModel is
        // returned.
        return getHttpService().collection(createRequest(bo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //上传图片
    public Observable<AliOssModel> getAliOssConfig(){
        return getHttpService().getAliOssConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    /**
     * Unlike getAliOssConfig, this picks no scheduler and skips transformer, so threading is left
     * to the caller; it emits data straight from the BaseModel, and null data ends the stream with
     * an error.
     */
    public Observable<AliOssModel> getAliOssConfigWeb(){
        return getHttpService().getAliOssConfig()
                .map(new Function<BaseModel<AliOssModel>, AliOssModel>() {
                    @Override
                    public AliOssModel apply(BaseModel<AliOssModel> model) throws Throwable {
                        return model.getData();
                    }
                });
    }

    //发送验证码
    public Observable<SendCodeModel> sendOrgPhoneCode(String phoneNumber) {
        // Sends the phone number with a fixed nativeCode of "86"; sendNewPhoneCode builds the same
        // map for the new number.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("nativeCode", "86");
        return getHttpService().sendOrgPhoneCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));

    }

    //发送验证码
    public Observable<SendCodeModel> sendNewPhoneCode(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("nativeCode", "86");
        return getHttpService().sendNewPhoneCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));

    }

    //验证原手机号
    public Observable<BaseModel> checkOgrPhoneCode(RequestLoginBO bo) {
        // Verifies the original number, and checkModel inspects each response on the main thread
        // before the subscriber sees it; checkNewPhoneCode does the same for the new number.
        return getHttpService().verifyOgrPhoneCode(createRequest(bo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));

    }

    //验证新手机号
    public Observable<BaseModel> checkNewPhoneCode(RequestLoginBO bo) {
        return getHttpService().verifyNewPhoneCode(createRequest(bo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));

    }

    //创建分享
    public Observable<ShareXcxModel> createShare(String noteUuid) {
        return getHttpService().createShare(noteUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    //查询退课申请
    public Observable<String> queryTyk(String subUuid) {
        // The subscription uuid identifies the booking, and the transformer's string result is
        // emitted.
        return getHttpService().isApply(subUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));

    }

    //注销用户信息
    public Observable<String> deleteUser() {
        Map<String, String> params = new HashMap<>();
        // Reads the stored user's uuid when the method is called, so a user must already be saved
        // in MMKVManager.
        params.put("user_uuid", MMKVManager.getUserInfo().getUser_uuid());
        return getHttpService().deleteUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));

    }

    //绑定邀请人
    public Observable<BaseModel> bindInvite(String inviteCode) {

        Map<String, String> params = new HashMap<>();
        params.put("invite_code", inviteCode);
        // The phone is read from the stored user at call time and sent along with the invite code.
        params.put("phone", MMKVManager.getUserInfo().getPhone());
        return getHttpService().bindInvite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseModel -> {
                    // Clears the saved superior bind code on every emitted response, without
                    // looking at its content.
                    MMKVManager.saveSuperiorBindCode("");

                });


    }


}
