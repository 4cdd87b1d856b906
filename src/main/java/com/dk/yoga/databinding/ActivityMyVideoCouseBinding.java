/*
 * Holds final references to a ViewPager and a tab layout from the activity_my_video_couse layout.
 * Static factories inflate the layout or bind an existing tree to this type. Overloads without a
 * component take DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the layout id to the library.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyVideoCouseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpView;
    @NonNull
    public final com.androidkun.xtablayout.XTabLayout xtab;
    /**
     * Stores the pager and tab layout a subclass has found. The base class gets the
     * observable-field count.
     */
    protected ActivityMyVideoCouseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager vpView
        , com.androidkun.xtablayout.XTabLayout xtab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpView = vpView;
        this.xtab = xtab;
    }
    @NonNull
    public static ActivityMyVideoCouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates under root, attaching to it only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityMyVideoCouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMyVideoCouseBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_my_video_couse, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyVideoCouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the tree comes back detached for the caller to place.
     */
    @NonNull
    @Deprecated
    public static ActivityMyVideoCouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMyVideoCouseBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_my_video_couse, null, false, component);
    }
    @NonNull
    public static ActivityMyVideoCouseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Finds the binding for an existing tree by the layout id and casts it to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityMyVideoCouseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyVideoCouseBinding)bind(component, view, com.dk.yoga.R.layout.activity_my_video_couse);
    }
}
