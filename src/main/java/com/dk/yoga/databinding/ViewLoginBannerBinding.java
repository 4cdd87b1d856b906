package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dk.yoga.R;

/**
 * Binding for R.layout.view_login_banner, exposing its ViewPager and the LinearLayout that carry
 * ids in that layout.
 */
public abstract class ViewLoginBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBannerView;

  @NonNull
  public final ViewPager vpBanner;

  /**
   * The view arguments come from the implementation's mapBindings array; a field count of zero
   * means no observable fields are tracked.
   */
  protected ViewLoginBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBannerView, ViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBannerView = llBannerView;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static ViewLoginBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Please use the overload without the DataBindingComponent parameter.
   */
  @NonNull
  @Deprecated
  public static ViewLoginBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ViewLoginBannerBinding>inflateInternal(inflater, R.layout.view_login_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoginBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Please use the overload without the DataBindingComponent parameter.
   */
  @NonNull
  @Deprecated
  public static ViewLoginBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoginBannerBinding>inflateInternal(inflater, R.layout.view_login_banner, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_login_banner layout, or the cast in the overload
   * below fails.
   */
  public static ViewLoginBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Please use the overload without the DataBindingComponent parameter.
   */
  @Deprecated
  public static ViewLoginBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id selects this binding's implementation.
    return (ViewLoginBannerBinding)bind(component, view, R.layout.view_login_banner);
  }
}
