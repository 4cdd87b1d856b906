/*
 * Shows two community pages in a swipeable pager under two tab headers, and keeps the header
 * highlight in step with the page on screen. initView builds the pager with the find page at index
 * 0 and the list page at index 1, and highlights the find tab. initData moves to the page index
 * passed in the intent. Tab taps and swipes both go through changeTag, so the selected tab always
 * gets the bold, larger text.
 */
package cn.tellazo.coach.activity.community;

import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.tellazo.coach.fragment.CommunityFindFragment;
import cn.tellazo.coach.fragment.CommunityListFragment;

import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityAllCommunityBinding;

import java.util.ArrayList;
import java.util.List;

public class AllCommunityActivity extends BaseActivity<ActivityAllCommunityBinding> {

    /**
     * Page index from the intent extra "position", 0 (the find page) when the extra is absent.
     */
    private int position = 0;

    @Override
    protected void initView() {
        // Page 0 is the one shown until another page is selected, so its tab is highlighted first.
        changeTag(R.id.ll_find);
        // List order fixes the page indices (0 find, 1 list), which the listener and click
        // handlers rely on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CommunityFindFragment.newInstance());
        fragmentList.add(CommunityListFragment.newInstance("", true));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                fragmentList);
        binding.vpPager.setAdapter(fragmentAdapter);
        binding.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping maps the page index back to its tab, so headers change the same way as
                // on a tap; any other index leaves them unchanged.
                switch (position) {
                    case 0:
                        changeTag(R.id.ll_find);
                        break;
                    case 1:
                        changeTag(R.id.ll_mine);
                        break;
                    default:
                        break;
                }
            }
        });
        // With only two pages, a limit of 2 keeps the other page alive offscreen.
        binding.vpPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        // For example, an extra of 1 moves to the list page, and the page listener then highlights
        // the mine tab.
        binding.vpPager.setCurrentItem(position);
    }

    @Override
    protected void onClick() {
        // The tab is highlighted here and again by the page listener when the page changes;
        // repeating it has no extra effect.
        binding.llFind.setOnClickListener(v -> {
            changeTag(R.id.ll_find);
            binding.vpPager.setCurrentItem(0);
        });

        binding.llMine.setOnClickListener(v -> {
            changeTag(R.id.ll_mine);
            binding.vpPager.setCurrentItem(1);
        });
    }

    /**
     * The chosen tab gets bold 18sp text and the other normal 16sp; any other id changes nothing.
     */
    private void changeTag(int id) {
        switch (id) {
            case R.id.ll_find:
                binding.llFind.setSelected(true);
                binding.llMine.setSelected(false);
                binding.tvFind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvFind.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                binding.tvMine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case R.id.ll_mine:
                binding.llFind.setSelected(false);
                binding.llMine.setSelected(true);
                binding.tvFind.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvFind.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.tvMine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_community;
    }

}
