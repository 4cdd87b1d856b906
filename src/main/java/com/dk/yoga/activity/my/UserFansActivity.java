/*
 * Two-tab pager for a user's follow list and fans list, titled with the user's name from the
 * launching Intent. FROM_TAG picks the tab selected at start. ChangeFansNumberEvent posts from the
 * event bus update the tab labels with counts.
 */
package com.dk.yoga.activity.my;

import androidx.fragment.app.Fragment;

import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityUserFansBinding;
import com.dk.yoga.event.ChangeFansNumberEvent;
import com.dk.yoga.fragment.my.FansFragment;
import com.dk.yoga.fragment.my.FocusFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFansActivity extends BaseActivity<ActivityUserFansBinding> {
    public static final String FROM_TAG = "from_tag";
    public static final String USER_ID_KEY = "user_id_key";
    public static final String USER_NAME_KEY = "user_name_key";
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected String getTitleName() {
        // Intent extras are required: a launch without extras fails here when getExtras() returns
        // null.
        return getIntent().getExtras().getString(USER_NAME_KEY);
    }

    @Override
    protected void initView() {
        // List order fixes tab indexes: 0 is FocusFragment and 1 is FansFragment, matching the
        // titles array and the FROM_TAG values.
        fragmentList.add(new FocusFragment());
        fragmentList.add(new FansFragment());
        String[] titles = new String[]{"关注","粉丝"};
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList,titles);
        binding.vpView.setAdapter(fragmentAdapter);
        binding.xtab.setupWithViewPager(binding.vpView);

        // getInt returns 0 when FROM_TAG is absent, so the first tab is selected. A value other
        // than 0 or 1 makes getTabAt return null and select() throws.
        binding.xtab.getTabAt(getIntent().getExtras().getInt(FROM_TAG)).select();
    }

    @Override
    protected boolean isEventBus() {
        // Returning true opts this screen into BaseActivity's event-bus handling, which
        // onMessageEvent relies on.
        return true;
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeFansNumberEvent changeFansNumberEvent) {
        // Position 0 relabels the first tab; any other position relabels the second. For example,
        // position 0 with number 12 gives "关注12".
        if(changeFansNumberEvent.getPosition() == 0){
            binding.xtab.getTabAt(0).setText("关注"+changeFansNumberEvent.getNumber());
        }else{
            binding.xtab.getTabAt(1).setText("粉丝"+changeFansNumberEvent.getNumber());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fans;
    }
}
