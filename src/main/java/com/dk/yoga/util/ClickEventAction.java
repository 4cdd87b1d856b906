/*
 * Turns a tap on a home icon or banner, an opened push message, or a deep-link parameter map into
 * navigation. Each of the four static methods switches on a jump type code. Some cases open
 * WebViewActivity with a page address built from session values read through MMKVManager
 * (location, token, user and store ids). Others start a native screen with an id extra, or post a
 * NavigationActionEvent on the default EventBus for a subscriber to act on. Login-gated web cases
 * check MMKVManager.isLogin() first and open LoginActivity instead when no user is signed in, and
 * codes that match no case do nothing.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.ArticleDetailVideoGroupActivity;
import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.activity.community.HotTopicDetailActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;

import com.dk.yoga.activity.couse.classroom.TeacherClassCouseActivity;
import com.dk.yoga.activity.couse.group.GroupCouseActivity;
import com.dk.yoga.activity.couse.have.SubCouseInfoActivity;
import com.dk.yoga.activity.couse.privates.CocachCouseInfoActivity;
import com.dk.yoga.activity.couse.video.VideoCouseInfoActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.controller.PublicController;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.model.BannersModel;
import com.dk.yoga.model.HomeIconsModel;
import com.dk.yoga.model.JPushMessageModel;
import com.dk.yoga.model.MallModel;
import com.dk.yoga.rxjava.EmptyObserver;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static methods and no state, so callers use it without creating an instance.
 */
public class ClickEventAction {


    /**
     * Maps HomeIconsModel.getJump_type() to an action; every code from 4 to 22 has a case, and
     * values outside that range fall through with no effect. The login intents started here carry
     * no FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity, because Android rejects
     * such a start from a non-Activity context.
     */
    public static void homeIconsAction(Context context, HomeIconsModel homeIconsModel) {
        switch (homeIconsModel.getJump_type()) {
            case 4://外链
                // The trailing true is passed only for external links, here and for banner code 4.
                WebViewActivity.start(context, homeIconsModel.getUrl(), "外链", true);
                break;
            case 5://优惠券落地页
                if (MMKVManager.isLogin()) {
                    // The location query is built from the values stored at tap time, e.g.
                    // latitude 31.2, longitude 121.4 and city X give ?lat=31.2&long=121.4&city=X;
                    // the values are concatenated as returned and are not URL-encoded here.
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/coupon/index" + "?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "优惠券");
                } else {
                    // When no user is signed in, the login screen opens and this call does not
                    // open the coupon page.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 6:
                // Navigation codes go through the event bus, so the effect depends on whichever
                // subscriber handles NavigationActionEvent; if none is registered, nothing visible
                // happens.
                EventBus.getDefault().post(new NavigationActionEvent(7));
                break;
            case 7:  //购买会员卡 落地页
                if (MMKVManager.isLogin()) {
                    // The membership card purchase page uses the same location query as the coupon
                    // page.
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/vip-pay/index" + "?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "购买会员卡");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 8://指定Content
                // Passes the icon's content and uses its name as the page title, while the banner
                // version passes an empty title.
                WebViewActivity.startContent(context, homeIconsModel.getContent(), homeIconsModel.getName());
                break;
            case 9://活动中心
                EventBus.getDefault().post(new NavigationActionEvent(11));
                break;
            case 10://PRO中心
                EventBus.getDefault().post(new NavigationActionEvent(5));
                break;
            case 11: //新闻中心
                EventBus.getDefault().post(new NavigationActionEvent(111));
                break;
            case 12:   //12 我的体验课
                if (MMKVManager.isLogin()) {
                    // This page gets no location query, unlike the coupon, card and distribution
                    // pages.
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/apply/index", "我的体验课");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 13:  //身体记录
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pagesA/hardware/history", "体侧记录");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 14://我要分销
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/retail/index" + "?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "我要分销");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 15://进入商城
                // The mall config may be absent; when getMaillConfig() returns null the tap does
                // nothing, and no login check applies to this code.
                MallModel mallModel = MMKVManager.getMaillConfig();
                if (mallModel != null) {
                    WebViewActivity.start(context, mallModel.getPoints_home_url(), "积分商城");
                }
                break;
            case 16://进入跳转证书查询web页面
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/certificate/index", "证书查询");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 17://分销收益
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/distribution/index", "分销收益");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;

            case 18://开拓城市
                // Carries the icon's uuid as the event's second argument, so the subscriber can
                // tell which item was tapped.
                EventBus.getDefault().post(new NavigationActionEvent(99, homeIconsModel.getUuid()));
                break;

            case 19://微信客服
                EventBus.getDefault().post(new NavigationActionEvent(3));
                break;

            case 20://预约课程

                //预约课程
                EventBus.getDefault().post(new NavigationActionEvent(2, 0));
                break;
            case 21://团课跳转
                EventBus.getDefault().post(new NavigationActionEvent(2, 1));
                break;
            case 22://私教跳转
                EventBus.getDefault().post(new NavigationActionEvent(2, 2));
                break;
        }
    }

