// Stand-in for JMLink's JMLinkAPI (cn.jiguang.sdk:jmlink, not served; the real SDK resolves links on JiGuang's servers).
// Routes a link to the default callback with the link's own query parameters and no further deep link.
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class JMLinkAPI {

    private static final JMLinkAPI instance = new JMLinkAPI();

    private Context context;
    private JMLinkCallback defaultCallback;

    public static JMLinkAPI getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerDefault(JMLinkCallback callback) {
        defaultCallback = callback;
    }

    public void router(Uri uri) {
        if (defaultCallback == null || uri == null) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        defaultCallback.execute(params, null);
    }

    public void routerV2(Uri uri) {
        router(uri);
    }
}
