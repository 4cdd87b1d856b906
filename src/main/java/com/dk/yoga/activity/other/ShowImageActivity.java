/*
 * Shows a swipeable, full-screen gallery of image URLs passed in the starting intent, opening on a
 * chosen page and keeping a "current/total" counter in step with the pager. A tap on any image
 * closes the screen.
 */
package com.dk.yoga.activity.other;

import androidx.viewpager.widget.ViewPager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.VpImageAdpter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityShowImageBinding;

import java.util.List;

public class ShowImageActivity extends BaseActivity<ActivityShowImageBinding> {

    //list_url 图片列表
    public static final String URL_LIST = "list_url";
    public static final String TITLE = "item_title";
    private List<String> list;
    private int position;

    private VpImageAdpter vpImageAdpter;

    @Override
    protected void initData() {
        // The URL list is required: list.size() is read directly below, so the caller must supply
        // URL_LIST.
        list = getIntent().getStringArrayListExtra(URL_LIST);
        // The start page uses the literal key "position", not a constant, and defaults to the
        // first image.
        position = getIntent().getIntExtra("position", 0);
        vpImageAdpter = new VpImageAdpter(this);
        vpImageAdpter.updateData(list);
        vpImageAdpter.setItemImageClick(view -> finish());
        // Keeping every page off-screen means all images stay loaded once created rather than
        // being rebuilt on swipe.
        binding.vpView.setOffscreenPageLimit(list.size());
        binding.vpView.setAdapter(vpImageAdpter);
        // The counter starts at "1/N"; if the start page is not the first, the setCurrentItem call
        // below fires onPageSelected and corrects it.
        binding.tvNumber.setText("1" + "/" + list.size());

        binding.vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Pages are zero-based, so page 2 of 5 shows "3/5".
                binding.tvNumber.setText(i + 1 + "" + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // This comes after the listener is added so that jumping to the start page updates the
        // counter.
        binding.vpView.setCurrentItem(position);
    }

    @Override
    protected boolean isBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }
}
