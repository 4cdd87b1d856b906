/*
 * Scans QR codes with a camera view, or decodes a picture picked from the album, and routes each
 * decoded string through onScanQRCodeSuccess. When the screen was opened with fromWebview, the raw
 * text goes back as the activity result. Otherwise JSON with a type opens a community or user
 * page. An http link is checked for a jt query parameter and sent to jumpToDestination, and any
 * other link opens in a web view. Destinations that need a login save their code in jumpTypeInt
 * and open LoginActivity. The login EventBus event then resumes them using the scanned text kept
 * in scanContent.
 */
package com.dk.yoga.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.model.TypeIdBean;
import cn.tellazo.coach.utils.StringUtils;

import com.dk.yoga.R;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.MallController;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.databinding.ActivityScanBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.CustomLinkMovementMethod;
import com.dk.yoga.util.FileUtils;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.MyImageEngine;
import com.dk.yoga.util.OnCLickUtils;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.google.gson.Gson;
import com.huantansheng.cameralibrary.util.LogUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫一扫
 */
public class ScanActivity extends BaseActivity<ActivityScanBinding> implements QRCodeView.Delegate {
    /**
     * Extra key for the raw scanned text returned with RESULT_OK to the caller.
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    public static final int REQUEST_CODE = 10989;

    private StoresController storesController;
    private MallController mallController;

    /**
     * Holds the last decoded text. The login event handler and the page jumps later re-read their
     * query parameters from it.
     */
    private String scanContent; // 扫描内容
    private String picPath; // 选中图片的路径
    private boolean fromWebview;
    /**
     * 登录后待跳转的类型，1.健康档案页面;2.课程预约签到页面;4.提测记录页面;10.绑定上级邀请码
     */
    private int jumpTypeInt = -1;

    @Override
    protected void initView() {
        // This activity is the scanner's delegate, so results and brightness changes arrive in the
        // callbacks below.
        binding.zbarview.setDelegate(this);
        binding.zbarview.startCamera();
        binding.zbarview.startSpotAndShowRect();

        storesController = new StoresController();
        mallController = new MallController();

        binding.ivCamera.setOnClickListener(v -> {
            // 选择图片
            startCamera();
        });
    }

