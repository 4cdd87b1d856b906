/*
 * Exposes the ten views of the activity_personal_trainer layout as final fields, which the
 * subclass fills once through the protected constructor. The inflate overloads build the layout
 * with inflateInternal, and the bind overloads wrap a root that has already been inflated.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated versions. smView is a SmartRefreshLayout from the com.scwang refresh library, and
 * ilView is typed only as a plain View.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPersonalTrainerBinding extends ViewDataBinding {
  @NonNull
  public final View ilView;

  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout smView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMallName;

  @NonNull
  public final TextView tvNotData;

  /**
   * The view parameters follow the fields' alphabetical order; the subclass must pass its array
   * slots in exactly this order.
   */
  protected ActivityPersonalTrainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ilView, ImageView ivNotData, ImageView ivSearch,
      ImageView ivTopView, LinearLayout llNotData, RecyclerView rvView, SmartRefreshLayout smView,
      TextView tvDistance, TextView tvMallName, TextView tvNotData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilView = ilView;
    this.ivNotData = ivNotData;
    this.ivSearch = ivSearch;
    this.ivTopView = ivTopView;
    this.llNotData = llNotData;
    this.rvView = rvView;
    this.smView = smView;
    this.tvDistance = tvDistance;
    this.tvMallName = tvMallName;
    this.tvNotData = tvNotData;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a view
   * tree.
   */
  @NonNull
  public static ActivityPersonalTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned hierarchy is detached; component may be null.
    return ViewDataBinding.<ActivityPersonalTrainerBinding>inflateInternal(inflater, R.layout.activity_personal_trainer, null, false, component);
  }

  /**
   * attachToRoot true adds the layout to root at once; false uses root only for layout params.
   */
  @NonNull
  public static ActivityPersonalTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalTrainerBinding>inflateInternal(inflater, R.layout.activity_personal_trainer, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_personal_trainer layout.
   */
  @NonNull
  public static ActivityPersonalTrainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalTrainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding return to this type.
    return (ActivityPersonalTrainerBinding)bind(component, view, R.layout.activity_personal_trainer);
  }
}
