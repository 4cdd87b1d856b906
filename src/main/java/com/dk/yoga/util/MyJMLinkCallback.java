/*
 * Receives JMLink callbacks: a non-null parameter map has each key and value logged and is then
 * passed, together with the context given at construction, to ClickEventAction.jMLinkEventAction.
 * A non-null deep link is routed through JMLinkAPI's router. Either argument may be null, and each
 * is handled independently of the other.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkCallback;

import java.util.Map;

public class MyJMLinkCallback implements JMLinkCallback {

    private Context context;

    public MyJMLinkCallback(Context context) {
        this.context = context;
    }

    @Override
    public void execute(Map<String, String> params, Uri deepLink) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Log.d("KeyKey", "Key:" + entry.getKey());
                Log.d("KeyKey", "Key:" + entry.getValue());
            }
            ClickEventAction.jMLinkEventAction(context,params);
        }
        if (deepLink != null) {
            JMLinkAPI.getInstance().router(deepLink);
        }
    }

}
