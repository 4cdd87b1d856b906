/*
 * Declares the two view references, a RecyclerView and a SmartRefreshLayout, that a subclass
 * supplies through the protected constructor. It also offers static inflate and bind entry points
 * for R.layout.activity_group_couse_user. The non-deprecated overloads fetch DataBindingUtil's
 * default component and forward to the deprecated ones, which hand this layout id to
 * ViewDataBinding.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGroupCouseUserBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final SmartRefreshLayout smView;

    /**
     * _localFieldCount is the number of observable fields to watch; the subclass passes 0.
     */
    protected ActivityGroupCouseUserBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvView, SmartRefreshLayout smView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvView = rvView;
        this.smView = smView;
    }

    @NonNull
    public static ActivityGroupCouseUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupCouseUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupCouseUserBinding>inflateInternal(inflater, R.layout.activity_group_couse_user, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the view is returned unattached.
     */
    @NonNull
    public static ActivityGroupCouseUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupCouseUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupCouseUserBinding>inflateInternal(inflater, R.layout.activity_group_couse_user, null, false, component);
    }

    public static ActivityGroupCouseUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupCouseUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding from the layout id, and the cast assumes that view is
        // the root of this layout.
        return (ActivityGroupCouseUserBinding)bind(component, view, R.layout.activity_group_couse_user);
    }
}
