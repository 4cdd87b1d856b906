/*
 * Opens either a web address or an HTML string in a WebView with JavaScript and DOM storage turned
 * on, and lets the page ask the app for a QR scan. The start overloads put the url, the title and
 * two flags into the Intent, while startContent puts an HTML string there instead. initData reads
 * whichever arrived, and content wins over url. When a page script calls
 * androidJS.hd_get_app_scan, the bridge opens ScanActivity for a result, and onActivityResult
 * passes the scanned text back to the page's hd_get_app_scan_result function.
 */
package com.dk.yoga.activity.other;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityWebviewBinding;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.WebviewAcitivitySoftInputHelper;

import org.json.JSONObject;

/**
 * H5页面
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    /**
     * The shorter overloads pass false for each flag they leave out, so by default a token is
     * added to the url.
     */
    public static void start(Context context, String url, String title) {
        start(context, url, title, false);
    }

    public static void start(Context context, String url, String title, boolean notAddH5) {
        start(context, url, title, notAddH5, false);
    }

    /**
     * With notAddH5 true, initData loads the url exactly as given.
     */
    public static void start(Context context, String url, String title, boolean notAddH5, boolean isMaill) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("not_add_h5", notAddH5);
        intent.putExtra("is_maill", isMaill);
        context.startActivity(intent);
    }

    /**
     * 显示富文本内容
     */
    public static void startContent(Context context, String content, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        WebviewAcitivitySoftInputHelper.assistActivity(this);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps navigation from links inside this WebView instead of handing
        // it to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // The bridge object is visible to page scripts under the name androidJS.
        binding.webView.addJavascriptInterface(new JSBridge(), "androidJS");
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            // Returning here means a content intent never needs a url extra.
            return;
        }
        String url = getIntent().getStringExtra("url");
        // 站内H5页面拼接token，外链等传了not_add_h5的不改动
        if (!getIntent().getBooleanExtra("not_add_h5", false)) {
            url += (url.contains("?") ? "&" : "?") + "token=" + MMKVManager.getToken();
        }
        binding.webView.loadUrl(url);
    }

    /**
     * 返回扫码结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the scanner request that carries data is passed to the
        // page.
        if (requestCode == ScanActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra(ScanActivity.INTENT_EXTRA_KEY_QR_SCAN);
            // The scanned text reaches the page as a quoted string literal, whatever it holds.
            binding.webView.evaluateJavascript("javascript:hd_get_app_scan_result(" + JSONObject.quote(result) + ")", null);
        }
    }

    public class JSBridge {

        /**
         * 扫一扫
         */
        @JavascriptInterface
        public void hd_get_app_scan() {
            // WebView runs JavascriptInterface methods on its own background thread, so posting to
            // the view moves the activity launch onto the UI thread.
            binding.webView.post(() -> {
                Intent intent = new Intent(WebViewActivity.this, ScanActivity.class);
                intent.putExtra("fromWebview", true);
                startActivityForResult(intent, ScanActivity.REQUEST_CODE);
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected String getTitleName() {
        // The title comes straight from the intent extra, so it is null when the caller set none.
        return getIntent().getStringExtra("title");
    }
}
