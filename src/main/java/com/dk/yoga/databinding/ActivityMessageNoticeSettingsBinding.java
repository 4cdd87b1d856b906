/*
 * Holds final references to two check boxes of the activity_message_notice_settings layout. Static
 * factories inflate the layout or bind an existing tree to this type. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call the
 * library with the layout id.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageNoticeSettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox cbCouseMessage;
    @NonNull
    public final android.widget.CheckBox cbUserMessage;
    /**
     * Stores the two check boxes a subclass has found. The base class receives the
     * observable-field count.
     */
    protected ActivityMessageNoticeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbCouseMessage
        , android.widget.CheckBox cbUserMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCouseMessage = cbCouseMessage;
        this.cbUserMessage = cbUserMessage;
    }
    /**
     * Uses the default component for the three-argument inflate.
     */
    @NonNull
    public static ActivityMessageNoticeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates under root and attaches to it when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityMessageNoticeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMessageNoticeSettingsBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_message_notice_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMessageNoticeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, so the caller must add the returned root.
     */
    @NonNull
    @Deprecated
    public static ActivityMessageNoticeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMessageNoticeSettingsBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_message_notice_settings, null, false, component);
    }
    @NonNull
    public static ActivityMessageNoticeSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for an existing tree by the layout id and casts it to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityMessageNoticeSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMessageNoticeSettingsBinding)bind(component, view, com.dk.yoga.R.layout.activity_message_notice_settings);
    }
}
