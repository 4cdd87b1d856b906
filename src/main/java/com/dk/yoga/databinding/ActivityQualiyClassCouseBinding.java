/*
 * Exposes twenty-nine id-bearing views of the activity_qualiy_class_couse layout as final fields.
 * They include an app bar, a banner, a refresh layout around a RecyclerView, a radio group with
 * three buttons, several rounded images, a number of linear and relative layouts, and many text
 * views. Static factories either inflate that layout or attach to a view already inflated from it.
 * Each non-deprecated factory forwards to its deprecated overload, adding DataBindingUtil's
 * default component, and that overload hands R.layout.activity_qualiy_class_couse to
 * ViewDataBinding.inflateInternal or bind. The constructor only stores the views it receives, so
 * any behavior comes from the code that uses these fields.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Abstract, so instances come from the inflate and bind factories below, which resolve the
 * concrete class by layout id.
 */
public abstract class ActivityQualiyClassCouseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final TextView cbCollection;

  @NonNull
  public final ImageView ivCloce;

  @NonNull
  public final RoundedImageView ivCourseIcon1;

  @NonNull
  public final RoundedImageView ivCourseIcon2;

  @NonNull
  public final RoundedImageView ivCourseIcon3;

  @NonNull
  public final RoundedImageView ivMoreUser;

  @NonNull
  public final MultimediaBanner llBannerView;

  @NonNull
  public final LinearLayout llNotVip;

  @NonNull
  public final LinearLayout llNotVipExperience;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llYkUser;

  @NonNull
  public final RadioButton rbCouseInfp;

  @NonNull
  public final RadioButton rbCouseJs;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioGroup rgView;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout smView;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvBuyVip2;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCouseAbstract;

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
   * The 29 view parameters follow alphabetical field order, and a subclass must pass its cast
   * views in exactly this order. A view passed in the wrong position compiles only when the types
   * match, as for the many TextView parameters, and then silently lands in the wrong field.
   */
  protected ActivityQualiyClassCouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout barLayout, TextView cbCollection, ImageView ivCloce,
      RoundedImageView ivCourseIcon1, RoundedImageView ivCourseIcon2,
      RoundedImageView ivCourseIcon3, RoundedImageView ivMoreUser, MultimediaBanner llBannerView,
      LinearLayout llNotVip, LinearLayout llNotVipExperience, LinearLayout llSort,
      LinearLayout llYkUser, RadioButton rbCouseInfp, RadioButton rbCouseJs,
      RadioButton rbOpen, RadioGroup rgView, RelativeLayout rlCollect, RecyclerView rvView,
      SmartRefreshLayout smView, TextView tvBuyVip, TextView tvBuyVip2, TextView tvCallPhone,
      TextView tvCouseAbstract, TextView tvCouseName, TextView tvExperience, TextView tvShare,
      TextView tvSrotCountdown, TextView tvSrotNumber, TextView tvSub) {
    // The base class receives the component, the root view and the observable field count before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so its value is fixed for the life of the binding.
    this.barLayout = barLayout;
    this.cbCollection = cbCollection;
    this.ivCloce = ivCloce;
    this.ivCourseIcon1 = ivCourseIcon1;
    this.ivCourseIcon2 = ivCourseIcon2;
    this.ivCourseIcon3 = ivCourseIcon3;
    this.ivMoreUser = ivMoreUser;
    this.llBannerView = llBannerView;
    this.llNotVip = llNotVip;
    this.llNotVipExperience = llNotVipExperience;
    this.llSort = llSort;
    this.llYkUser = llYkUser;
    this.rbCouseInfp = rbCouseInfp;
    this.rbCouseJs = rbCouseJs;
    this.rbOpen = rbOpen;
    this.rgView = rgView;
    this.rlCollect = rlCollect;
    this.rvView = rvView;
    this.smView = smView;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVip2 = tvBuyVip2;
    this.tvCallPhone = tvCallPhone;
    this.tvCouseAbstract = tvCouseAbstract;
    this.tvCouseName = tvCouseName;
    this.tvExperience = tvExperience;
    this.tvShare = tvShare;
    this.tvSrotCountdown = tvSrotCountdown;
    this.tvSrotNumber = tvSrotNumber;
    this.tvSub = tvSub;
  }

  @NonNull
  public static ActivityQualiyClassCouseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityQualiyClassCouseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged; the public overloads always supply
    // DataBindingUtil's default.
    return ViewDataBinding.<ActivityQualiyClassCouseBinding>inflateInternal(inflater, R.layout.activity_qualiy_class_couse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQualiyClassCouseBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent view; the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityQualiyClassCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is unattached and has no parent layout params.
    return ViewDataBinding.<ActivityQualiyClassCouseBinding>inflateInternal(inflater, R.layout.activity_qualiy_class_couse, null, false, component);
  }

  public static ActivityQualiyClassCouseBinding bind(@NonNull View view) {
    // Attaches to a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQualiyClassCouseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast to this type, so view must be the root of an
    // activity_qualiy_class_couse layout.
    return (ActivityQualiyClassCouseBinding)bind(component, view, R.layout.activity_qualiy_class_couse);
  }
}
