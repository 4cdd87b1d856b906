/*
 * Shows a small auto-rotating image pager with matching indicator dots for a login screen.
 * Construction inflates the layout, attaches the adapter and a page listener that re-highlights
 * dots, so loadingData can be called right away. loadingData fills the pager and dots, then starts
 * a self-reposting Runnable on the Handler that advances one page every 2.5 seconds. Detaching or
 * calling clear removes that Runnable and drops the Handler.
 */
package com.dk.yoga.view.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.VpImageAdpter;
import com.dk.yoga.databinding.ViewLoginBannerBinding;

import java.util.ArrayList;
import java.util.List;

public class LoginBanner extends LinearLayout {

    /**
     * The Handler runs the rotation; position is the timer's own page counter and is not updated
     * by manual swipes, so the next tick continues from the last timed page.
     */
    private Handler mHandler = new Handler();
    private int position = 0;

    private ViewLoginBannerBinding bannerBinding;

    private VpImageAdpter vpImageAdpter;

    private Context context;

    /**
     * The other two constructors delegate here, so every instance is inflated and wired during
     * construction.
     */
    public LoginBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViewPage();
    }

    public LoginBanner(@NonNull Context context) {
        this(context, null);
    }

    public LoginBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 1);
    }

    public void initViewPage() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_login_banner, null, false);
        bannerBinding = DataBindingUtil.bind(view);

        vpImageAdpter = new VpImageAdpter(context);
        bannerBinding.vpBanner.setAdapter(vpImageAdpter);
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

    /**
     * Three entries give three pages and three dots, with the first dot highlighted; the first
     * automatic move happens 2500 ms later.
     */
    public void loadingData() {
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        vpImageAdpter.updateData(list);

        for (int i = 0; i < list.size(); i++) {
            ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner_tag, null, false);
            bannerBinding.llBannerView.addView(iv);

            if (i == 0) {
                iv.setImageResource(R.drawable.drawable_login_banner_select_table);
            } else {
                iv.setImageResource(R.drawable.drawable_login_banner_table);
            }
        }

        mHandler.postDelayed(runnable, 2500);
    }

    /**
     * Wraps at the adapter count: with 3 pages, position runs 1, 2, 0, 1 and so on. It reposts
     * itself every 2500 ms until its callbacks are removed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            position++;
            if (position >= vpImageAdpter.getCount()) {
                position = 0;
            }

            bannerBinding.vpBanner.setCurrentItem(position);
            mHandler.postDelayed(this, 2500);
        }
    };

    // 根据当前页更新指示点
    private void checkTag(int index) {
        int count = bannerBinding.llBannerView.getChildCount();

        for (int i = 0; i < count; i++) {
            // Only the dot whose index matches the selected page gets the selected drawable; all
            // others are reset.
            if (index == i) {
                ((ImageView) bannerBinding.llBannerView.getChildAt(i)).setImageResource(R.drawable.drawable_login_banner_select_table);
            } else {
                ((ImageView) bannerBinding.llBannerView.getChildAt(i)).setImageResource(R.drawable.drawable_login_banner_table);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removing the callbacks stops the loop, and nulling the Handler means rotation cannot
        // resume on this instance.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler = null;
        }
    }

    /**
     * Stops the rotation exactly as detaching does, for callers that need it stopped while the
     * view is still attached.
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler = null;
        }
    }
}
