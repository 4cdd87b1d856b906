/*
 * Hosts the booked-course screen as three tabs over a view pager: booked, signed in and cancelled.
 * FragmentAdapter gets fragments and tab titles as parallel lists, so the fragment list and the
 * title array must keep the same order and length.
 */
package com.dk.yoga.activity.couse.have;

import androidx.fragment.app.Fragment;

import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityHaveCouseBinding;
import com.dk.yoga.fragment.couse.have.CancleCouseFragment;
import com.dk.yoga.fragment.couse.have.SiginCouseFragment;
import com.dk.yoga.fragment.couse.have.SubCouseFragment;

import java.util.ArrayList;
import java.util.List;

/*****
 * 类描述：已约课程
 * ****/
public class HaveCouseActivity extends BaseActivity<ActivityHaveCouseBinding> {
    private List<Fragment> fragmentList = new ArrayList<>();
    @Override
    protected void initView() {
        fragmentList.add(new SubCouseFragment());
        fragmentList.add(new SiginCouseFragment());
        fragmentList.add(new CancleCouseFragment());
        String [] strings ={"已预约","已签到","已取消"};
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList,strings);
        binding.vpView.setAdapter(fragmentAdapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild the other fragments.
        binding.vpView.setOffscreenPageLimit(3);
        binding.xtab.setupWithViewPager(binding.vpView);
        // The tabs take their titles from the pager's adapter, so this runs after
        // setupWithViewPager. It opens the screen on the first tab.
        binding.xtab.getTabAt(0).select();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_have_couse;
    }

    @Override
    protected String getTitleName() {
        return "已约课程";
    }

    @Override
    protected void initData() {

    }
}
