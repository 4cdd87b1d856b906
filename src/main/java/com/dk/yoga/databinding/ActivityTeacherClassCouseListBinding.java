/*
 * Gives typed access to the ivSearch, tvMall, smView and rvCouse views of the
 * activity_teacher_class_couse_list layout, built through static inflate and bind factories.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The others pass the
 * layout id to ViewDataBinding, which builds the concrete subclass that fills these fields.
 * Nothing here configures the SmartRefreshLayout or the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTeacherClassCouseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvCouse;

  @NonNull
  public final SmartRefreshLayout smView;

  @NonNull
  public final TextView tvMall;

  /**
   * Takes the views in alphabetical order of field name, matching the order of the casts in the
   * subclass that calls it.
   */
  protected ActivityTeacherClassCouseListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSearch, RecyclerView rvCouse, SmartRefreshLayout smView,
      TextView tvMall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.rvCouse = rvCouse;
    this.smView = smView;
    this.tvMall = tvMall;
  }

  @NonNull
  public static ActivityTeacherClassCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherClassCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for this layout id with the given component.
    return ViewDataBinding.<ActivityTeacherClassCouseListBinding>inflateInternal(inflater, R.layout.activity_teacher_class_couse_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherClassCouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherClassCouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherClassCouseListBinding>inflateInternal(inflater, R.layout.activity_teacher_class_couse_list, null, false, component);
  }

  /**
   * The view must be the root of activity_teacher_class_couse_list; bind attaches a binding to it
   * without inflating again.
   */
  public static ActivityTeacherClassCouseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherClassCouseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTeacherClassCouseListBinding)bind(component, view, R.layout.activity_teacher_class_couse_list);
  }
}
