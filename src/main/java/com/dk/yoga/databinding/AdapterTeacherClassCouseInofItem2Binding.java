/*
 * Abstract binding for layout adapter_teacher_class_couse_inof_item2. It exposes two views: the
 * LinearLayout llItem2View and the RecyclerView rvCouseInfo. Its static inflate and bind methods
 * pass this layout's id to ViewDataBinding, which builds the matching concrete class. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;

public abstract class AdapterTeacherClassCouseInofItem2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem2View;

  @NonNull
  public final RecyclerView rvCouseInfo;

  /**
   * Stores both views once, so they can't be swapped later. The subclass picks the slots that
   * supply them.
   */
  protected AdapterTeacherClassCouseInofItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llItem2View, RecyclerView rvCouseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem2View = llItem2View;
    this.rvCouseInfo = rvCouseInfo;
  }

  /**
   * If attachToRoot is false, root is used only to resolve layout parameters.
   */
  @NonNull
  public static AdapterTeacherClassCouseInofItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTeacherClassCouseInofItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id both selects the resource to inflate and ties the result to this binding type.
    return ViewDataBinding.<AdapterTeacherClassCouseInofItem2Binding>inflateInternal(inflater, R.layout.adapter_teacher_class_couse_inof_item2, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTeacherClassCouseInofItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTeacherClassCouseInofItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach step, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<AdapterTeacherClassCouseInofItem2Binding>inflateInternal(inflater, R.layout.adapter_teacher_class_couse_inof_item2, null, false, component);
  }

  public static AdapterTeacherClassCouseInofItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeacherClassCouseInofItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the id passed here is what decides the binding
    // class that is built.
    return (AdapterTeacherClassCouseInofItem2Binding) bind(component, view, R.layout.adapter_teacher_class_couse_inof_item2);
  }
}
