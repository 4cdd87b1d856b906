/*
 * Gives typed access to the views of the activity_sub_couse_result layout. Static factories either
 * inflate that layout or wrap a root that is already inflated. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their sibling. That sibling hands the
 * layout id to ViewDataBinding, which builds the concrete subclass, and that subclass's
 * constructor fills the fields. Callers then use the public final fields directly; no layout
 * variables or observable state live here.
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

public abstract class ActivitySubCouseResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final LinearLayout llOperation1;

  @NonNull
  public final LinearLayout llOperation2;

  @NonNull
  public final LinearLayout llOperation3;

  @NonNull
  public final LinearLayout llOperation4;

  @NonNull
  public final RecyclerView rvRecommedCouse;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvBackHome3;

  @NonNull
  public final TextView tvBackHome4;

  @NonNull
  public final TextView tvBrowseCouse3;

  @NonNull
  public final TextView tvBrowseSub;

  @NonNull
  public final TextView tvBrowseVideo;

  @NonNull
  public final TextView tvContinueSub;

  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvState;

  /**
   * Views arrive in alphabetical order of field name, and a subclass passes its mapped view array
   * in exactly this order. Adding, removing or reordering a parameter therefore means changing
   * those casts too, or views land in the wrong field or fail the cast.
   */
  protected ActivitySubCouseResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotData, ImageView ivState, LinearLayout llNotData, LinearLayout llOperation1,
      LinearLayout llOperation2, LinearLayout llOperation3, LinearLayout llOperation4,
      RecyclerView rvRecommedCouse, TextView tv1, TextView tv2, TextView tv3, TextView tvBackHome,
      TextView tvBackHome3, TextView tvBackHome4, TextView tvBrowseCouse3, TextView tvBrowseSub,
      TextView tvBrowseVideo, TextView tvContinueSub, TextView tvNotData, TextView tvRecommendTitle,
      TextView tvSale, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotData = ivNotData;
    this.ivState = ivState;
    this.llNotData = llNotData;
    this.llOperation1 = llOperation1;
    this.llOperation2 = llOperation2;
    this.llOperation3 = llOperation3;
    this.llOperation4 = llOperation4;
    this.rvRecommedCouse = rvRecommedCouse;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBackHome = tvBackHome;
    this.tvBackHome3 = tvBackHome3;
    this.tvBackHome4 = tvBackHome4;
    this.tvBrowseCouse3 = tvBrowseCouse3;
    this.tvBrowseSub = tvBrowseSub;
    this.tvBrowseVideo = tvBrowseVideo;
    this.tvContinueSub = tvContinueSub;
    this.tvNotData = tvNotData;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSale = tvSale;
    this.tvState = tvState;
  }

  @NonNull
  public static ActivitySubCouseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) uses container only to build layout params,
    // leaves the new tree detached, and returns a binding whose getRoot() is that tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCouseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the binding class
    // registered for this layout id and passes the component on to its constructor.
    return ViewDataBinding.<ActivitySubCouseResultBinding>inflateInternal(inflater, R.layout.activity_sub_couse_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubCouseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCouseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params and stays unattached until the caller
    // adds it, for example with setContentView.
    return ViewDataBinding.<ActivitySubCouseResultBinding>inflateInternal(inflater, R.layout.activity_sub_couse_result, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout without data binding. The view must be that layout's
   * root, since the layout id decides which binding class is created.
   */
  public static ActivitySubCouseResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubCouseResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubCouseResultBinding)bind(component, view, R.layout.activity_sub_couse_result);
  }
}
