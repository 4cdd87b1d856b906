/*
 * Abstract binding for layout adapter_teacher_class_item_couse. It exposes four TextViews as
 * public final fields: tvAddressRoom, tvCouseName, tvTeacherName and tvTime. The static inflate
 * and bind methods send this layout's id to ViewDataBinding, which builds the concrete binding.
 * The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AdapterTeacherClassItemCouseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddressRoom;

  @NonNull
  public final TextView tvCouseName;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in alphabetical field order. A subclass must pass its views in that order,
   * whatever slots they came from.
   */
  protected AdapterTeacherClassItemCouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddressRoom, TextView tvCouseName, TextView tvTeacherName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressRoom = tvAddressRoom;
    this.tvCouseName = tvCouseName;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root immediately. Adapter items
   * normally pass false.
   */
  @NonNull
  public static AdapterTeacherClassItemCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTeacherClassItemCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id is the only thing that separates this call from the other bindings' inflate
    // methods.
    return ViewDataBinding.<AdapterTeacherClassItemCouseBinding>inflateInternal(inflater, R.layout.adapter_teacher_class_item_couse, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTeacherClassItemCouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTeacherClassItemCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, no parent layout parameters are applied.
    return ViewDataBinding.<AdapterTeacherClassItemCouseBinding>inflateInternal(inflater, R.layout.adapter_teacher_class_item_couse, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default binding component.
   */
  public static AdapterTeacherClassItemCouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeacherClassItemCouseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the library builds its binding from the given layout id.
    return (AdapterTeacherClassItemCouseBinding) bind(component, view, R.layout.adapter_teacher_class_item_couse);
  }
}
