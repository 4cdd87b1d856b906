/*
 * Screen that shows one text taken from its launching Intent. BaseActivity reads the title from a
 * second extra when it sets up the title bar.
 */
package com.dk.yoga.activity.couse.group;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityCouseIntroduceBinding;

/**
 * 上课指南
 */
public class CouseintroduceActivity extends BaseActivity<ActivityCouseIntroduceBinding> {

    @Override
    protected void initData() {
        binding.tvGuideInfo.setText(getIntent().getStringExtra("guide_info_key"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_couse_introduce;
    }

    @Override
    protected String getTitleName() {
        // Returns null when the extra is absent, which leaves the title text empty.
        return getIntent().getStringExtra("guide_info_title_key");
    }
}
