/*
 * Exposes four views of the activity_change_phone layout as typed final fields (a phone EditText,
 * a title TextView, a clear ImageView and a next TextView), plus static factories that either
 * inflate the layout or wrap a view already inflated from it. Each non-deprecated factory fills in
 * DataBindingUtil's default component and forwards to its deprecated twin, which calls
 * ViewDataBinding with R.layout.activity_change_phone. The class is abstract, so its views arrive
 * only from a subclass through the protected constructor.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {

    @NonNull
    public final EditText edInputPhone;

    @NonNull
    public final TextView edInputTitle;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final TextView tvNext;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
     * arguments are positional, so swapping two of the same type would still compile but point the
     * fields at the wrong views.
     */
    protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edInputPhone, TextView edInputTitle, ImageView ivClearPhone, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edInputPhone = edInputPhone;
        this.edInputTitle = edInputTitle;
        this.ivClearPhone = ivClearPhone;
        this.tvNext = tvNext;
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root and attachToRoot pass through unchanged to the layout inflation.
        return ActivityChangePhoneBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the inflated view comes back unattached.
        return ActivityChangePhoneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
    }

    public static ActivityChangePhoneBinding bind(@NonNull View view) {
        return ActivityChangePhoneBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
    }
}
