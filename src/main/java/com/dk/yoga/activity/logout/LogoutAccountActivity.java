/*
 * Account-settings screen that starts account deletion. The next button requires the risk checkbox
 * and then opens LogoutAccountFillnCodeActivity for SMS verification, while an entry opens the
 * privacy policy in a WebView.
 */
package com.dk.yoga.activity.logout;

import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityLogoutBinding;
import com.dk.yoga.util.ToastUtils;

public class LogoutAccountActivity extends BaseActivity<ActivityLogoutBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected String getTitleName() {
        return "账号设置";
    }

    @Override
    protected void initView() {
        findViewById(R.id.view_line).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick() {
        binding.tvNext.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Without the risk checkbox checked, only a toast is shown and deletion does not
                // start.
                if (!binding.cbView.isChecked()) {
                    ToastUtils.toastMessage("请确保你已了解相关政策及风险");
                    return;
                }
                toLogoutAccount();
            }
        });
        binding.tvAgreementEntry.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                WebViewActivity.start(LogoutAccountActivity.this, "https://m.studio.example/pages/mine/setting/content?token=&type=privacy_agreement", "隐私政策", true);
            }
        });
    }

    private void toLogoutAccount() {
        // This screen stays open beneath the code-entry screen.
        toActivity(LogoutAccountFillnCodeActivity.class, -1);
    }
}
