/*
 * Exposes nine id-bearing views of the activity_q_r_code layout as final fields: an avatar, back
 * and code images, a name text, a picture frame, a top view, and three row layouts. Static
 * factories either inflate that layout or attach to a view already inflated from it. Each
 * non-deprecated factory forwards to its deprecated overload, adding DataBindingUtil's default
 * component. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_q_r_code, so callers must use the view tree of that layout. The constructor
 * stores only what its subclass passes, already cast from the bindings array.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.tellazo.coach.widget.CircleImageView;

import com.dk.yoga.R;

public abstract class ActivityQRCodeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final LinearLayout llShareWxcircle;

  @NonNull
  public final RelativeLayout rlPicFrame;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewTop;

  /**
   * Parameters come in alphabetical field order, and the subclass must pass the views in exactly
   * this order. _localFieldCount goes to the base class, which uses it to size its tracking of
   * observable fields.
   */
  protected ActivityQRCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, ImageView ivBack, ImageView ivCode, LinearLayout llSavePic,
      LinearLayout llShareWx, LinearLayout llShareWxcircle, RelativeLayout rlPicFrame,
      TextView tvName, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.llSavePic = llSavePic;
    this.llShareWx = llShareWx;
    this.llShareWxcircle = llShareWxcircle;
    this.rlPicFrame = rlPicFrame;
    this.tvName = tvName;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQRCodeBinding>inflateInternal(inflater, R.layout.activity_q_r_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached and has no parent
    // layout params.
    return ViewDataBinding.<ActivityQRCodeBinding>inflateInternal(inflater, R.layout.activity_q_r_code, null, false, component);
  }

  public static ActivityQRCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQRCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so view must be the root of an activity_q_r_code
    // layout.
    return (ActivityQRCodeBinding)bind(component, view, R.layout.activity_q_r_code);
  }
}
