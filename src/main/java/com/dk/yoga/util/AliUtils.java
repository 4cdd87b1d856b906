/*
 * Wraps the Alipay SDK's authorization and payment calls, which return a result map synchronously,
 * and reports the outcome to an RxJava emitter. A success value goes through onNext, and the
 * listed failure statuses become errors with user-facing messages.
 */
package com.dk.yoga.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.dk.yoga.model.AliPayRelustModel;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Emitter;

import java.util.Map;

public class AliUtils {


    public static void openAuthScheme(Emitter<String> emitter, String authInfo, Activity activity){
        AuthTask authTask=new AuthTask(activity);
        Map<String,String> result=authTask.authV2(authInfo, true);
        String resultStatus = result.get("resultStatus");
        // On status 9000 the "result" string is split on '&', and the first item containing
        // auth_code yields the text after '='; for example, "success=true&auth_code=abc" emits
        // "abc". If no item matches, nothing is emitted.
        if (TextUtils.equals(resultStatus, "9000")) {
            String resultInfo = result.get("result");
            String[] resultInfos=resultInfo.split("&");
            for (String item:  resultInfos){
                if(item.contains("auth_code")){
                    emitter.onNext(item.split("=")[1]);
                    break;
                }
            }
            return;
        }
        // Statuses other than 9000, 4000, 6001 and 6002 fall through with no signal to the
        // emitter.
        switch (resultStatus){
            case "4000":
                emitter.onError(new Throwable("系统异常。"));
                break;
            case "6001":
                emitter.onError(new Throwable("用户取消。"));
                break;
            case "6002":
                emitter.onError(new Throwable("网络连接出错。"));
                break;
        }

    }

    /**
     * Formats each bundle entry as "key=>value" on its own line, or returns "null" for a null
     * bundle.
     */
    private static  String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key: bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * 支付宝支付业务
     * @param activity
     * @param url
     */
    public static void pay(Activity activity, String url , Emitter<String> emitter) {
        PayTask alipay = new PayTask(activity);
        Log.d("AliPay",url);
        Map<String, String> result = alipay.payV2(url, true);
        String resultStatus=result.get("resultStatus");
        Log.d("AliPay","resultStatus:"+ resultStatus);
        // Both 9000 and 8000 are parsed as results; the emitted value is the auth_app_id from the
        // pay response JSON, and a result that parses to null errors with the status code as its
        // message.
        if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")) {
            String resultInfo = result.get("result");
            AliPayRelustModel model=new Gson().fromJson(resultInfo,AliPayRelustModel.class);
            if (null!=model)
                emitter.onNext(model.getAlipay_trade_app_pay_response().getAuth_app_id());
            else
                emitter.onError(new Throwable(resultStatus));
            return ;
        }
        Log.d("AliPay","code:"+ resultStatus);
        switch (resultStatus){
            case "4000":
                emitter.onError(new Throwable("订单支付失败。"));
                break;
            case "5000":
                emitter.onError(new Throwable("重复支付！"));
                break;
            case "6001":
                emitter.onError(new Throwable("用户取消。"));
                break;
            case "6002":
                emitter.onError(new Throwable("网络连接出错。"));
                break;
        }
    }
}