    /**
     * Same dispatch as homeIconsAction for most codes, with banner-only entries: code 2 posts the
     * same event as code 20, code 3 opens the same page as code 14, and code 4 appends the
     * banner's target uuid to its own URL. Code 16 here opens its page directly, with no login
     * check.
     */
    public static void homeBannersAction(Context context, BannersModel bannersModel) {

        switch (bannersModel.getJump_type()) {
            case 2:
                EventBus.getDefault().post(new NavigationActionEvent(2,0));
                break;
            case 3:   //分销
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/retail/index" + "?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "我要分销");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 5://优惠券落地页
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/coupon/index" + "?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "优惠券");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 6:   //小程序
                EventBus.getDefault().post(new NavigationActionEvent(7));
                break;
            case 7:  //购买会员卡 落地页
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/vip-pay/index" + "?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "购买会员卡");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 8://指定Content
                // Banners carry no name, so the page title is an empty string.
                WebViewActivity.startContent(context, bannersModel.getContent(), "");
                break;
            case 9://活动中心
                EventBus.getDefault().post(new NavigationActionEvent(11));
                break;
            case 10://PRO中心
                EventBus.getDefault().post(new NavigationActionEvent(5));
                break;
            case 11: //新闻中心
                EventBus.getDefault().post(new NavigationActionEvent(111));
                break;
            case 12://我的体验课
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/apply/index", "我的体验课");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 13:  //身体记录
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pagesA/hardware/history", "体侧记录");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 14://我要分销
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/retail/index" + "?lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&city=" + MMKVManager.getLocationCity(), "我要分销");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 15://进入商城
                MallModel mallModel = MMKVManager.getMaillConfig();
                if (mallModel != null) {
                    WebViewActivity.start(context, mallModel.getPoints_home_url(), "积分商城");
                }
                break;
            case 16://进入跳转证书查询web页面
                WebViewActivity.start(context, "https://m.studio.example/pages/mine/certificate/index", "证书查询");
                break;
            case 17://分销收益
                if (MMKVManager.isLogin()) {
                    WebViewActivity.start(context, "https://m.studio.example/pages/mine/distribution/index", "分销收益");
                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case 4://指定URL+统一参数
                // Only a uuid parameter is added: a jump_url of /p with target uuid u1 yields
                // /p?uuid=u1, and a null target uuid becomes the text "null".
                WebViewActivity.start(context, bannersModel.getJump_url() + "?uuid=" + bannersModel.getJump_target_uuid(), "外链", true);
                break;
            case 18://开拓城市
                // Uses the banner's jump target uuid where the icon version uses the icon's own
                // uuid.
                EventBus.getDefault().post(new NavigationActionEvent(99, bannersModel.getJump_target_uuid()));
                break;

            case 19://微信客服
                EventBus.getDefault().post(new NavigationActionEvent(3));
                break;

            case 20://预约课程

                //预约课程
                EventBus.getDefault().post(new NavigationActionEvent(2, 0));
                break;
            case 21://团课跳转
                EventBus.getDefault().post(new NavigationActionEvent(2, 1));
                break;
            case 22://私教跳转
                EventBus.getDefault().post(new NavigationActionEvent(2, 2));
                break;
        }
    }


    /**
     * Opens the screen for a tapped push message. jump_type comes from jpushMsg and every id comes
     * from msgInfo, so both must be non-null; a null jump_type makes the string switch throw
     * NullPointerException. Every intent here carries FLAG_ACTIVITY_NEW_TASK, so the context need
     * not be an Activity.
     */
    public static void JpushMessageOpenEvent(Context context, JPushMessageModel jpushMsg,JPushMessageModel.JPushMessageInfo msgInfo){
        String jump_type = jpushMsg.getJump_type();
        switch (jump_type){
            case "ORDER"://商城订单
            case "ORDER_REFUND"://商城订单退款
            {
                String url;
                // Both order codes open the same order detail page, with the session token carried
                // in the query and the "not_add_h5" extra set to true.
                url = "https://api.shop.studio.example/#/pages/order/detail" + "?orderId=" + msgInfo.getOrder_uuid() + "&token=" + MMKVManager.getToken();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title","订单详情");
                intent.putExtra("not_add_h5",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }

                //售后退款
            case "ORDER_AFTER":{
                // The refund page takes the message's order uuid as its orderRefundId.
                String url = "https://api.shop.studio.example/#/pages/order/refund/index" + "?orderRefundId=" + msgInfo.getOrder_uuid() + "&token=" + MMKVManager.getToken();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title","订单售后");
                intent.putExtra("not_add_h5",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case "COMMUNITY_FOLLOW":
            {
                // Each community screen takes its target under the "id" extra: the user uuid here,
                // and the post or community uuid in the cases below.
                Intent intent = new Intent(context,PersonPageActivity.class);
                intent.putExtra("id",msgInfo.getCommunity_user_uuid());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case "COMMUNITY_POST":
            {
                Intent intent = new Intent(context,ArticleDetailActivity.class);
                intent.putExtra("id",msgInfo.getCommunity_post_uuid());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case "COMMUNITY_TOPIC":
            {
                Intent intent = new Intent(context, HotTopicDetailActivity.class);
                intent.putExtra("id",msgInfo.getCommunity_uuid());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case "COMMUNITY":
            {
                Intent intent = new Intent(context, CommunityActivity.class);
                intent.putExtra("id",msgInfo.getCommunity_uuid());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            //购买成功
            case "BUY_SUCCESS":
            {
                // Prefers the user card uuid, and TextUtils.isEmpty treats null and "" alike, so
                // either falls back to the commodity card uuid. Example: user card "" and
                // commodity card c9 give uuid=c9; if both are missing, the query carries "null" or
                // an empty value.
                String uuid_key = msgInfo.getUser_card_uuid();
                if (TextUtils.isEmpty(uuid_key)) {
                    uuid_key = msgInfo.getUser_commodity_card_uuid();
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                // The stored user info is dereferenced directly, so it must exist when the message
                // is opened.
                intent.putExtra("url","https://m.studio.example/pages/mine/vip/detail"+"?uuid="+uuid_key+"&user_uuid="+MMKVManager.getUserInfo().getUser_uuid()+"&store_uuid="+MMKVManager.getStoreUUid());
                intent.putExtra("title","会员卡详情");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                break;
            }
           //卡到期
            case "CARD_EXPIRE":
            //续费成功
            case "CARD_RESIGN":
            //转赠成功
            case "GIVE_CARD":
            //刷卡
            case "BRUSH_CARD":
            case "CARD_EXPIRE_OVERDUE":
            case "CARD_LEAVE_END_TIME_REMIND":
            case "CARD_ACTIVATION":
            case "DEFICIT_REMIND":
            {

               // Same card lookup and detail page as BUY_SUCCESS, shared by every card message
               // listed above.
               String  uuid_key = msgInfo.getUser_card_uuid();
                if (TextUtils.isEmpty(uuid_key)){
                    uuid_key = msgInfo.getUser_commodity_card_uuid();
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url","https://m.studio.example/pages/mine/vip/detail"+"?uuid="+uuid_key+"&user_uuid="+MMKVManager.getUserInfo().getUser_uuid()+"&store_uuid="+MMKVManager.getStoreUUid());
                intent.putExtra("title","会员卡详情");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
           // 预约成功详情处理
            case "QUEUE_SUCCESS":
            case "SUBSCRIBE_SUCCESS":
            //进行签到处理
            case "CLASS_SIGN":
            case "CANCLE_SUCCESS":
            case "CANCEL_SUCCESS":
            case "CARD_BRUSH":
            {
                // Course type 4 opens a web class detail keyed by the user class uuid and class
                // uuid. Any other type opens the native subscription screen keyed by the subscribe
                // uuid, so messages of those types need that id.
                if (msgInfo.getCourse_type()==4){
                    Intent intent = new Intent(context,WebViewActivity.class);
                    intent.putExtra("url",  "https://m.studio.example/pages/mine/class/detail"+"?uuid="+msgInfo.getUser_class_uuid()+"&class_uuid="+msgInfo.getClass_uuid()+"&user_uuid="+MMKVManager.getUserInfo().getUser_uuid()+"&store_uuid="+MMKVManager.getStoreUUid());
                    intent.putExtra("title","详情");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    Intent infouII = new Intent(context, SubCouseInfoActivity.class);
                    infouII.putExtra("couse_id_key", msgInfo.getSubscribe_uuid());
                    infouII.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(infouII);
                }
                break;
            }
            case "CLASS_ABOUT_BEGIN":
            //课程即将开课
            {
                // Chooses the screen by msgInfo.getType(): 1 opens the group class by schedule
                // uuid, 2 the private class by course uuid and 3 the class screen by class uuid;
                // other values open nothing. The inner breaks leave only this inner switch, and
                // the break after it ends the outer case.
                switch (msgInfo.getType()) {
                    case 1:
                        //团课课程详情
                        Intent info = new Intent();
                        info.setClass(context, GroupCouseActivity.class);
                        info.putExtra("uuid_key", msgInfo.getSchedules_uuid());
                        info.putExtra("couse_type_key", true);
                        info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(info);
                        break;
                    case 2:
                        //私教课
                        Intent coach_info = new Intent(context, CocachCouseInfoActivity.class);
                        // The private-class screen receives its uuid through a Bundle, under the
                        // same "uuid_key" name the other screens use as a plain extra.
                        Bundle bundle = new Bundle();
                        bundle.putString("uuid_key", msgInfo.getCourse_uuid());
                        coach_info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        coach_info.putExtras(bundle);
                        context.startActivity(coach_info);
                        break;
                    case 3:
                        //云端课程课程详情
                        Intent yunduan = new Intent(context, TeacherClassCouseActivity.class);
                        yunduan.putExtra("uuid_key", msgInfo.getClass_uuid());
                        yunduan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(yunduan);
                        break;
                }
                break;
            }

            default:
                break;
        }




    }

    /**
     * Dispatches a deep link from its parameter map. A missing jump_type and unknown codes are
     * ignored.
     */
    public static void jMLinkEventAction(Context context,Map<String,String> params) {
        // Keys are read with Map.get, so an absent key yields null, and where it is concatenated
        // into a URL the text "null" appears; e.g. a link without goodsId opens a page with
        // goodsId=null.
        String jump_type = params.get("jump_type");
        // This guard is needed because switching on a null String throws NullPointerException.
        if (jump_type == null) {return;}
        switch (jump_type) {
            case "32": //门店详情页
                Intent info = new Intent(context, StoresInfoActivity.class);
                info.putExtra("uuid_key", params.get("uuid"));
                info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(info);
                break;
            case "33": //进入购买会员卡页面
                Intent hyk = new Intent(context, WebViewActivity.class);
                // Unlike the home card purchase page, this one is keyed by the linked uuid and
                // store uuid and also carries the session token.
                hyk.putExtra("url", "https://m.studio.example/pages/mine/vip-pay/detail" + "?uuid=" + params.get("uuid") + "&lat=" + MMKVManager.getLatitude() + "&long=" + MMKVManager.getLongitude() + "&store_uuid=" + MMKVManager.getStoreUUid() + "&token=" + MMKVManager.getToken());
                hyk.putExtra("title", "购买会员卡");
                hyk.putExtra("not_add_h5", true);
                hyk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(hyk);
                break;

            case "23":  //进入视频详情
                Intent video = new Intent(context, VideoCouseInfoActivity.class);
                video.putExtra("uuid_key", params.get("uuid"));
                video.putExtra("store_id_key", params.get("storeId"));
                video.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(video);
                break;
            case "40": //进入社区文章
                // An is_video value of "1" opens the video article screen; any other value, or an
                // empty or missing one, opens the plain article screen with the same id.
                if (!TextUtils.isEmpty(params.get("is_video"))){
                    if (params.get("is_video").equals("1")){
                        Intent community = new Intent(context, ArticleDetailVideoGroupActivity.class);
                        community.putExtra("id",params.get("uuid"));
                        community.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(community);
                    }else {
                        Intent community = new Intent(context, ArticleDetailActivity.class);
                        community.putExtra("id",params.get("uuid"));
                        community.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(community);
                    }
                }else {
                    Intent community = new Intent(context, ArticleDetailActivity.class);
                    community.putExtra("id",params.get("uuid"));
                    community.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(community);
                }
                break;
            case "41": //进入社区话题
                Intent hotTopic = new Intent(context, HotTopicDetailActivity.class);
                hotTopic.putExtra("id",params.get("uuid"));
                hotTopic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(hotTopic);
                break;
            case "42": //进入社区个人页面
                Intent person = new Intent(context, PersonPageActivity.class);
                person.putExtra("id",params.get("uuid"));
                person.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(person);
                break;
            //落地页，主要用于商城商品详情跳转，通用组件
            case "35":
                // Opens the product page before handling the invite code, so the page opens
                // whether or not an invite is present.
                Intent j = new Intent(context,WebViewActivity.class);
                String url = "https://api.shop.studio.example/#/pages/goods/detail" + "?goodsId=" + params.get("goodsId");
                j.putExtra("url",url);
                j.putExtra("title","商品详情");
                j.putExtra("not_add_h5",true);
                // Only this shop page sets the "is_maill" extra as well as "not_add_h5".
                j.putExtra("is_maill",true);
                j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(j);
                String invite_code = params.get("invite_code");
                // Without an invite code the method returns; since nothing follows the switch,
                // this has the same effect as the break below.
                if (TextUtils.isEmpty(invite_code)) {return;}
                // Signed-in users bind the invite at once, and EmptyObserver discards the result;
                // otherwise the code is stored through MMKVManager instead.
                if (MMKVManager.isLogin()) {
                    new PublicController().bindInvite(invite_code).subscribe(new EmptyObserver());
                } else {
                    MMKVManager.saveSuperiorBindCode(invite_code);
                }
                break;
            case "25":
                // Codes 25, 20 and 34 open the private class, group class and class screens with
                // the same extras as CLASS_ABOUT_BEGIN push types 2, 1 and 3.
                Intent coach_info = new Intent(context, CocachCouseInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uuid_key", params.get("uuid"));
                coach_info.putExtras(bundle);
                coach_info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(coach_info);
                break;
            case "20":
                Intent yuyuekk = new Intent(context, GroupCouseActivity.class);
                yuyuekk.putExtra("uuid_key", params.get("uuid"));
                yuyuekk.putExtra("couse_type_key", true);
                yuyuekk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(yuyuekk);
                break;
            case "34":
                Intent m = new Intent(context,TeacherClassCouseActivity.class);
                m.putExtra("uuid_key", params.get("uuid"));
                m.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(m);
                break;
        }

    }

}
