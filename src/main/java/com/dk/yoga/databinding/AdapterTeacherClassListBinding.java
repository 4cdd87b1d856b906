/*
 * Abstract binding for layout adapter_teacher_class_list. It exposes a RoundedImageView from the
 * makeramen library and three TextViews as public final fields. Every inflate and bind overload
 * ends in a ViewDataBinding call with this layout's id, which picks the concrete class. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AdapterTeacherClassListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCourseIcon;

  @NonNull
  public final TextView tvCouseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvYy;

  /**
   * Takes the four views already found by a subclass and stores each one once, in field order.
   */
  protected AdapterTeacherClassListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivCourseIcon, TextView tvCouseName, TextView tvDate,
      TextView tvYy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseIcon = ivCourseIcon;
    this.tvCouseName = tvCouseName;
    this.tvDate = tvDate;
    this.tvYy = tvYy;
  }

  /**
   * If attachToRoot is false, the parent only shapes layout parameters, and attaching is left to
   * the caller.
   */
  @NonNull
  public static AdapterTeacherClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTeacherClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument and the layout id must name the same binding, or the result would have the
    // wrong type.
    return ViewDataBinding.<AdapterTeacherClassListBinding>inflateInternal(inflater, R.layout.adapter_teacher_class_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTeacherClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTeacherClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout parameters have nothing to be resolved
    // against.
    return ViewDataBinding.<AdapterTeacherClassListBinding>inflateInternal(inflater, R.layout.adapter_teacher_class_list, null, false, component);
  }

  /**
   * Binds an existing view from this layout through the default component.
   */
  public static AdapterTeacherClassListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeacherClassListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to construct for this view.
    return (AdapterTeacherClassListBinding) bind(component, view, R.layout.adapter_teacher_class_list);
  }
}
