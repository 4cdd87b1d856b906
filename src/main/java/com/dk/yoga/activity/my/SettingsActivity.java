/*
 * Settings menu screen: each row opens a sub-settings activity or a web page through
 * WebViewActivity. All wiring happens in onClick, and initData only creates the MyController that
 * getAboutLajia needs for its request. Every listener is a CustomOnClickListener, so behaviour
 * goes in onClickNext and not in onClick.
 */
package com.dk.yoga.activity.my;

import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.MyController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivitySettingsBinding;
import com.dk.yoga.rxjava.EmptyObserver;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> {
    private MyController controller;

    @Override
    protected void onClick() {
        // The system, notice, account and feedback rows all open their screens through toActivity
        // with the same -1 second argument; only the target class differs.
        binding.llSystemSettings.setOnClickListener(new CustomOnClickListener(){
            @Override
            public void onClickNext(View view) {
                toActivity(SystemSettingsActivity.class, -1);
            }
        });
        binding.llNoticeSettings.setOnClickListener(new CustomOnClickListener(){
            @Override
            public void onClickNext(View view) {
                toActivity(MessageNoticeSettingsActivity.class, -1);
            }
        });
        binding.llAccountSettings.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                toActivity(AccountSettingsActivity.class, -1);
            }
        });
        binding.llAbout.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                // About and FAQ pass a URL and a page title; the user-agreement row below also
                // passes a trailing true, so it uses a different WebViewActivity.start overload.
                WebViewActivity.start(SettingsActivity.this, "https://m.app-host.example/pages/mine/setting/content?type=about","关于示例应用");
            }
        });
        binding.llUserAgexxx.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                WebViewActivity.start(SettingsActivity.this, "https://m.app-host.example/pages/mine/setting/agreement","用户协议",true);

            }
        });
        binding.llFaq.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                WebViewActivity.start(SettingsActivity.this, "https://m.app-host.example/pages/mine/setting/question","常见问题");
            }
        });
        binding.llFeedback.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View view) {
                toActivity(FeedbackActivity.class, -1);
            }
        });
    }

    @Override
    protected void initData() {
        // The controller is created here and not at field declaration, so getAboutLajia relies on
        // initData having run first.
        controller = new MyController();
    }

    /**
     * Shows the loading dialog before the request, then lets the closeLoadingDialog transformer
     * end it. Each emitted string goes to WebViewActivity.startContent as page content rather than
     * as a URL.
     */
    private void getAboutLajia() {
        showLoadingDialog();
        controller.aboutLajia()
                .compose(bindToLife())
                .compose(closeLoadingDialog())
                .doOnNext(s -> WebViewActivity.startContent(this,s,"关于示例应用"))
                .subscribe(new EmptyObserver<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected String getTitleName() {
        return "设置";
    }
}
