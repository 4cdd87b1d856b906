/*
 * Exposes the four id-bearing views of the activity_q_r_code2 layout as final fields, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * non-deprecated factory forwards to its deprecated overload, adding DataBindingUtil's default
 * component. That overload calls ViewDataBinding.inflateInternal or bind with the layout id, and
 * the library picks the concrete binding class for that id. The constructor only stores the views
 * its subclass hands in, already cast from the bindings array.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.tellazo.coach.widget.CircleImageView;

import com.dk.yoga.R;

public abstract class ActivityQRCode2Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Views must arrive
   * in this parameter order, and each field is assigned exactly once.
   */
  protected ActivityQRCode2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, ImageView ivBack, ImageView ivCode, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityQRCode2Binding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityQRCode2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQRCode2Binding>inflateInternal(inflater, R.layout.activity_q_r_code2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQRCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityQRCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityQRCode2Binding>inflateInternal(inflater, R.layout.activity_q_r_code2, null, false, component);
  }

  public static ActivityQRCode2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQRCode2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_q_r_code2 layout. The result of bind is cast to this
    // type, so it must resolve to a binding for that layout id.
    return (ActivityQRCode2Binding)bind(component, view, R.layout.activity_q_r_code2);
  }
}
