/*
 * Abstract binding for layout adapter_teacher_class_couse_inof_item1. It exposes fourteen of the
 * layout's views as public final fields: one ImageView, one LinearLayout and twelve TextViews.
 * Every inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id, and the library builds the concrete binding from that id. Each overload
 * without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public abstract class AdapterTeacherClassCouseInofItem1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCanYyNumber;

  @NonNull
  public final TextView tvCanYyNumberTitle;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvClassTimeTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSiteTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Receives views a subclass has already found and stores each one once, so the fields never
   * change after construction. Which slot fills which parameter is decided by the subclass, not
   * here.
   */
  protected AdapterTeacherClassCouseInofItem1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddress, LinearLayout llHint, TextView tvAddress,
      TextView tvAddressTitle, TextView tvCanYyNumber, TextView tvCanYyNumberTitle,
      TextView tvClassTime, TextView tvClassTimeTitle, TextView tvHint, TextView tvMore,
      TextView tvSite, TextView tvSiteTitle, TextView tvTime, TextView tvTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.llHint = llHint;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCanYyNumber = tvCanYyNumber;
    this.tvCanYyNumberTitle = tvCanYyNumberTitle;
    this.tvClassTime = tvClassTime;
    this.tvClassTimeTitle = tvClassTimeTitle;
    this.tvHint = tvHint;
    this.tvMore = tvMore;
    this.tvSite = tvSite;
    this.tvSiteTitle = tvSiteTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, following LayoutInflater's
   * rules. The caller, such as an adapter, then adds the view itself.
   */
  @NonNull
  public static AdapterTeacherClassCouseInofItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTeacherClassCouseInofItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.adapter_teacher_class_couse_inof_item1 is what makes the generic call
    // return this type. A different layout id here would break the cast the type argument implies.
    return ViewDataBinding.<AdapterTeacherClassCouseInofItem1Binding>inflateInternal(inflater, R.layout.adapter_teacher_class_couse_inof_item1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTeacherClassCouseInofItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTeacherClassCouseInofItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the XML root's layout parameters have no parent
    // to be resolved against.
    return ViewDataBinding.<AdapterTeacherClassCouseInofItem1Binding>inflateInternal(inflater, R.layout.adapter_teacher_class_couse_inof_item1, null, false, component);
  }

  /**
   * Used when a view inflated from this layout already exists and only needs its binding.
   */
  public static AdapterTeacherClassCouseInofItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeacherClassCouseInofItem1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The result is
    // cast to this abstract type.
    return (AdapterTeacherClassCouseInofItem1Binding) bind(component, view, R.layout.adapter_teacher_class_couse_inof_item1);
  }
}
