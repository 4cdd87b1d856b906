/*
 * Runs the app's third-party startup in order: JPush init and alias, the saved init flag, WeChat
 * registration, the Bugly upgrade listener, Bugly itself, then the JMLink SDK.
 */
package com.dk.yoga.util;

import android.content.Context;
import android.util.Log;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.util.Random;

public class AppInit {

    public static void appInitEvent( Context context) {
        // 调试日志开关,发布时请关闭日志
        JPushInterface.setDebugMode(false);
        // 初始化 JPush
        JPushInterface.init(context);
        // Only logged-in users get an alias, equal to their uuid; the sequence number passed is
        // random.
        if (MMKVManager.isLogin()){
            Log.d("设置别名",MMKVManager.getUserInfo().getUser_vo().getUuid());
            JPushInterface.setAlias(context,new Random().nextInt(),MMKVManager.getUserInfo().getUser_vo().getUuid());
        }
        // Saved before the WeChat and Bugly setup, so the flag is already written if a later step
        // throws.
        SpUtils.saveInitState(context);
        WxApiUtils.getInstance().regToWx(context);
        // Replaces the global upgrade listener; only the last one assigned takes effect, and Beta
        // takes it at init, so it is set before Bugly.init.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean b) {
                ToastUtils.toastMessage("应用更新成功");
            }

            @Override
            public void onUpgradeFailed(boolean b) {
                ToastUtils.toastMessage("应用更新失败");
            }

            @Override
            public void onUpgrading(boolean b) {
                ToastUtils.toastMessage("正在后台下载中");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                ToastUtils.toastMessage("下载完成");
            }

            // No toast when the check finds no newer version.
            @Override
            public void onUpgradeNoVersion(boolean b) {
            }
        };
        /*** 初始化 Bugly ***/
        Bugly.init(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        JMLinkAPI.getInstance().init(context); // 初始化 SDK
    }

}
