/*
 * Sets up process-wide state at start: a static block makes every pull-to-refresh layout use a
 * Material header and a classic footer. MultiDex is installed as soon as the base context is
 * attached. onCreate stores the instance for global access and runs MMKV and app initialisation
 * only when SpUtils reports it is allowed.
 */
package com.dk.yoga;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDex;

import com.dk.yoga.util.AppInit;
import com.dk.yoga.util.SpUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;

public class MyApp extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null if called before the application has been
     * created.
     */
    private static MyApp myApp;
    public static final String UGLY_KEY = "YOUR_APP_ID";
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The static "nothing more to load" text is set every time a footer is created,
                // before the footer is built.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "我是有底线的噢〜";
                return new ClassicsFooter(context).setAccentColor(Color.parseColor("#8F99A3")).setDrawableSize(12);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing in attachBaseContext, before onCreate, makes classes from secondary dex files
        // loadable by the time onCreate and later code run.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        // MMKV setup and the other app initialisation are skipped entirely when SpUtils.isInit
        // returns false.
        if(SpUtils.isInit(this)) {
            MMKV.initialize(this);
            AppInit.appInitEvent(this);
        }
    }

    public static MyApp getInstance () {
        return myApp;
    }
}
