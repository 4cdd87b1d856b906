/*
 * Wraps the WeChat OpenSDK behind a lazily created singleton. regToWx creates and registers the
 * IWXAPI; the login, pay and share methods each fill one request object and pass it to
 * api.sendReq. regToWx must run before any request method, because api stays null until then and
 * sendReq would throw NullPointerException. Each share wraps a webpage or mini-program object in a
 * WXMediaMessage and sets the scene that decides where it is posted.
 */
package com.dk.yoga.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;

import com.dk.yoga.model.BuyVideoModel;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.ShareXcxModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiUtils {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static WxApiUtils wxApiUtils;
    private IWXAPI api;

    private WxApiUtils(){

    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each building an instance.
     */
    public static WxApiUtils getInstance(){
        if (wxApiUtils==null){
            synchronized (MapUtils.class){
                if (wxApiUtils==null){
                    wxApiUtils = new WxApiUtils();
                }
            }
        }
        return wxApiUtils;
    }

    /**
     * Each call replaces api and adds another broadcast receiver on the given context.
     */
    public void regToWx(Context context){
        //true表示校验签名
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID,true);
        //将app_id注册到微信中
        api.registerApp(WX_APP_ID);
        //收到微信的刷新广播时重新将app_id注册到微信中
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public IWXAPI getApi(){
        return api;
    }

    /**
     * 请求授权
     */
    public void requestLogin(){
        // WeChat returns the state value unchanged in the auth response, so the callback can match
        // it to this request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "YoGa";
        api.sendReq(req);
    }

    /**
     * 请求支付
     */
    public void requestPay(BuyVideoModel buyVideoModel){
        // Every field except appId and the fixed package value Sign=WXPay is copied from
        // BuyVideoModel. The pay_sign value covers these fields, so they are passed through
        // unchanged.
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = buyVideoModel.getPartner_id();
        req.prepayId = buyVideoModel.getPrepay_id();
        req.nonceStr = buyVideoModel.getNonce_str();
        req.timeStamp = buyVideoModel.getTime_stamp();
        req.packageValue = "Sign=WXPay";
        req.signType = buyVideoModel.getSign_type();
        req.sign  = buyVideoModel.getPay_sign();
        api.sendReq(req);
    }

    /**
     * 请求分享
     */
    public void requestShare(ShareModel shareModel){
        // The shared link comes from shareModel's content and the description from its key.
        // BitmapUtils turns the thumbnail bitmap into bytes, and WXSceneTimeline posts to Moments.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareModel.getContent();
        Log.d("webpageUrl", shareModel.getContent());
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareModel.getTitle();
        msg.description = shareModel.getKey();
        Bitmap thumb = shareModel.getImg();
        msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id, so two requests made in the same
        // millisecond share one id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 请求分享之朋友
     */
    public void requestShareToFriend(ShareModel shareModel){
        // This matches requestShare except for the scene: WXSceneSession sends the link to a chat.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareModel.getContent();
        Log.d("webpageUrl", shareModel.getContent());
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareModel.getTitle();
        msg.description = shareModel.getKey();
        Bitmap thumb = shareModel.getImg();
        msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 请求分享转发小程序
     */
    public void requestShareFriend(ShareXcxModel shareXcxModel){
        // The content string is used both as the fallback web page and as the mini-program page
        // path. The description repeats the title.
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgramObject.webpageUrl = shareXcxModel.getContent();
        //正式版:0，测试版:1，体验版:2
        miniProgramObject.miniprogramType = 2;
        //appid为小程序以gh_开头的原始ID
        miniProgramObject.userName = "gh_000000000000";
        //小程序页面路径
        miniProgramObject.path = shareXcxModel.getContent();

        //用WXMiniProgramObject的实例初始化WXMediaMessage对象，完成封装
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        //小程序消息title
        msg.title = shareXcxModel.getTitle();
        //小程序消息desc
        msg.description = shareXcxModel.getTitle();
        //小程序消息封面图片
        msg.thumbData = shareXcxModel.getDesBit();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //WXSceneSession 是分享到好友会话   WXSceneTimeline 是分享到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }
}
