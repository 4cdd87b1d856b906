/*
 * Gives typed access to twenty-seven views of the activity_cocah_couse_info layout. These include
 * a SmartRefreshLayout, an AppBarLayout, a MultimediaBanner, a RadioGroup, three RadioButtons, a
 * RecyclerView, a ScaleRatingBar and several TextViews and LinearLayouts. Callers get an instance
 * through the static inflate or bind methods. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to deprecated overloads, which call
 * ViewDataBinding with R.layout.activity_cocah_couse_info. The class is abstract, so the view
 * references come only through the protected constructor that a subclass calls.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.view.banner.MultimediaBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Every view field is final and assigned once in the constructor, so each reference stays fixed
 * for the binding's lifetime.
 */
public abstract class ActivityCocahCouseInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout barLayout;

    @NonNull
    public final CheckBox cbCollection;

    @NonNull
    public final RoundedImageView ivCoachIcon;

    @NonNull
    public final ImageView ivCouseState;

    /**
     * Typed as the app's own MultimediaBanner, so that class's API is reachable without a cast.
     */
    @NonNull
    public final MultimediaBanner llBannerView;

    @NonNull
    public final LinearLayout llExperience;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final LinearLayout llToPhoneStores;

    @NonNull
    public final RadioButton rbCouseComment;

    @NonNull
    public final RadioButton rbCouseInfp;

    @NonNull
    public final RadioButton rbOpen;

    @NonNull
    public final RadioGroup rgView;

    @NonNull
    public final RelativeLayout rlCoachView;

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final ScaleRatingBar simpleRatingBar;

    @NonNull
    public final SmartRefreshLayout smView;

    @NonNull
    public final TextView tvBuyVip;

    @NonNull
    public final TextView tvBuyVip2;

    @NonNull
    public final TextView tvCallPhone;

    @NonNull
    public final TextView tvCoachIntro;

    @NonNull
    public final TextView tvCoachName;

    @NonNull
    public final TextView tvCouseName;

    @NonNull
    public final TextView tvExperience;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSrotCountdown;

    @NonNull
    public final TextView tvSrotNumber;

    @NonNull
    public final TextView tvSub;

    /**
     * Parameters are positional and several share a type, such as the eleven TextViews. The order
     * here must match the order the subclass passes them in; a swap would compile yet bind, say,
     * tvBuyVip to the view meant for tvBuyVip2.
     */
    protected ActivityCocahCouseInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout barLayout, CheckBox cbCollection, RoundedImageView ivCoachIcon,
        ImageView ivCouseState, MultimediaBanner llBannerView, LinearLayout llExperience,
        LinearLayout llSort, LinearLayout llToPhoneStores, RadioButton rbCouseComment,
        RadioButton rbCouseInfp, RadioButton rbOpen, RadioGroup rgView, RelativeLayout rlCoachView,
        RecyclerView rvView, ScaleRatingBar simpleRatingBar, SmartRefreshLayout smView,
        TextView tvBuyVip, TextView tvBuyVip2, TextView tvCallPhone, TextView tvCoachIntro,
        TextView tvCoachName, TextView tvCouseName, TextView tvExperience, TextView tvShare,
        TextView tvSrotCountdown, TextView tvSrotNumber, TextView tvSub) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.barLayout = barLayout;
        this.cbCollection = cbCollection;
        this.ivCoachIcon = ivCoachIcon;
        this.ivCouseState = ivCouseState;
        this.llBannerView = llBannerView;
        this.llExperience = llExperience;
        this.llSort = llSort;
        this.llToPhoneStores = llToPhoneStores;
        this.rbCouseComment = rbCouseComment;
        this.rbCouseInfp = rbCouseInfp;
        this.rbOpen = rbOpen;
        this.rgView = rgView;
        this.rlCoachView = rlCoachView;
        this.rvView = rvView;
        this.simpleRatingBar = simpleRatingBar;
        this.smView = smView;
        this.tvBuyVip = tvBuyVip;
        this.tvBuyVip2 = tvBuyVip2;
        this.tvCallPhone = tvCallPhone;
        this.tvCoachIntro = tvCoachIntro;
        this.tvCoachName = tvCoachName;
        this.tvCouseName = tvCouseName;
        this.tvExperience = tvExperience;
        this.tvShare = tvShare;
        this.tvSrotCountdown = tvSrotCountdown;
        this.tvSrotNumber = tvSrotNumber;
        this.tvSub = tvSub;
    }

    /**
     * Inflates a fresh copy of the layout; root and attachToRoot are passed to the inflation
     * unchanged.
     */
    @NonNull
    public static ActivityCocahCouseInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityCocahCouseInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to ViewDataBinding.inflateInternal with this layout's id; component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityCocahCouseInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCocahCouseInfoBinding>inflateInternal(inflater, R.layout.activity_cocah_couse_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is detached and
     * the caller must add it, for example via setContentView.
     */
    @NonNull
    public static ActivityCocahCouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCocahCouseInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCocahCouseInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCocahCouseInfoBinding>inflateInternal(inflater, R.layout.activity_cocah_couse_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_cocah_couse_info rather than inflating a new
     * one, so the view must come from that layout.
     */
    public static ActivityCocahCouseInfoBinding bind(@NonNull View view) {
        return ActivityCocahCouseInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the ViewDataBinding returned for this layout id to this type.
     */
    @Deprecated
    public static ActivityCocahCouseInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityCocahCouseInfoBinding)bind(component, view, R.layout.activity_cocah_couse_info);
    }
}
