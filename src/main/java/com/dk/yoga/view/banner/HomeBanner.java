/*
 * Wraps a third-party Banner carousel and a row of dot images into one layout, with the style
 * chosen by an integer attribute read at construction. initViewPage inflates one of two layouts
 * and must run before loadingData, since it is the only place the carousel and dot row are
 * assigned. loadingData binds a list of banner models, routes taps either to the banner action or
 * to the login screen, and builds one dot per item. Page changes then re-highlight the dots
 * through checkTag, and detaching destroys the carousel.
 */
package com.dk.yoga.view.banner;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dk.yoga.R;
import com.dk.yoga.activity.login.LoginActivity;
import com.dk.yoga.adapter.BannerImageAdapter;
import com.dk.yoga.model.BannersModel;
import com.dk.yoga.util.ClickEventAction;
import com.dk.yoga.util.MMKVManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class HomeBanner extends LinearLayout {

    /**
     * Value 1 selects the group layout and group dot drawables; any other value selects the
     * default ones.
     */
    private int type;

    private Banner banner;
    private LinearLayout llBannerView;

    private Context context;

    private BannerImageAdapter bannerImageAdapter;

    public HomeBanner(Context context) {
        this(context, null);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    public HomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Banner);

        // Reads the integer at index 23 of the Banner styleable; it falls back to 0 when the
        // attribute is absent or attrs is null.
        type = array.getInteger(23, 0);
    }

    /**
     * Each call inflates and adds another child layout and reassigns both fields to the newest
     * one.
     */
    public void initViewPage() {
        View view;
        if (type == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.view_banner_group, null, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.view_banner, null, false);
        }

        banner = view.findViewById(R.id.banner);
        llBannerView = view.findViewById(R.id.ll_banner_view);

        addView(view);
    }

    public void loadingData(List<BannersModel> list) {
        if (list == null) {
            return;
        }

        // The adapter receives the same type, so the pages and the dots follow one style.
        bannerImageAdapter = new BannerImageAdapter(list, type);
        banner.setUserInputEnabled(true);
        banner.isAutoLoop(true);
        banner.setBannerRound(context.getResources().getDimension(R.dimen.sw_8dp));
        banner.setBannerGalleryEffect(0, 0, 10);
        banner.setAdapter(bannerImageAdapter, true);

        // The tap position indexes the list captured by this call. Logged-out users are sent to
        // LoginActivity with "from" set to true instead of running the banner action.
        banner.setOnBannerListener((data, position) -> {
            if (MMKVManager.isLogin()) {
                ClickEventAction.homeBannersAction(context, list.get(position));
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("from", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot row in step with whichever page the carousel now shows.
                checkTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.start();

        // Builds one dot per item, with the first highlighted because the carousel starts on the
        // first page. The row is cleared first so reloading does not pile up dots, and an empty
        // list leaves no dots at all.
        int size = list.size();
        llBannerView.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner_tag, null, false);
            llBannerView.addView(iv);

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
    }

    /**
     * Selects the child at position and resets every other child; a position at or beyond the
     * child count leaves all dots unselected.
     */
    private void checkTag(int position) {
        int count = llBannerView.getChildCount();
        for (int i = 0; i < count; i++) {
            if (position == i) {
                if (type == 1) {
                    ((ImageView) (llBannerView.getChildAt(i)))
                            .setImageResource(R.drawable.shape_group_banner_tag);
                } else {
                    ((ImageView) (llBannerView.getChildAt(i)))
                            .setImageResource(R.drawable.drawable_banner_select_table);
                }
            } else {
                if (type == 1) {
                    ((ImageView) (llBannerView.getChildAt(i)))
                            .setImageResource(R.drawable.shape_group_banner_not_select);
                } else {
                    ((ImageView) (llBannerView.getChildAt(i)))
                            .setImageResource(R.drawable.drawable_banner_table);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // banner stays null if initViewPage never ran, and destroy releases the carousel once the
        // view leaves its window.
        if (banner != null) {
            banner.destroy();
        }
    }
}
