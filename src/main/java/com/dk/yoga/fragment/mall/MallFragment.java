/*
 * Shows the mall web page in a WebView and lets that page drive native features through a bridge
 * object registered as "androidJS". load() asks MallController for the config, records the home
 * host in mallHost and loads the home URL. The WebViewClient keeps only pages on that host inside
 * this WebView. The page calls JSBridge methods to share, pay, open native screens, read the token
 * or location, and pick and upload photos. Native code answers by running the page's functions
 * hd_set_token, ly_pay_result and hd_get_app_PhotoUrl_result, and EventBus events for navigation,
 * login and WeChat pay results start reloads and answers.
 */
package com.dk.yoga.fragment.mall;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.ArticleDetailVideoGroupActivity;
import cn.tellazo.coach.activity.community.HotTopicDetailActivity;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.activity.couse.classroom.TeacherClassCouseActivity;
import com.dk.yoga.activity.couse.privates.PirvateCoachCouseActivity;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.bo.H5GetLocationBO;
import com.dk.yoga.bo.H5ToClassBO;
import com.dk.yoga.controller.MallController;
import com.dk.yoga.controller.PublicController;
import com.dk.yoga.databinding.FragmentMallBinding;
import com.dk.yoga.event.HideTabBarEvent;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.event.WxPayEvent;
import com.dk.yoga.model.BuyVideoModel;
import com.dk.yoga.model.Js2AndroidAliPayModel;
import com.dk.yoga.model.Js2AndroidShareModel;
import com.dk.yoga.model.Js2AndroidWxPayModel;
import com.dk.yoga.model.MallModel;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.ShareXcxModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AliOssUtils;
import com.dk.yoga.util.AliUtils;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.MyImageEngine;
import com.dk.yoga.util.PermissionsUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.ViewUtils;
import com.dk.yoga.util.WxApiUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallFragment extends BaseFragment<FragmentMallBinding> {
    //商城controller
    private MallController mallController;
    //商城首页的域名
    private String mallHost;
    /**
     * Built while the fragment is created on the main thread, so it handles messages there.
     * uploadFileList sends the uploaded-file JSON through it, and it forwards that JSON to the
     * page whatever thread the upload finished on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = (String) msg.obj;
            hd_get_app_PhotoUrl_result(json);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NavigationActionEvent event) {
        // Only navigation type 7 fetches the config again and reloads the home page; other types
        // are ignored here.
        if (event.getNavigationType() == 7) {
            load();
        }
    }

    @Override
    protected void initView() {
        // JavaScript must be on for the bridge and the token calls to work, and DOM storage lets
        // setTokenToWebView write localStorage. LOAD_NO_CACHE makes every load go to the network.
        WebSettings settings = databing.wbView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        // 是否支持缩放操作
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // 是否显示缩放按钮
        settings.setDisplayZoomControls(false);
        // Replaces the whole default user agent, so the page sees exactly "android_app" and no
        // browser identifier.
        settings.setUserAgentString("android_app");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Page script reaches the JSBridge methods as window.androidJS.name(...). The WebView
        // calls them on its own background thread, which is why the bridge methods that touch
        // views post to wbView first.
        databing.wbView.addJavascriptInterface(new JSBridge(), "androidJS");

        databing.wbView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Each page start shows the loading dialog, and the callbacks below close it when
                // the page finishes or fails.
                showLoadingDialog();
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // 6.0以下执行
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }

                dismmisLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismmisLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Does not call super; it only closes the dialog opened in onPageStarted.
                dismmisLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 其他站点的页面在H5页面里打开，商城的JS接口只给商城自己的页面
                if (!TextUtils.equals(Uri.parse(url).getHost(), mallHost)) {
                    WebViewActivity.start(getContext(), url, "", true);
                    return true;
                }
                return false;
            }
        });
        databing.wbView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // PermissionRequest exists from API 21, so only there are all resources the page
                // asks for granted, with no prompt from this code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    request.grant(request.getResources());
            }
        });
    }

    @Override
    protected void initData() {
        // The controller must exist before load(), which uses it, and load() is called again by
        // the navigation event.
        mallController = new MallController();
        load();
    }

    private void load() {
        // The host is stored before loadUrl so that shouldOverrideUrlLoading already compares
        // against the new home host while the first page loads.
        mallController.mallConfig().doOnNext(mallModel -> {
            mallHost = Uri.parse(mallModel.getHome_url()).getHost();
            databing.wbView.loadUrl(mallModel.getHome_url());
        }).subscribe(new EmptyObserver<MallModel>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateChangeEvent event) {
        // On login the stored token is pushed into the page; on logout an empty string is pushed,
        // so the page's token becomes ''.
        if (event.isLogin()) {
            setTokenToWebView(MMKVManager.getToken());
        } else {
            setTokenToWebView("");
        }
    }

    //拼接H5分享url
    private String checkShareH5Url(String uuid) {
        // Builds the web share link from a fixed page plus the item uuid and the current user's
        // uuid. For example, uuid "abc" and user "u1" add "?uuid=abc&user_uuid=u1".
        String url = "";
        url = "https://m.mall-app.example/pages/share/vip-share";
        url += "?uuid=" + uuid + "&user_uuid=" + MMKVManager.getUserInfo().getUser_uuid();
        return url;
    }

    //拼接小程序url
    private String checkShareXcxUrl(String uuid) {
        // Same pattern for the mini-program path: uuid "abc" and user "u1" give
        // "/pages/mine/vip-pay/detail?uuid=abc&user_uuid=u1", which is used as the content of a
        // ShareXcxModel.
        String path = "";
        path = "/pages/mine/vip-pay/detail";
        path += "?uuid=" + uuid + "&user_uuid=" + MMKVManager.getUserInfo().getUser_uuid();
        return path;
    }


    /**
     * 设置token
     */
    private void setTokenToWebView(String token) {
        // Hands the token over twice: first it is written to localStorage under the key 'token',
        // then the page's hd_set_token function is called with it. From KitKat on,
        // evaluateJavascript runs the script in the current page without a reload. On older
        // versions a javascript: URL is loaded and the page reloaded; only those versions use the
        // longer function string.
        if (null != databing.wbView) {
            String strfunction = "window.localStorage.setItem('token','" + token + "'); ";
            String function = "javascript:(function({ var localStorage = window.localStorage; localStorage.setItem('token','" + token + "'); })()";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databing.wbView.evaluateJavascript(strfunction, null);
            } else {
                databing.wbView.loadUrl(function);
                databing.wbView.reload();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databing.wbView.evaluateJavascript("javascript:hd_set_token('" + token + "')", null);
            } else {
                databing.wbView.loadUrl("javascript:hd_set_token('" + token + "')");
                databing.wbView.reload();
            }
        }
    }

    /**
     * 支付结果 传1表示成功，0表示失败
     */
    private void ly_pay_result(String payState) {
        // Runs the page's ly_pay_result with "1" or "0". Both WeChat pay events and the shop
        // Alipay flow end here.
        if (null != databing.wbView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databing.wbView.evaluateJavascript("javascript:ly_pay_result('" + payState + "')", null);
            } else {
                databing.wbView.loadUrl("javascript:ly_pay_result('" + payState + "')");
                databing.wbView.reload();
            }
        }
    }

    /**
     * 返回云在线照片链接
     */
    private void hd_get_app_PhotoUrl_result(String json) {
        // The uploaded-file JSON is passed to the page function as a single quoted string
        // argument, so the page must parse it itself.
        if (null != databing.wbView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databing.wbView.evaluateJavascript("javascript:hd_get_app_PhotoUrl_result('" + json + "')", null);
            } else {
                databing.wbView.loadUrl("javascript:hd_get_app_PhotoUrl_result('" + json + "')");
                databing.wbView.reload();
            }
        }
    }

    /**
     * 微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageShowEvent(WxPayEvent event) {
        // WeChat payment ends asynchronously: the event's code is shown as a toast, then its state
        // becomes "1" or "0" for the page.
        ToastUtils.toastMessage(event.getCode());
        ly_pay_result(event.isState() ? "1" : "0");
    }

    // 发起权限请求
    private void requestPermissions() {
        // Collects only the storage and camera permissions not yet granted; when none are missing,
        // the album opens at once without a request.
        List<String> strings = new ArrayList<>();
        RxPermissions rxPermissionsActivity = new RxPermissions(this);
        if (!rxPermissionsActivity.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            strings.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!rxPermissionsActivity.isGranted(Manifest.permission.CAMERA)) {
            strings.add(Manifest.permission.CAMERA);
        }
        if (!rxPermissionsActivity.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            strings.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (strings.isEmpty()) {
            startCamera();
            return;
        }
        // PermissionsUtils.checkPermissions turns the missing list into the array to request, and
        // that array goes to onStartPermisson together with the original list.
        Observable.create((ObservableOnSubscribe<String[]>) emitter -> PermissionsUtils.checkPermissions(strings, emitter)).doOnNext(permissionsToRequest -> {
            onStartPermisson(permissionsToRequest, strings);
        }).subscribe(new EmptyObserver<>());
    }

    private void onStartPermisson(String[] permissionsToRequest, List<String> strings) {

        // 通过RxPermissions，发起权限请求，判断用户是否授权
        RxPermissions rxPermissionsActivity = new RxPermissions(this);
        // RxPermissions.request emits one combined boolean that is true only when every requested
        // permission is granted. On denial, the original missing list goes to
        // PermissionsUtils.refusedPermissions after the toast.
        rxPermissionsActivity.request(permissionsToRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    ToastUtils.toastMessage("您未授予该应用相关权限，请进入手机应用设置界面，赋予相关权限");
                })
                .doOnNext(granted -> {
                    if (granted) {
                        //获取权限后要做的事
                        startCamera();

                    } else {
                        //失败
                        ToastUtils.toastMessage("您拒绝了上传照片所需对应的权限");
                        PermissionsUtils.refusedPermissions(strings);
                    }
                }).subscribe(new EmptyObserver<>());
    }

    /**
     * Opens the EasyPhotos album with the camera entry shown, images only, at most 9 picks and
     * compression on. An empty result or a cancel uploads nothing, so the page then gets no photo
     * callback.
     */
    private void startCamera() {
        //选择照片
        EasyPhotos.createAlbum(this, true, MyImageEngine.getMyImageEngine())
                .setCount(9)//参数说明：最大可选数9张
                .filter(Type.image())
                .isCompress(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                        if (!paths.isEmpty()) {
                            uploadFileList(paths);
                        }
                    }
                });
    }

    /**
     * 上传文件到阿里云
     */
    private void uploadFileList(List<String> strings) {
        // The dialog shown here is closed by the closeLoadingDialog transformer. The OSS config is
        // fetched first and then all paths are uploaded in one uploadFile call. bindToLife ties
        // the chain to the fragment's lifecycle, and the resulting list is turned into JSON and
        // sent to the page through the handler.
        showLoadingDialog();
        PublicController controller = new PublicController();
        controller.getAliOssConfigWeb()
                .flatMap(aliOssModel -> AliOssUtils.getInstance(aliOssModel).uploadFile(strings))
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(list -> {
                    Gson gson = new Gson();
                    String json = gson.toJson(list);
                    Message m = new Message();
                    m.obj = json;
                    handler.sendMessage(m);
                })
                .subscribe(new EmptyObserver<>());
    }

    public class JSBridge {

        /**
         * h5分享
         */
        @JavascriptInterface
        public void LYH5ShowAppShare(String sharecontent) {
            // The dialog is built inside post because bridge calls arrive off the main thread. The
            // cast requires the fragment to be hosted by MainActivity.
            Gson gson = new Gson();
            Js2AndroidShareModel js2AndroidShareModel = gson.fromJson(sharecontent, Js2AndroidShareModel.class);

            databing.wbView.post(() -> {
                CentralMessageDialog shareDialog = ViewUtils.shareDialog(((MainActivity) getActivity()));
                // The first option sends a mini-program style share through requestShareFriend:
                // the thumbnail bytes load on the io thread, and the page-supplied path, not a
                // built link, is used as content.
                shareDialog.findViewById(R.id.tv_share_weixin).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Observable.create((ObservableOnSubscribe<byte[]>) emitter -> LoadIamgeUtil.loadNetworkImage2BitmapMax128(emitter, js2AndroidShareModel.getImg()))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .map(bs -> {
                                            ShareXcxModel shareModel2 = new ShareXcxModel();
                                            shareModel2.setDesBit(bs);
                                            shareModel2.setTitle(js2AndroidShareModel.getTitle());
                                            shareModel2.setContent(js2AndroidShareModel.getPath());
                                            return shareModel2;
                                        })
                                        .doOnNext(shareModel -> WxApiUtils.getInstance().requestShareFriend(shareModel))
                                        .subscribe(new EmptyObserver<>());
                            }
                        }
                );
                // Here map sits before subscribeOn and observeOn, so the bitmap load and model
                // building both run on the io thread. Only requestShare runs on the main thread.
                // The page's content field becomes the key and its link the share content.
                shareDialog.findViewById(R.id.tv_share_friend).setOnClickListener(
                        view -> Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, js2AndroidShareModel.getImg()))
                                .map(bitmap -> {
                                    ShareModel shareModel = ShareModel.builder()
                                            .title(js2AndroidShareModel.getTitle())
                                            .key(js2AndroidShareModel.getContent())
                                            .content(js2AndroidShareModel.getLink())
                                            .img(bitmap).build();
                                    return shareModel;
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(shareModel -> WxApiUtils.getInstance().requestShare(shareModel))
                                .subscribe(new EmptyObserver<>())
                );
            });
        }

        /**
         * h5分享小程序
         */
        @JavascriptInterface
        public void LYH5ShowAppShare_WechatSession(String sharecontent) {
            // Shares straight to a mini-program with no dialog; unlike the dialog option, the
            // content is the path that checkShareXcxUrl builds from the uuid.
            Gson gson = new Gson();
            Js2AndroidShareModel js2AndroidShareModel = gson.fromJson(sharecontent, Js2AndroidShareModel.class);
            Observable.create((ObservableOnSubscribe<byte[]>) emitter -> LoadIamgeUtil.loadNetworkImage2BitmapMax128(emitter, js2AndroidShareModel.getImg()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(bs -> {
                        ShareXcxModel shareModel2 = new ShareXcxModel();
                        shareModel2.setDesBit(bs);
                        shareModel2.setTitle(js2AndroidShareModel.getTitle());
                        shareModel2.setContent(checkShareXcxUrl(js2AndroidShareModel.getUuid()));
                        return shareModel2;
                    })
                    .doOnNext(shareModel -> WxApiUtils.getInstance().requestShareFriend(shareModel))
                    .subscribe(new EmptyObserver<>());
        }

        /**
         * h5分享好友
         */
        @JavascriptInterface
        public void LYH5ShowAppShare_WechatTimeLine(String sharecontent) {
            // Falls back field by field: an empty img uses image, and an empty title or content
            // uses name. For example, {"image":"p","name":"Yoga","uuid":"abc"} loads image p, sets
            // both title and key to "Yoga", and links to the share page for uuid abc.
            Gson gson = new Gson();
            Js2AndroidShareModel js2AndroidShareModel = gson.fromJson(sharecontent, Js2AndroidShareModel.class);
            Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, TextUtils.isEmpty(js2AndroidShareModel.getImg()) ? js2AndroidShareModel.getImage() : js2AndroidShareModel.getImg()))
                    .map(bitmap -> {
                        ShareModel shareModel = ShareModel.builder()
                                .title(TextUtils.isEmpty(js2AndroidShareModel.getTitle()) ? js2AndroidShareModel.getName() : js2AndroidShareModel.getTitle())
                                .key(TextUtils.isEmpty(js2AndroidShareModel.getContent()) ? js2AndroidShareModel.getName() : js2AndroidShareModel.getContent()).content(checkShareH5Url(js2AndroidShareModel.getUuid()))
                                .img(bitmap).build();
                        return shareModel;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(shareModel -> WxApiUtils.getInstance().requestShare(shareModel))
                    .subscribe(new EmptyObserver<>());
        }

        /**
         * 分享h5好友
         */
        @JavascriptInterface
        public void ShowAppShare_WechatTimeLine(String sharecontent) {
            // Same web share as the method above but with no fallbacks: img, title and content are
            // used as they arrive.
            Gson gson = new Gson();
            Js2AndroidShareModel js2AndroidShareModel = gson.fromJson(sharecontent, Js2AndroidShareModel.class);
            Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, js2AndroidShareModel.getImg()))
                    .map(bitmap -> {
                        ShareModel shareModel = ShareModel.builder().title(js2AndroidShareModel.getTitle()).key(js2AndroidShareModel.getContent()).content(checkShareH5Url(js2AndroidShareModel.getUuid())).img(bitmap).build();
                        return shareModel;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(shareModel -> WxApiUtils.getInstance().requestShare(shareModel))
                    .subscribe(new EmptyObserver<>());
        }

        /**
         * 支付宝支付
         */
        @JavascriptInterface
        public void LYAliPay(String aliPay) {
            // AliUtils.pay runs on the io thread with the order string from getResult. On success
            // the main thread loads the submit-result page, carrying the token, user uuid,
            // type=pay, alternate field, order uuid and store uuid as query parameters. A failure
            // only shows the error message.
            Gson gson = new Gson();
            Js2AndroidAliPayModel js2AndroidAliPayModel = gson.fromJson(aliPay, Js2AndroidAliPayModel.class);
            Observable.create((ObservableOnSubscribe<String>) emitter -> AliUtils.pay(getActivity(), js2AndroidAliPayModel.getResult(), emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(s -> {

                        String url = "https://m.mall-app.example/pages/submit-result";

                        url += "?token=" + MMKVManager.getToken() + "&user_uuid=" + MMKVManager.getUserInfo().getUser_uuid() + "&type=pay" + "&alternateField=" + js2AndroidAliPayModel.getAlternate_field() + "&uuid=" + js2AndroidAliPayModel.getUuid() + "&store_uuid=" + js2AndroidAliPayModel.getStore_uuid();
                        databing.wbView.loadUrl(url);
                    })
                    .doOnError(throwable -> ToastUtils.toastMessage(throwable.getMessage()))
                    .subscribe(new EmptyObserver<>());
        }

        /**
         * 微信支付
         */
        @JavascriptInterface
        public void LYWechatPay(String sharecontent) {
            // Copies the page's WeChat order fields into a BuyVideoModel and starts payment on the
            // bridge thread. The result does not come back here but through WxPayEvent, which
            // reaches the page via ly_pay_result.
            Gson gson = new Gson();
            Js2AndroidWxPayModel js2AndroidWxPayModel = gson.fromJson(sharecontent, Js2AndroidWxPayModel.class);
            BuyVideoModel buyVideoModel = BuyVideoModel.builder()
                    .partner_id(js2AndroidWxPayModel.getPartnerId()).prepay_id(js2AndroidWxPayModel.getPrepayId())
                    .nonce_str(js2AndroidWxPayModel.getNonceStr()).time_stamp(js2AndroidWxPayModel.getTimeStamp())
                    .pay_sign(js2AndroidWxPayModel.getSign()).sign_type(js2AndroidWxPayModel.getSign())
                    .build();
            WxApiUtils.getInstance().requestPay(buyVideoModel);
        }

        /**
         * 商店微信支付
         */
        @JavascriptInterface
        public void ly_shop_wetchat_pay(String jsonValue) {
            // Same mapping and call as LYWechatPay, under the name the shop pages use; the result
            // again returns through WxPayEvent.
            Gson gson = new Gson();
            Js2AndroidWxPayModel model = gson.fromJson(jsonValue, Js2AndroidWxPayModel.class);
            BuyVideoModel buyVideoModel = BuyVideoModel.builder()
                    .partner_id(model.getPartnerId()).prepay_id(model.getPrepayId())
                    .nonce_str(model.getNonceStr()).time_stamp(model.getTimeStamp())
                    .pay_sign(model.getSign()).sign_type(model.getSign())
                    .build();
            WxApiUtils.getInstance().requestPay(buyVideoModel);
        }

        /**
         * 商店支付宝支付
         */
        @JavascriptInterface
        public void ly_shop_alipay_pay(String jsonValue) {
            // Unlike LYAliPay, this version does not navigate. Success reports "1" and any error
            // reports "0" to the page through ly_pay_result.
            Gson gson = new Gson();
            Js2AndroidAliPayModel model = gson.fromJson(jsonValue, Js2AndroidAliPayModel.class);
            Observable.create((ObservableOnSubscribe<String>) emitter -> AliUtils.pay(getActivity(), model.getResult(), emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(s -> {
                        ly_pay_result("1");
                    })
                    .doOnError(throwable -> ly_pay_result("0"))
                    .subscribe(new EmptyObserver<>());
        }

        /**
         * 查看店铺详情(h5传参)
         */
        @JavascriptInterface
        public void LYH5LookStoreDetail(String shop_uuid) {
            // The argument is a plain uuid string, not JSON, and is passed on as the "uuid_key"
            // extra.
            Intent intent = new Intent(getContext(), StoresInfoActivity.class);
            intent.putExtra("uuid_key", shop_uuid);
            startActivity(intent);
        }

        /**
         * 跳转到私教课程
         */
        @JavascriptInterface
        public void ToCoachUser(String uuid) {
            // The uuid goes in a Bundle under "uuid_key" for the private coach course screen.
            Intent intent = new Intent(getContext(), PirvateCoachCouseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("uuid_key", uuid);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 跳转到课程详情
         */
        @JavascriptInterface
        public void LYH5LookClassDetail(String json) {
            // Of the parsed H5ToClassBO only the uuid is used to open the class detail screen.
            Gson gson = new Gson();
            H5ToClassBO h5ToClassBO = gson.fromJson(json, H5ToClassBO.class);
            TeacherClassCouseActivity.toTeacherClassInfoActivity(getContext(), h5ToClassBO.getUuid());
        }

        /**
         * 话题或文章详情
         */
        @JavascriptInterface
        public void LYToTopicOrArticleDetail(String type, String uuid, int video_group_type) {
            // type must not be null, since equals is called on it. Type "2" opens an article, as
            // the video group screen when video_group_type is 1 and otherwise the plain one. Any
            // other type opens a hot topic. The uuid always goes under "id".
            Intent intent;
            if (type.equals("2")) {
                if (video_group_type == 1) {
                    intent = new Intent(getContext(), ArticleDetailVideoGroupActivity.class);
                } else {
                    intent = new Intent(getContext(), ArticleDetailActivity.class);
                }
            } else {
                intent = new Intent(getContext(), HotTopicDetailActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", uuid);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 返回token或者跳转登录界面
         */
        @JavascriptInterface
        public void hd_get_app_token() {
            // When logged in, the token is pushed on the main thread. Otherwise LoginActivity
            // opens with "from" set to true, and the page gets no token from this call.
            if (MMKVManager.isLogin()) {
                databing.wbView.post(() -> setTokenToWebView(MMKVManager.getToken()));
            } else {
                databing.wbView.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("from", true);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    }
                });
            }
        }

        /**
         * 返回token
         */
        @JavascriptInterface
        public void hd_get_app_token_Nologin() {
            // Unlike hd_get_app_token, nothing happens when the user is not logged in, so the page
            // is not sent to login.
            if (MMKVManager.isLogin()) {
                databing.wbView.post(() -> setTokenToWebView(MMKVManager.getToken()));
            }
        }

        /**
         * 隐藏或显示底部导航栏
         */
        @JavascriptInterface
        public void ly_hide_app_tabbar(int state) {
            // The int is sent on as a string inside a HideTabBarEvent, so 1 arrives as "1" for
            // whoever hides or shows the tab bar.
            EventBus.getDefault().post(new HideTabBarEvent("" + state));
        }

        /**
         * 获取当前经纬度
         */
        @JavascriptInterface
        public String getLocationXY() {
            // The return value goes straight back to the calling script. An empty string means
            // both stored coordinates are empty. If only one is set, JSON is still returned with
            // the other empty: latitude "31.2" and an empty longitude give both fields, one blank.
            String lon = MMKVManager.getLongitude();
            String lat = MMKVManager.getLatitude();
            String sta = "";
            if (TextUtils.isEmpty(lat) && TextUtils.isEmpty(lon)) {
                return sta;
            } else {
                H5GetLocationBO h5GetLocationBO = H5GetLocationBO
                        .builder()
                        .latitude(lat)
                        .longitude(lon)
                        .build();
                Gson gson = new Gson();
                String jsonStr = gson.toJson(h5GetLocationBO);
                return jsonStr;
            }
        }

        /**
         * 上传照片
         */
        @JavascriptInterface
        public void hd_get_app_PhotoUrl() {
            // Posted to the main thread because permission dialogs and the album need it. The
            // uploaded URLs come back later through hd_get_app_PhotoUrl_result, not as a return
            // value.
            databing.wbView.post(() -> {
                requestPermissions();
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected boolean isEventBus() {
        // Returning true opts this fragment into EventBus, so the @Subscribe methods above get
        // navigation, login and WeChat pay events.
        return true;
    }
}
