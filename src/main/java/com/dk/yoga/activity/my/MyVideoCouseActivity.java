/*
 * Shows the user's video courses in two tabs, purchased and expired. Each tab is a fragment paged
 * by a ViewPager with a tab strip, and this activity loads no data itself.
 */
package com.dk.yoga.activity.my;

import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityMyVideoCouseBinding;
import com.dk.yoga.fragment.my.HaveBuyVideoCouseFragment;
import com.dk.yoga.fragment.my.OverdueVideoCouseFragment;

import java.util.Arrays;

public class MyVideoCouseActivity extends BaseActivity<ActivityMyVideoCouseBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_video_couse;
    }

    @Override
    protected String getTitleName() {
        return "我的视频";
    }

    @Override
    protected void initView() {
        // The fragment list and the title array must stay in the same order, because index 0 is
        // the purchased tab and index 1 is the expired tab.
        fragmentAdapter = new FragmentAdapter(
                getSupportFragmentManager()
                , Arrays.asList(new HaveBuyVideoCouseFragment(), new OverdueVideoCouseFragment())
                , new String[]{"已购买", "过期"});
        binding.vpView.setAdapter(fragmentAdapter);
        // A limit of 2 keeps both fragments alive when switching tabs, so neither is rebuilt.
        binding.vpView.setOffscreenPageLimit(2);
        binding.xtab.setupWithViewPager(binding.vpView);
    }

    @Override
    protected void initData() {

    }

    FragmentAdapter fragmentAdapter;
}
