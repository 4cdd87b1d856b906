// Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush, not served; the real SDK needs jcore's native code and JiGuang's servers).
// Keeps the state the app sets (init, alias); no message is ever pushed from a server.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static Context context;
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * The sequence is ignored here; JPush sends it back with the alias result.
     */
    public static void setAlias(Context c, int sequence, String a) {
        alias = a;
    }
}