    @Override
    protected String getTitleName() {
        return "扫一扫";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected boolean isEventBus() {
        // Registers for EventBus so that onLoginStatusChangeEvent receives login results after
        // LoginActivity is started from here.
        return true;
    }

    @Override
    protected void initData() {
        // Read once from the intent; when true, every decoded text is returned to the caller
        // instead of being routed.
        fromWebview = getIntent().getBooleanExtra("fromWebview", false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and scanning are started again on each onStart, because onStop stops the
        // camera while the screen is hidden.
        binding.zbarview.startCamera();
        binding.zbarview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        binding.zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.zbarview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("AAA", "SCAN RESULT " + result);
        // Empty text only shows a toast; scanContent keeps its earlier value and nothing is
        // returned.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.toastMessage("未能识别二维码");
            return;
        }

        scanContent = result;
        vibrate();
        // In webview mode the text is passed back as the result without any parsing.
        if (fromWebview) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_EXTRA_KEY_QR_SCAN, result);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }else {
            try {
                // Gson throws for text that is not a JSON object, such as a plain URL, and that
                // sends control to the catch block below.
                TypeIdBean typeIdBean = new Gson().fromJson(result, TypeIdBean.class);
                if (typeIdBean != null) {
                    if (!TextUtils.isEmpty(typeIdBean.type)) {
                        // Only "communityDetail" and "userDetail" lead anywhere; an empty type or
                        // any other type leaves this screen open with no action.
                        if (typeIdBean.type.equals("communityDetail")) {
                            //打开社区详情
                            Intent intent = new Intent(this, CommunityActivity.class);
                            intent.putExtra("id", typeIdBean.uuid);
                            startActivity(intent);
                            finish();
                        }else if (typeIdBean.type.equals("userDetail")) {
                            //打开用户主页
                            Intent intent = new Intent(this, PersonPageActivity.class);
                            intent.putExtra("id", typeIdBean.uuid);
                            startActivity(intent);
                            finish();
                        }
                    }
                }else {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_EXTRA_KEY_QR_SCAN, result);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                }

            } catch (Exception e) {
                // 非JSON内容，按链接处理
                if(result.contains("http")) {
                    try {
                        URL url = new URL(result);
                        String query = url.getQuery(); // 获取查询字符串
                        Log.e("aaa", "query = " + query);
                        if (!TextUtils.isEmpty(query)) {
                            String[] paramsStr = query.split("&");
                            String jumpType = "";
                            boolean hasJumpType = false;
                            if(paramsStr != null && paramsStr.length > 0) {
                                // 跳转类型参数
                                String expectedValue = "jt=";
                                for (String str: paramsStr) {
                                    if(str.contains(expectedValue)) {
                                        jumpType = str.replace("jt=", "");
                                        hasJumpType = true;
                                        break;
                                    }
                                }
                                if(hasJumpType) {
                                    jumpToDestination(jumpType, result);
                                }else {
                                    //跳转网页
                                    WebViewActivity.start(this, result, "", true);
                                    finish();
                                }
                            }else {
                                WebViewActivity.start(this, result, "", true);
                                finish();
                            }
                        }else {
                            // A link with no query string also just opens in the web view.
                            WebViewActivity.start(this, result, "", true);
                            finish();
                        }
                    } catch (MalformedURLException x) {
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_EXTRA_KEY_QR_SCAN, result);
                        setResult(RESULT_OK, intent);
                        onBackPressed();
                    }
                }else {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_EXTRA_KEY_QR_SCAN, result);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                }
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark hint is added once as an extra line and removed by cutting the text at the
        // hint's start. For example, "Align the code" becomes "Align the code" plus the hint on a
        // new line, and goes back to "Align the code" when the scene is bright.
        String message = binding.tvMessage.getText().toString();
        if (isDark) {
            if (!message.contains("\n环境过暗，请打开闪光灯")) {
                binding.tvMessage.setText(message + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (message.contains("\n环境过暗，请打开闪光灯")) {
                message = message.substring(0, message.indexOf("\n环境过暗，请打开闪光灯"));
                binding.tvMessage.setText(message);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms to confirm a successful decode.
        vibrator.vibrate(200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChangeEvent(LoginStateChangeEvent event) {
        if(event.isLogin()) {
            //登录完成后继续之前的跳转：1.健康档案页面;2.课程预约签到页面;4.提测记录页面;10.上级邀请码
            switch (jumpTypeInt) {
                case 1:
                    //检测是否已经显示过健康档案协议弹窗
                    if (!MMKVManager.isHealthDocumentDialogShowed()) {
                        //未显示过 显示用户协议弹窗
                        showAgreementDialog();
                    } else {
                        jumpToHarkDevicePage();
                    }
                    break;
                case 2:
                    jumpToBookingCoursePage();
                    break;
                case 4:
                    jumpToHealthReportPage();
                    break;
                case 10:
                    bindSuperior(scanContent);
                    break;
            }
        }
    }

    //打开相册（可拍照）选择图片识别二维码
    private void startCamera() {
        // Opens the album with the camera option and lets the user pick one uncropped-size-limited
        // image: no compression, cropping enabled. The chosen file is decoded by the scan view,
        // and its text comes back through the same delegate callback as camera scans.
        EasyPhotos.createAlbum(this, true, MyImageEngine.getMyImageEngine())
                .setCount(1)
                .filter(Type.image())
                .isCompress(false)
                .isCrop(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalPhoto) {
                        if(!paths.isEmpty()) {
                            picPath = paths.get(0);
                            if(picPath.startsWith("content://")) {
                                picPath = FileUtils.getRealPathFromUri(ScanActivity.this, Uri.parse(picPath));
                            }
                            Log.e("aaaa", "picPath = " + picPath);
                            binding.zbarview.showScanRect();
                            binding.zbarview.decodeQRCode(picPath);
                        }
                    }
                });
    }

    /**
     * 根据二维码，跳转到对应页面
     * @param jumpType 二维码中的jt标识
     * @param localUrl 扫描二维码得到的URL
     */
    private void jumpToDestination(String jumpType, String localUrl) {
        /*
         *  跳转类型，1.健康档案页面;
         *  2.课程预约签到页面;
         *  3、5.按store_uuid选择门店;
         *  4.提测记录页面;
         *  10:上级邀请码
         */
        LogUtil.e("aaa", "jump type = " + jumpType);
        // Each gated case treats a user as logged in only when stored user info exists with a
        // non-empty user_uuid. Otherwise it records the case in jumpTypeInt and opens
        // LoginActivity with "from" set to true.
        UserInfoModel userInfo = MMKVManager.getUserInfo();
        try {
            // The URL is parsed again here only to read store_uuid for cases 3 and 5; a malformed
            // URL just logs the exception and does nothing.
            String query = new URL(localUrl).getQuery();
            String[] params = query.split("&");
            switch (jumpType) {
                case "1":
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_uuid())) {
                        //如果已经登录，检测是否已经显示过健康档案协议弹窗
                        if (!MMKVManager.isHealthDocumentDialogShowed()) {
                            //未显示过 显示用户协议弹窗
                            showAgreementDialog();
                        } else {
                            jumpToHarkDevicePage();
                        }
                    } else {
                        jumpTypeInt = 1;
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("from", true);
                        startActivity(intent);
                    }
                    break;
                case "2":
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_uuid())) {
                        jumpToBookingCoursePage();
                    } else {
                        jumpTypeInt = 2;
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("from", true);
                        startActivity(intent);
                    }
                    break;
                case "3":
                case "5":
                    String storeUuid = "";
                    // For "jt=3&store_uuid=abc" the piece starting with "store_uuid=" gives "abc".
                    // With no such piece the request is skipped and the scanner stays open.
                    for (String param : params) {
                        if (param.startsWith("store_uuid=")) {
                            storeUuid = param.replace("store_uuid=", "");
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(storeUuid)) {
                        storesController.storesInfo(storeUuid)
                                .doOnNext(storeItemModel -> {
                                    // A found store is saved as the recommended store and
                                    // announced by two events before the scanner closes; a failed
                                    // request only closes the scanner.
                                    MMKVManager.saveRecommendStores(storeItemModel);
                                    EventBus.getDefault().post(new StoresSelectEvent(storeItemModel, 0));
                                    EventBus.getDefault().post(new NavigationActionEvent(1));
                                    onBackPressed();
                                }).compose(bindToLife())
                                .doOnError(throwable -> {
                                    onBackPressed();
                                })
                                .subscribe(new EmptyObserver<>());
                    }
                    break;
                case "4":
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_uuid())) {
                        jumpToHealthReportPage();
                    } else {
                        jumpTypeInt = 4;
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("from", true);
                        startActivity(intent);
                    }
                    break;
                case "10":
                    String superiorCode = StringUtils.readValueFromUrlStrByParamName(localUrl, "user_invite_code");
                    // The invite code is saved before the login check, so it is already stored if
                    // the user has to log in first.
                    MMKVManager.saveSuperiorCode(superiorCode);
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getUser_uuid())) {
                        bindSuperior(localUrl);
                    } else {
                        jumpTypeInt = 10;
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("from", true);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private void bindSuperior(String localUrl) {
        // The phone comes from the saved user info, or from the second saved profile when that one
        // is empty; both must exist, because getPhone is called on them directly.
        String superiorCode = StringUtils.readValueFromUrlStrByParamName(localUrl, "user_invite_code");
        String currentPhone = MMKVManager.getUserInfo().getPhone();
        if (TextUtils.isEmpty(currentPhone)) {
            currentPhone = MMKVManager.getMineUserInfo().getPhone();
        }
        //有邀请码才绑定上级
        if(!TextUtils.isEmpty(superiorCode)) {
            mallController.bindSuperior(superiorCode, currentPhone)
                    .doOnNext(setSuperiorResp -> {
                        // A response type other than 1 shows its remark, when there is one, as a
                        // toast. In every response the saved invite code is then cleared and the
                        // scanner closes.
                        if (setSuperiorResp.type != 1) {
                            //返回了提示内容则直接提示
                            if (!TextUtils.isEmpty(setSuperiorResp.remark)) {
                                ToastUtils.toastMessage(setSuperiorResp.remark);
                            }
                        }
                        //绑定后置空上级
                        MMKVManager.saveSuperiorCode("");
                        onBackPressed();
                    }).compose(bindToLife())
                    .doOnError(throwable -> {
                        onBackPressed();
                    })
                    .subscribe(new EmptyObserver<>());
        }else {
            // With no user_invite_code in the URL nothing is sent and the scanner just closes.
            onBackPressed();
        }
    }


    /**
     * 显示用户协议弹窗
     */
    private void showAgreementDialog() {
        DialogBuilder dialogBuilder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_agreement)
                .confirmText("同意并继续")
                .cancleText("不同意")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        /*点击同意并继续后记录
                         * 已显示健康档案协议弹窗*/
                        MMKVManager.healthDocumentDialogShowed();
                        jumpToHarkDevicePage();
                    }

                    @Override
                    public void cancle() {
                        //关闭当前页面
                        finish();
                    }
                }).build();
        CentralMessageDialog dialog = new CentralMessageDialog(this, dialogBuilder);
        dialog.show();

        // The text view is looked up only after show(), once the dialog's layout is in place.
        TextView tvAgreement = dialog.findViewById(R.id.tv_agreement);
        String message = tvAgreement.getText().toString();
        SpannableString spannableString = new SpannableString(message);
        // The offsets are fixed character ranges in the layout's agreement text, 5 to 12 and 14 to
        // 19 since the end index is exclusive. They must be changed if that text changes, or the
        // colour and links will cover the wrong words.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F55566")), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F55566")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The agreement page opens only when OnCLickUtils.isClick() returns true; the
                // highlight is made transparent on each handled click.
                if (OnCLickUtils.isClick()) {
                    //设置TextView的ClickableSpan不可点击后的背景颜色
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                    WebViewActivity.start(ScanActivity.this,
                            "https://m.studio-app.example/pages/mine/setting/content?token=&type=user_agreement",
                            "用户服务协议");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link text is drawn in color_56 with no underline.
                ds.setColor(getResources().getColor(R.color.color_56));
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (OnCLickUtils.isClick()) {
                    //设置TextView的ClickableSpan不可点击后的背景颜色
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                    WebViewActivity.start(ScanActivity.this,
                            "https://m.studio-app.example/pages/mine/setting/content?token=&type=privacy_agreement",
                            "隐私政策");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_56));
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        // The clickable spans cover the same two ranges as the colour spans, so each coloured
        // phrase opens its own document.
        spannableString.setSpan(clickableSpan, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableString);
        //设置内容可点击
        tvAgreement.setMovementMethod(CustomLinkMovementMethod.getInstance());
        //设置TextView的ClickableSpan不可点击后的背景颜色
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 跳转健康档案页面，带上二维码中的参数
     */
    private void jumpToHarkDevicePage() {
        try {
            // The page address is a fixed page path plus the scanned URL's query. For example, a
            // scan with "?jt=1&sn=9" yields that path followed by "?jt=1&sn=9".
            URL url = new URL(scanContent);
            String url1 = "https://m.studio-app.example/pagesA/hardware/index?" + url.getQuery();
            WebViewActivity.start(this, url1, "健康档案");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // The scanner closes even when the stored text is not a valid URL and no page was opened.
        finish();
    }

    /**
     * 跳转提测记录页面，带上二维码中的参数
     */
    private void jumpToHealthReportPage() {
        try {
            URL url = new URL(scanContent);
            // Same pattern as the method above, but with the report detail page and its title.
            String url1 = "https://m.studio-app.example/pagesA/hardware/detail?" + url.getQuery();
            WebViewActivity.start(this, url1, "提测记录");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        finish();
    }

    /**
     * 跳转课程预约签到页面，带上二维码中的参数
     */
    private void jumpToBookingCoursePage() {
        try {
            URL url = new URL(scanContent);
            // Same pattern again, with the course sign-in page. Its title is shown as the sign-in
            // scan page.
            String url1 = "https://m.studio-app.example/pages/mine/course/sign?" + url.getQuery();
            WebViewActivity.start(this, url1, "扫描签到");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        finish();
    }


}
