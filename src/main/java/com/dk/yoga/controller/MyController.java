/*
 * Wraps the current user's profile-area server calls as Observables: profile data, course sign-up,
 * fans and follows, notification switches, third-party account binding and unbinding, on-demand
 * video lists and orders, invite rules and logout. Each method builds its request parameters when
 * it is called, gets the call from the inherited getHttpService(), subscribes on the io scheduler
 * and delivers on the Android main thread. The methods differ in how they shape the response: some
 * pass it through the inherited transformer, some map out the data field, and some return the raw
 * BaseModel for the caller to inspect. Anything chained after observeOn, including the checkModel
 * hooks, runs on the main thread.
 */
package com.dk.yoga.controller;

import cn.tellazo.coach.model.InviteRuleBean;

import com.dk.yoga.bo.PageSizeBO;
import com.dk.yoga.model.AccountBindModel;
import com.dk.yoga.model.AliLoginConfigModel;
import com.dk.yoga.model.BaseModel;
import com.dk.yoga.model.FnasModel;
import com.dk.yoga.model.MessageSettingConfigModel;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.MyVideoListModel;
import com.dk.yoga.model.VideoOrderInfoModel;
import com.dk.yoga.net.IpiServiceHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的模块
 */
public class MyController extends BaseController {
    //获取我的数据
    public Observable<MyInfoModel> mine() {
        // The method does no unwrapping itself; the inherited transformer decides what is emitted
        // as MyInfoModel.
        return getHttpService().mine()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //用户签约课程
    public Observable<BaseModel> couseSigin(String couseSiginCode) {
        // Returns the raw BaseModel with no transformer or check, so the subscriber handles
        // success itself; the code is the only argument sent.
        return getHttpService().mineSign(couseSiginCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //我的粉丝
    public Observable<List<FnasModel>> myFans(int currentPage) {
        // The page index is the only field set on PageSizeBO before bean2Map turns it into the
        // parameter map, and two levels of data are unwrapped so the inner list reaches the
        // subscriber.
        return getHttpService().myFnas(bean2Map(PageSizeBO.builder().page_index(currentPage).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseBean -> baseBean.getData().getData());
    }

    //我的关注
    public Observable<List<FnasModel>> myFocus(int currentPage) {
        // Uses the same paging map and two-level unwrapping as myFans, against the follow-list
        // call.
        return getHttpService().myFocus(bean2Map(PageSizeBO.builder().page_index(currentPage).build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(baseModel -> baseModel.getData().getData());
    }

    //关注用户
    public Observable<BaseModel> foucseUser(String userUuid) {
        // Following and unfollowing take only the user uuid and return the raw BaseModel
        // unchecked.
        return getHttpService().focusUser(userUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //取关用户
    public Observable<BaseModel> cancleFoucseUser(String userUuid) {
        return getHttpService().cancleFocuse(userUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    //消息推送设置
    public Observable<BaseModel> couseNoticeSetting(boolean isOpen) {
        Map<String, String> params = new HashMap<>();
        // The switch is sent as a string flag: true becomes "1" and false becomes "0".
        params.put("status", isOpen ? "1":"0");
        return getHttpService().couseNoticeSetting(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    //关注通知设置
    public Observable<BaseModel> userNoticeSetting(boolean isOpen) {
        // Uses the same "1"/"0" status encoding as couseNoticeSetting, for the follow-notification
        // setting.
        Map<String, String> params = new HashMap<>();
        params.put("status", isOpen ? "1":"0");
        return getHttpService().userNoticeSetting(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取提醒设置
    public Observable<BaseModel<MessageSettingConfigModel>> remindConfig() {
        // Keeps the BaseModel wrapper, so the caller reads the MessageSettingConfigModel from its
        // data field.
        return getHttpService().remindConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //账号绑定
    public Observable<AccountBindModel> accountBindInfo() {
        return getHttpService().accountBindInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //绑定微信
    public Observable<BaseModel> bindWx(String wxCode) {
        // The WeChat code goes under the jsCode key, the same key bindAli uses; because doOnNext
        // follows observeOn, checkModel inspects each response on the main thread before the
        // subscriber sees it.
        Map<String, String> params = new HashMap<>();
        params.put("jsCode", wxCode);
        return getHttpService().bindWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));
    }

    //绑定支付宝
    public Observable<BaseModel> bindAli(String jsCode) {
        Map<String, String> params = new HashMap<>();
        params.put("jsCode", jsCode);
        return getHttpService().bindAli(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(model -> IpiServiceHelper.getInstance().checkModel(model));
    }

    //解绑
    public Observable<BaseModel<String>> ubBind(int bindType) {
        // bindType is sent as its decimal string under type, so 2 becomes "2".
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + bindType);
        return getHttpService().unBindThirdParty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //支付宝登录配置信息
    public Observable<AliLoginConfigModel> aliLoginConfig() {
        // Maps out the data field directly instead of using transformer; a null data field ends
        // the stream with an error, because RxJava 3 rejects null items from map.
        return getHttpService().aliLoginConfg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(model -> model.getData());
    }

    //视频点播列表
    public Observable<List<MyVideoListModel.VideoListItem>> myVideoList(int pageIndex, int couseCode) {
        // Builds the paging map from bean2Map and adds the course code as type, so pageIndex 1
        // with couseCode 3 sends page index 1 and type "3"; getData then extracts the item list
        // from the transformer's output.
        Map<String, String> params = bean2Map(PageSizeBO.builder().page_index(pageIndex).build());
        params.put("type", String.valueOf(couseCode));
        return getHttpService().myVideoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable))
                .map(model -> model.getData()
                );
    }

    //点播列表
    public Observable<List<VideoOrderInfoModel>> myVideoOrderList(int pageIndex) {
        // Sends the page index only; the transformer's output is emitted as the order list.
        Map<String, String> params = bean2Map(PageSizeBO.builder().page_index(pageIndex).build());
        return getHttpService().myVideoOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //点播详情
    public Observable<VideoOrderInfoModel> myVideoOrderInfo(String orderId) {
        return getHttpService().myVideoOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //关于拉加
    public Observable<String> aboutLajia() {
        return getHttpService().aboutLaja()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    //查询邀请规则详情
    public Observable<InviteRuleBean> getInviteRuleDetail() {
        // Queries with the fixed key invite_rule, and the transformer delivers the result as an
        // InviteRuleBean.
        Map<String, String> params = new HashMap<>();
        params.put("key", "invite_rule");
        return getHttpService().getInviteRuleDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Logout sends a fixed token_type of "4" and emits the response's data field; a null data
     * field ends the stream with an error, because map cannot emit null.
     */
    public Observable<String> loginExit() {
        Map<String, String> params = new HashMap<>();
        params.put("token_type", "4");
        return getHttpService().loginOut(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(model -> model.getData());
    }

}
