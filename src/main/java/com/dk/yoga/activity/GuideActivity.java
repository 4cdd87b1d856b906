/*
 * Runs the launch screen: it shows agreement dialogs when needed, then requests the switch config
 * and opens MainActivity. If SpUtils.isInit reports setup done, the config request starts at once.
 * Otherwise the agreement dialog is shown, and accepting either it or the follow-up dialog
 * initializes MMKV, runs AppInit.appInitEvent and registers the JMLink callback before making the
 * same request. In every path that proceeds, any data URI from the launching intent is passed to
 * JMLinkAPI 800 ms later. Declining both dialogs finishes the activity.
 */
package com.dk.yoga.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.controller.PublicController;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.AppInit;
import com.dk.yoga.util.CustomLinkMovementMethod;
import com.dk.yoga.util.MyJMLinkCallback;
import com.dk.yoga.util.OnCLickUtils;
import com.dk.yoga.util.SpUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.tencent.mmkv.MMKV;

public class GuideActivity extends AppCompatActivity {

    private ImageView ivView;
    /**
     * Assigned only in one of the three setup paths. getSwitchConfig dereferences it, so it must
     * be created before that call.
     */
    private PublicController publicController;
    /**
     * Data URI of the launching intent, captured in onCreate. It may be null, and each setup path
     * checks it before posting the routing call.
     */
    private Uri uri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        uri = getIntent().getData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ivView = findViewById(R.id.iv_view);
        initData();
    }

    protected void initData(){
        if (!SpUtils.isInit(this)){
            showAgreementDialog();
        }else {
            publicController = new PublicController();
            getSwitchConfig();
            if(uri != null){
                // postDelayed runs the routing on the main thread 800 ms later. By then the config
                // request may already have started MainActivity.
                ivView.postDelayed(()-> JMLinkAPI.getInstance().routerV2(uri), 800);
            }
        }
    }

    /**
     *  隐私协议弹框
     */
    private void showAgreementDialog() {
        DialogBuilder builder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_home_agreement)
                .confirmText("同意并继续")
                .cancleText("不同意")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        // On consent, MMKV is initialized first, before the controller, the config
                        // request and app init. In the already-initialized path none of this setup
                        // runs here.
                        MMKV.initialize(GuideActivity.this);
                        publicController = new PublicController();
                        getSwitchConfig();
                        AppInit.appInitEvent(GuideActivity.this);
                        // The default JMLink callback is registered before the delayed routing
                        // below is posted.
                        JMLinkAPI.getInstance().registerDefault(new MyJMLinkCallback(GuideActivity.this));
                        if(uri != null){
                            ivView.postDelayed(()-> JMLinkAPI.getInstance().routerV2(uri), 800);
                        }
                    }

                    @Override
                    public void cancle() {
                        // Declining does not exit. It opens a second dialog that offers one more
                        // chance to accept.
                        showMessageDialog();
                    }
                })
                .build();
        CentralMessageDialog dialog = new CentralMessageDialog(this, builder);
        dialog.show();
        TextView textView = dialog.findViewById(R.id.tv_agreement);
        String agreement = textView.getText().toString();
        SpannableString spannableString = new SpannableString(agreement);
        // Spans cover characters 5 to 12 and 14 to 19, since the end index is exclusive. The text
        // taken from the layout must be at least 20 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F55566")),
                5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F55566")),
                14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (OnCLickUtils.isClick()) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                    // Opens the user agreement page in WebViewActivity, titled from the string
                    // passed here.
                    WebViewActivity.start(GuideActivity.this, "https://m.studio-site.example/pages/mine/setting/content?token=&type=user_agreement", "用户服务协议",true);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the clickable text in color_56 and turns off the default link underline.
                ds.setColor(getResources().getColor(R.color.color_56));//需要的颜色
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (OnCLickUtils.isClick()) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                    WebViewActivity.start(GuideActivity.this, "https://m.studio-site.example/pages/mine/setting/content?token=&type=privacy_agreement", "隐私政策",true);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_56));//需要的颜色
                ds.setUnderlineText(false);
            }
        };
        // The clickable spans reuse the two ranges of the colored spans, so each colored run opens
        // its own page.
        spannableString.setSpan(agreementSpan, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // A TextView only passes taps to ClickableSpan objects when it has a link movement method,
        // so without this line the spans would not respond.
        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped span from flashing a selection color.
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 二次隐私协议弹框
     */
    private void showMessageDialog() {
        DialogBuilder builder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_permissions_message)
                .confirmText("同意并使用")
                .cancleText("不同意并退出")
                .message("不同意将无法使用我们的产品和服务，并会退出APP")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {
                        MMKV.initialize(GuideActivity.this);
                        publicController = new PublicController();
                        getSwitchConfig();
                        AppInit.appInitEvent(GuideActivity.this);
                        JMLinkAPI.getInstance().registerDefault(new MyJMLinkCallback(GuideActivity.this));
                        if(uri != null){
                            // Uses router rather than the routerV2 call of the first dialog, with
                            // the same 800 ms delay.
                            ivView.postDelayed(()-> JMLinkAPI.getInstance().router(uri), 800);
                        }
                    }

                    @Override
                    public void cancle() {
                        // Declining the second dialog closes the launch screen without ever
                        // requesting the config.
                        finish();
                    }
                })
                .build();
        new CentralMessageDialog(this,builder).show();
    }

    private void getSwitchConfig(){
        // Both success and error lead to MainActivity, so a failed config request never blocks
        // launch. The emitted config itself is not used here.
        publicController.getSwitchConfig()
                .doOnNext(configBO -> toMainActivity())
                .doOnError(throwable -> toMainActivity())
                .subscribe(new EmptyObserver<>());
    }

    protected void toMainActivity(){
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the launch screen, so pressing Back in MainActivity does not return to
        // it.
        finish();
    }
}
