/*
 * Shows the privacy policy screen, giving BaseActivity only its layout and loading no data.
 */
package com.dk.yoga.activity.other;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityPrivacyAgreementBinding;

/**
 * 隐私政策
 */
public class PrivacyAgreementActivity extends BaseActivity<ActivityPrivacyAgreementBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    protected void initData() {
    }
}
