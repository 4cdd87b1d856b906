/*
 * Gives typed access to thirty-one views of the activity_community layout. These include an
 * AppBarLayout, a CollapsingToolbarLayout, a Toolbar, four CircleImageViews, several ImageViews
 * and TextViews, LinearLayout and RelativeLayout frames, a SwipeRefreshLayout, a ViewPager, an
 * XTabLayout and a plain View. The static inflate and bind methods build or wrap the layout. Those
 * without a component argument supply DataBindingUtil's default component and forward to
 * deprecated overloads, which call ViewDataBinding with R.layout.activity_community. The class is
 * abstract, so the references come only through the protected constructor that a subclass calls.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.tellazo.coach.widget.CircleImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.dk.yoga.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every view field is final and set once in the constructor, so it keeps pointing at the same view
 * for the binding's life.
 */
public abstract class ActivityCommunityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingTollBar;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final CircleImageView ivAvatar1;

    @NonNull
    public final CircleImageView ivAvatar2;

    @NonNull
    public final CircleImageView ivAvatar3;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivCameraBtn;

    @NonNull
    public final ImageView ivFollowPlus;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivShare;

    /**
     * Typed as a TextView, unlike the ImageView fields around it.
     */
    @NonNull
    public final TextView ivType;

    @NonNull
    public final LinearLayout llCityLikeCountFrame;

    @NonNull
    public final LinearLayout llFollowBtn;

    @NonNull
    public final LinearLayout llMembersFrame;

    @NonNull
    public final LinearLayout llPersonPageFrame;

    @NonNull
    public final RelativeLayout rlMemberFrame;

    @NonNull
    public final SwipeRefreshLayout swipeView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvFollowStatus;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvMemberCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPersonPageBtn;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so any widget-specific call needs a cast by the caller.
     */
    @NonNull
    public final View viewTop;

    @NonNull
    public final ViewPager vpView;

    @NonNull
    public final XTabLayout xtab;

    /**
     * All thirty-one view parameters are positional and many share a type, such as the four
     * CircleImageViews. A caller that swaps two of them still compiles but binds the wrong views.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, CollapsingToolbarLayout collapsingTollBar, CircleImageView ivAvatar,
        CircleImageView ivAvatar1, CircleImageView ivAvatar2, CircleImageView ivAvatar3,
        ImageView ivBack, ImageView ivBackground, ImageView ivCameraBtn, ImageView ivFollowPlus,
        ImageView ivLogo, ImageView ivShare, TextView ivType, LinearLayout llCityLikeCountFrame,
        LinearLayout llFollowBtn, LinearLayout llMembersFrame, LinearLayout llPersonPageFrame,
        RelativeLayout rlMemberFrame, SwipeRefreshLayout swipeView, Toolbar toolbar, TextView tvCity,
        TextView tvFollowStatus, TextView tvIntro, TextView tvLikeCount, TextView tvMemberCount,
        TextView tvName, TextView tvPersonPageBtn, TextView tvTitle, View viewTop, ViewPager vpView,
        XTabLayout xtab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingTollBar = collapsingTollBar;
        this.ivAvatar = ivAvatar;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivCameraBtn = ivCameraBtn;
        this.ivFollowPlus = ivFollowPlus;
        this.ivLogo = ivLogo;
        this.ivShare = ivShare;
        this.ivType = ivType;
        this.llCityLikeCountFrame = llCityLikeCountFrame;
        this.llFollowBtn = llFollowBtn;
        this.llMembersFrame = llMembersFrame;
        this.llPersonPageFrame = llPersonPageFrame;
        this.rlMemberFrame = rlMemberFrame;
        this.swipeView = swipeView;
        this.toolbar = toolbar;
        this.tvCity = tvCity;
        this.tvFollowStatus = tvFollowStatus;
        this.tvIntro = tvIntro;
        this.tvLikeCount = tvLikeCount;
        this.tvMemberCount = tvMemberCount;
        this.tvName = tvName;
        this.tvPersonPageBtn = tvPersonPageBtn;
        this.tvTitle = tvTitle;
        this.viewTop = viewTop;
        this.vpView = vpView;
        this.xtab = xtab;
    }

    /**
     * root and attachToRoot reach the inflation unchanged; with attachToRoot true the inflated
     * tree is added to root.
     */
    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityCommunityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_community through ViewDataBinding.inflateInternal and returns it
     * typed as this binding; component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, root, attachToRoot, component);
    }

    /**
     * Builds the tree with no parent and attachToRoot false, so the caller gets a detached root,
     * for example to pass to setContentView.
     */
    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCommunityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with a null parent; component is handed through unchanged.
     */
    @Deprecated
    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_community, using the default component, instead
     * of inflating a new tree.
     */
    public static ActivityCommunityBinding bind(@NonNull View view) {
        return ActivityCommunityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
     */
    @Deprecated
    public static ActivityCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommunityBinding)bind(component, view, R.layout.activity_community);
    }
}
