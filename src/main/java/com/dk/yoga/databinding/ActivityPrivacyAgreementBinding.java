/*
 * Defines the typed handle for the activity_privacy_agreement layout, which exposes a single
 * TextView, tvAgreement. There are two ways to get an instance: inflate the layout through one of
 * the four inflate overloads, or attach to a root view that is already inflated with bind. The
 * shorter overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads, which take the component explicitly.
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

public abstract class ActivityPrivacyAgreementBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the concrete binding resolved, so it refers to
   * the same TextView for the binding's whole life.
   */
  @NonNull
  public final TextView tvAgreement;

  /**
   * Protected, so only a concrete subclass creates instances; it forwards the root view and the
   * count of observed local fields to ViewDataBinding.
   */
  protected ActivityPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyAgreementBinding>inflateInternal(inflater, R.layout.activity_privacy_agreement, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
   * applied until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyAgreementBinding>inflateInternal(inflater, R.layout.activity_privacy_agreement, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.activity_privacy_agreement, because the two-argument
   * form casts the result to this binding type.
   */
  public static ActivityPrivacyAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyAgreementBinding)ViewDataBinding.bind(component, view, R.layout.activity_privacy_agreement);
  }
}
