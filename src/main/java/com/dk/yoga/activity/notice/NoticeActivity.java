/*
 * Notification centre with three paged tabs: dynamic messages, system notices and course
 * reminders. The tab to show first can be chosen through SELECT_POSITION_KEY in the launching
 * Intent.
 */
package com.dk.yoga.activity.notice;

import androidx.fragment.app.Fragment;

import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityNoticeBinding;
import com.dk.yoga.fragment.notice.CouseNoticeFragment;
import com.dk.yoga.fragment.notice.DynamicNoticeFragment;
import com.dk.yoga.fragment.notice.SystemNoticeFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity<ActivityNoticeBinding> {
    public final static String SELECT_POSITION_KEY = "select_position_key";
    private FragmentAdapter fragmentAdapter;
    private int selectPosition;

    @Override
    protected void initView() {
        List<Fragment> list = new ArrayList<>();
        list.add(new DynamicNoticeFragment());
        list.add(new SystemNoticeFragment());
        list.add(new CouseNoticeFragment());
        // The adapter is stored in a field because initData reads its count, so initView must run
        // before initData.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), list, new String[]{"动态消息", "系统通知", "课程提醒"});
        binding.vpView.setAdapter(fragmentAdapter);
        // A limit of 3 is at least the page count, so all three fragments stay alive while the
        // user switches tabs.
        binding.vpView.setOffscreenPageLimit(3);
        binding.xtab.setupWithViewPager(binding.vpView);
    }

    @Override
    protected void initData() {
        // getInt yields 0 when the key is absent, so the first tab is the default. The count check
        // below leaves the pager unchanged for a position of 3 or more.
        selectPosition = getIntent().getExtras().getInt(SELECT_POSITION_KEY);
        if (fragmentAdapter.getCount() > selectPosition) {
            binding.vpView.setCurrentItem(selectPosition);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected String getTitleName() {
        return "通知";
    }
}
