/*
 * Gives typed access to the two rows and two text views of the activity_system_settings layout,
 * built through static inflate and bind factories. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The ones with a component hand the layout id to
 * ViewDataBinding, which creates the concrete subclass that fills the four fields.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public abstract class ActivitySystemSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order must match the order in which a subclass passes its mapped views. llClearCache
   * and llVersion share a type, so swapping them would still compile and bind the wrong row
   * silently.
   */
  protected ActivitySystemSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llClearCache, LinearLayout llVersion, TextView tvCacheSize,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClearCache = llClearCache;
    this.llVersion = llVersion;
    this.tvCacheSize = tvCacheSize;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemSettingsBinding>inflateInternal(inflater, R.layout.activity_system_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned getRoot() itself, for example
    // with setContentView.
    return ViewDataBinding.<ActivitySystemSettingsBinding>inflateInternal(inflater, R.layout.activity_system_settings, null, false, component);
  }

  public static ActivitySystemSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_system_settings, since the layout id picks
    // the binding class. The cast narrows the result from ViewDataBinding.
    return (ActivitySystemSettingsBinding)bind(component, view, R.layout.activity_system_settings);
  }
}
