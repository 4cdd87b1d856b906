/*
 * Shows a pager of media fragments, one per item with videos sorted ahead of the rest, plus
 * indicator dots and optional timed rotation. The style type and the auto-roll flag come from
 * attributes, and setAutoRoll can override the flag. initViewPage must run first, with an
 * AppCompatActivity as context, because it builds the fragment adapter and the pager listener that
 * loadingData and checkTag depend on. loadingData builds the fragments and dots, restarts the
 * timer if auto-roll is on and then updates the adapter. The timer is stopped on detach.
 */
package com.dk.yoga.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.bo.MultimediaBO;
import com.dk.yoga.databinding.ViewMultimediaBannerBinding;
import com.dk.yoga.fragment.couse.group.banner.MuitimediaFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultimediaBanner extends LinearLayout {

    private Handler mHandler = new Handler();
    /**
     * Counter used only by the timer; manual swipes do not change it.
     */
    private int position = 0;

    /**
     * Value 1 selects the group dot drawables; any other value selects the default ones.
     */
    private int type;
    /**
     * Checked only inside loadingData, so a change made through setAutoRoll takes effect on the
     * next load.
     */
    private boolean autoRoll;

    private ViewMultimediaBannerBinding bannerBinding;

    private FragmentAdapter fragmentAdapter;

    private Context context;

    public MultimediaBanner(@NonNull Context context) {
        // This constructor calls super directly, so type stays 0 and autoRoll false,
        // and context is only set later by initViewPage.
        super(context, null);
    }

    public MultimediaBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultimediaBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        // Reads index 23 as type and index 0 as autoRoll, which default to 0 and false when the
        // attributes are absent.
        type = array.getInteger(23, 0);
        autoRoll = array.getBoolean(0, false);

        this.context = context;
    }

    /**
     * The cast below requires context to be an AppCompatActivity, because the pages are fragments
     * managed by its support FragmentManager.
     */
    public void initViewPage(Context context) {
        // Overwrites context, which is what makes the one-argument constructor usable.
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_multimedia_banner, null, false);
        bannerBinding = DataBindingUtil.bind(view);

        fragmentAdapter = new FragmentAdapter(((AppCompatActivity) context).getSupportFragmentManager());
        bannerBinding.vpBanner.setAdapter(fragmentAdapter);

        bannerBinding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                checkTag(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        addView(view);
    }

    public void setAutoRoll(boolean autoRoll) {
        this.autoRoll = autoRoll;
    }

    public void loadingData(List<MultimediaBO> list) {
        // A null or empty list returns before anything is touched, so the previous pages and dots
        // stay as they were.
        if (list == null || list.isEmpty()) {
            return;
        }

        // The comparator ranks an item ahead whenever it is a video, which puts video pages first
        // so toVideoIndex can target page 0.
        Collections.sort(list, (o1, o2) -> o1.isVideo() ? -1 : 1);

        // 加载viewpage 的点
        bannerBinding.llBannerView.removeAllViews();
        // Fragments and dots are added at the same index, so the page index that checkTag receives
        // matches a dot.
        List<Fragment> fragments = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            fragments.add(MuitimediaFragment.newInstance(list.get(i)));

            ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner_tag, null, false);
            bannerBinding.llBannerView.addView(iv);

            if (i == 0) {
                if (type == 1) {
                    iv.setImageResource(R.drawable.shape_group_banner_tag);
                } else {
                    iv.setImageResource(R.drawable.drawable_banner_select_table);
                }
            } else {
                if (type == 1) {
                    iv.setImageResource(R.drawable.shape_group_banner_not_select);
                } else {
                    iv.setImageResource(R.drawable.drawable_banner_table);
                }
            }
        }

        // A single page shows no dots, and checkTag then finds no children to update.
        if (list.size() == 1) {
            bannerBinding.llBannerView.removeAllViews();
        }

        // Clearing any pending tick before posting keeps one timer running across reloads. The
        // first move comes after 1500 ms, and later moves follow every 3500 ms.
        mHandler.removeCallbacks(runnable);
        if (autoRoll) {
            mHandler.postDelayed(runnable, 1500);
        }
        fragmentAdapter.update(fragments);
    }

    /**
     * Wraps at the adapter count: with 3 pages, position runs 1, 2, 0. position is not reset on
     * reload, so if a new list has fewer pages, the next tick wraps to 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            position++;
            if (position >= fragmentAdapter.getCount()) {
                position = 0;
            }

            bannerBinding.vpBanner.setCurrentItem(position);
            mHandler.postDelayed(this, 3500);
        }
    };

    // 根据当前页更新指示点
    private void checkTag(int index) {
        int count = bannerBinding.llBannerView.getChildCount();

        for (int i = 0; i < count; i++) {
            if (index == i) {
                if (type == 1) {
                    ((ImageView) (bannerBinding.llBannerView.getChildAt(i))).setImageResource(R.drawable.shape_group_banner_tag);
                } else {
                    ((ImageView) (bannerBinding.llBannerView.getChildAt(i))).setImageResource(R.drawable.drawable_banner_select_table);
                }
            } else {
                if (type == 1) {
                    ((ImageView) (bannerBinding.llBannerView.getChildAt(i))).setImageResource(R.drawable.shape_group_banner_not_select);
                } else {
                    ((ImageView) (bannerBinding.llBannerView.getChildAt(i))).setImageResource(R.drawable.drawable_banner_table);
                }
            }
        }
    }

    /**
     * Page 0 holds a video whenever the loaded list contained one, because of the sort in
     * loadingData.
     */
    public void toVideoIndex() {
        bannerBinding.vpBanner.setCurrentItem(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only the pending tick is removed and the Handler is kept, so a later loadingData call
        // can start the timer again.
        mHandler.removeCallbacks(runnable);
    }
}
