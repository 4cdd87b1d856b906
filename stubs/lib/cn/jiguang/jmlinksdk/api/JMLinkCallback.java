// Stand-in for JMLink's JMLinkCallback (cn.jiguang.sdk:jmlink, not served).
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

public interface JMLinkCallback {

    void execute(Map<String, String> params, Uri deepLink);
}
