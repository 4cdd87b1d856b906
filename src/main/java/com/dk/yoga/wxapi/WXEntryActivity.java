/*
 * Hands each incoming intent to the WeChat SDK, which calls back onReq or onResp here. onResp
 * turns the answer into an EventBus event according to its type and then closes the screen.
 */
package com.dk.yoga.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dk.yoga.event.WxLoginEvent;
import com.dk.yoga.event.WxPayEvent;
import com.dk.yoga.event.WxShareResult;
import com.dk.yoga.util.WxApiUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录授权、分享、支付的回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiUtils.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent sent to an instance that is already
        // running.
        setIntent(intent);
        WxApiUtils.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            //授权成功才去登录，取消或拒绝不处理
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast is valid because the type is COMMAND_SENDAUTH; its code is what the
                // login event carries.
                EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) baseResp).code));
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Posted with no error code, so listeners learn only that the share returned.
            EventBus.getDefault().post(new WxShareResult());
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayEvent(baseResp.errCode == BaseResp.ErrCode.ERR_OK, baseResp.errStr));
        }
        // Runs for every response, matched or not, so the activity closes once the SDK has
        // answered.
        finish();
    }
}
