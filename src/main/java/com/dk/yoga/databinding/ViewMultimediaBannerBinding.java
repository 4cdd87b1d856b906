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
 * Binding for R.layout.view_multimedia_banner; its ids are camel-case, unlike those of the login
 * banner layout.
 */
public abstract class ViewMultimediaBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBannerView;

  @NonNull
  public final ViewPager vpBanner;

  /**
   * The view arguments come from the implementation's mapBindings array; a field count of zero
   * means no observable fields are tracked.
   */
  protected ViewMultimediaBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBannerView, ViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBannerView = llBannerView;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static ViewMultimediaBannerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewMultimediaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ViewMultimediaBannerBinding>inflateInternal(inflater, R.layout.view_multimedia_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMultimediaBannerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewMultimediaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMultimediaBannerBinding>inflateInternal(inflater, R.layout.view_multimedia_banner, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_multimedia_banner layout, or the cast in the
   * overload below fails.
   */
  public static ViewMultimediaBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Please use the overload without the DataBindingComponent parameter.
   */
  @Deprecated
  public static ViewMultimediaBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id selects this binding's implementation.
    return (ViewMultimediaBannerBinding)bind(component, view, R.layout.view_multimedia_banner);
  }
}
