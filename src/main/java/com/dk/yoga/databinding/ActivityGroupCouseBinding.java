/*
 * Declares non-null, final references to the views of R.layout.activity_group_couse. A subclass
 * fills them once through the protected constructor from a mapped view array. The static inflate
 * and bind methods are the entry points. The non-deprecated overloads fetch DataBindingUtil's
 * default component and forward to the deprecated ones, which hand the layout id to
 * ViewDataBinding so the library builds the concrete binding. In the subclass, each slot of its
 * 61-slot array except slot 1 feeds exactly one of these fields.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.view.banner.MultimediaBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class ActivityGroupCouseBinding extends ViewDataBinding {

    /**
     * The subclass fills this from slot 4, which its id table keys to R.id.bar_layout.
     */
    @NonNull
    public final AppBarLayout barLayout;

    @NonNull
    public final CheckBox cbCollection;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RoundedImageView ivCoachIcon;

    /**
     * It is typed as a WebView and comes from slot 38, under R.id.iv_content.
     */
    @NonNull
    public final WebView ivContent;

    @NonNull
    public final RoundedImageView ivCourseIcon1;

    @NonNull
    public final RoundedImageView ivCourseIcon2;

    @NonNull
    public final RoundedImageView ivCourseIcon3;

    @NonNull
    public final ImageView ivCouseState;

    @NonNull
    public final RoundedImageView ivMoreUser;

    @NonNull
    public final ImageView ivNotData;

    /**
     * A MultimediaBanner from the app's own view package, taken from slot 5.
     */
    @NonNull
    public final MultimediaBanner llBannerView;

    @NonNull
    public final LinearLayout llCommentView;

    /**
     * The layout's root view, from slot 0. It is placed by tag rather than by id, and the subclass
     * clears that tag after mapping.
     */
    @NonNull
    public final RelativeLayout llContent;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout llExperience;

    @NonNull
    public final LinearLayout llHint;

    @NonNull
    public final LinearLayout llJsView;

    @NonNull
    public final LinearLayout llNotData;

    @NonNull
    public final RelativeLayout llSort;

    @NonNull
    public final LinearLayout llToPhoneStores;

    @NonNull
    public final LinearLayout llYkUser;

    @NonNull
    public final RadioButton rbCouseComment;

    @NonNull
    public final RadioButton rbCouseInfp;

    @NonNull
    public final RadioButton rbOpen;

    @NonNull
    public final RadioGroup rgView;

    @NonNull
    public final RelativeLayout rlTvCoachView;

    /**
     * Comes from slot 42; rvView, below, comes from slot 47.
     */
    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RecyclerView rvView;

    /**
     * A ScaleRatingBar taken from slot 8, under R.id.simpleRatingBar.
     */
    @NonNull
    public final ScaleRatingBar simpleRatingBar;

    /**
     * Comes from slot 2, the lowest slot that the subclass maps by id.
     */
    @NonNull
    public final SmartRefreshLayout smView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvBuyVip;

    @NonNull
    public final TextView tvBuyVip2;

    @NonNull
    public final TextView tvCallPhone;

    @NonNull
    public final TextView tvCanYyNumber;

    @NonNull
    public final TextView tvCanYyNumberTitle;

    @NonNull
    public final TextView tvClassRoom;

    @NonNull
    public final TextView tvClassRoomTitle;

    @NonNull
    public final TextView tvCoachIntro;

    @NonNull
    public final TextView tvCoachName;

    @NonNull
    public final TextView tvCommentNumber;

    @NonNull
    public final TextView tvCouseName;

    @NonNull
    public final TextView tvDifficulty;

    @NonNull
    public final TextView tvDifficultyLeve;

    @NonNull
    public final TextView tvExperience;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvMoreConmment;

    @NonNull
    public final TextView tvNotData;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSite;

    @NonNull
    public final TextView tvSiteTitle;

    @NonNull
    public final TextView tvSrotCountdown;

    @NonNull
    public final TextView tvSrotNumber;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeTitle;

    /**
     * The parameters follow the fields' name order, not the slot order. The subclass's super call
     * therefore lists the slots 4, 48, 3, 10 and so on to match. Adding, removing or reordering a
     * field means changing this list, the assignments and that call together, or views land in the
     * wrong field. _localFieldCount goes to ViewDataBinding as the number of observable fields to
     * watch; the subclass passes 0.
     */
    protected ActivityGroupCouseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout barLayout, CheckBox cbCollection,
        CoordinatorLayout coordinator, RoundedImageView ivCoachIcon, WebView ivContent,
        RoundedImageView ivCourseIcon1, RoundedImageView ivCourseIcon2,
        RoundedImageView ivCourseIcon3, ImageView ivCouseState, RoundedImageView ivMoreUser,
        ImageView ivNotData, MultimediaBanner llBannerView, LinearLayout llCommentView,
        RelativeLayout llContent, LinearLayout llData, LinearLayout llExperience,
        LinearLayout llHint, LinearLayout llJsView, LinearLayout llNotData, RelativeLayout llSort,
        LinearLayout llToPhoneStores, LinearLayout llYkUser, RadioButton rbCouseComment,
        RadioButton rbCouseInfp, RadioButton rbOpen, RadioGroup rgView,
        RelativeLayout rlTvCoachView, RecyclerView rvComment, RecyclerView rvView,
        ScaleRatingBar simpleRatingBar, SmartRefreshLayout smView, TextView tvAddress,
        TextView tvAddressTitle, TextView tvBuyVip, TextView tvBuyVip2, TextView tvCallPhone,
        TextView tvCanYyNumber, TextView tvCanYyNumberTitle, TextView tvClassRoom,
        TextView tvClassRoomTitle, TextView tvCoachIntro, TextView tvCoachName,
        TextView tvCommentNumber, TextView tvCouseName, TextView tvDifficulty,
        TextView tvDifficultyLeve, TextView tvExperience, TextView tvHint, TextView tvMore,
        TextView tvMoreConmment, TextView tvNotData, TextView tvNumber, TextView tvShare,
        TextView tvSite, TextView tvSiteTitle, TextView tvSrotCountdown, TextView tvSrotNumber,
        TextView tvSub, TextView tvTime, TextView tvTimeTitle) {
        // The superclass must be set up first, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barLayout = barLayout;
        this.cbCollection = cbCollection;
        this.coordinator = coordinator;
        this.ivCoachIcon = ivCoachIcon;
        this.ivContent = ivContent;
        this.ivCourseIcon1 = ivCourseIcon1;
        this.ivCourseIcon2 = ivCourseIcon2;
        this.ivCourseIcon3 = ivCourseIcon3;
        this.ivCouseState = ivCouseState;
        this.ivMoreUser = ivMoreUser;
        this.ivNotData = ivNotData;
        this.llBannerView = llBannerView;
        this.llCommentView = llCommentView;
        this.llContent = llContent;
        this.llData = llData;
        this.llExperience = llExperience;
        this.llHint = llHint;
        this.llJsView = llJsView;
        this.llNotData = llNotData;
        this.llSort = llSort;
        this.llToPhoneStores = llToPhoneStores;
        this.llYkUser = llYkUser;
        this.rbCouseComment = rbCouseComment;
        this.rbCouseInfp = rbCouseInfp;
        this.rbOpen = rbOpen;
        this.rgView = rgView;
        this.rlTvCoachView = rlTvCoachView;
        this.rvComment = rvComment;
        this.rvView = rvView;
        this.simpleRatingBar = simpleRatingBar;
        this.smView = smView;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvBuyVip = tvBuyVip;
        this.tvBuyVip2 = tvBuyVip2;
        this.tvCallPhone = tvCallPhone;
        this.tvCanYyNumber = tvCanYyNumber;
        this.tvCanYyNumberTitle = tvCanYyNumberTitle;
        this.tvClassRoom = tvClassRoom;
        this.tvClassRoomTitle = tvClassRoomTitle;
        this.tvCoachIntro = tvCoachIntro;
        this.tvCoachName = tvCoachName;
        this.tvCommentNumber = tvCommentNumber;
        this.tvCouseName = tvCouseName;
        this.tvDifficulty = tvDifficulty;
        this.tvDifficultyLeve = tvDifficultyLeve;
        this.tvExperience = tvExperience;
        this.tvHint = tvHint;
        this.tvMore = tvMore;
        this.tvMoreConmment = tvMoreConmment;
        this.tvNotData = tvNotData;
        this.tvNumber = tvNumber;
        this.tvShare = tvShare;
        this.tvSite = tvSite;
        this.tvSiteTitle = tvSiteTitle;
        this.tvSrotCountdown = tvSrotCountdown;
        this.tvSrotNumber = tvSrotNumber;
        this.tvSub = tvSub;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
    }

    /**
     * This is the preferred form. getDefaultComponent() supplies the component, which stays null
     * unless the app has set a default.
     */
    @NonNull
    public static ActivityGroupCouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.activity_group_couse through DataBindingUtil and returns
     * the binding the library associates with that layout id. When attachToRoot is true, the
     * inflated view is also added to root.
     */
    @NonNull
    @Deprecated
    public static ActivityGroupCouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupCouseBinding>inflateInternal(inflater, R.layout.activity_group_couse, root, attachToRoot, component);
    }

    /**
     * There is no parent here: root is null and attachToRoot is false, so the view comes back
     * detached and the XML root's layout params are not resolved against a parent.
     */
    @NonNull
    public static ActivityGroupCouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupCouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupCouseBinding>inflateInternal(inflater, R.layout.activity_group_couse, null, false, component);
    }

    /**
     * Use this for a view that is already inflated from this layout, rather than inflating a new
     * one.
     */
    public static ActivityGroupCouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupCouseBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks the binding up by layout id. The cast relies on view being
        // the root of this layout.
        return (ActivityGroupCouseBinding)bind(component, view, R.layout.activity_group_couse);
    }
}
