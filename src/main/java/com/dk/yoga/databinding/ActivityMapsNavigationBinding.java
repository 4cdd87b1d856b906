/*
 * Exposes final references to a map view, an image and two text views from the
 * activity_maps_navigation layout, with static factories that inflate the layout or bind an
 * existing tree. Overloads without a component supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those hand the layout id to the library's inflate or bind
 * routines.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMapsNavigationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivToNavigation;
    @NonNull
    public final com.amap.api.maps.MapView map;
    @NonNull
    public final android.widget.TextView tvMs;
    @NonNull
    public final android.widget.TextView tvStoresName;
    /**
     * Takes views already found and cast by a subclass and stores each in its final field. The
     * base class receives the observable-field count.
     */
    protected ActivityMapsNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivToNavigation
        , com.amap.api.maps.MapView map
        , android.widget.TextView tvMs
        , android.widget.TextView tvStoresName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivToNavigation = ivToNavigation;
        this.map = map;
        this.tvMs = tvMs;
        this.tvStoresName = tvStoresName;
    }
    @NonNull
    public static ActivityMapsNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller choose the parent and whether to attach to it.
     */
    @NonNull
    @Deprecated
    public static ActivityMapsNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMapsNavigationBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_maps_navigation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMapsNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the returned tree is detached and the caller must add it.
     */
    @NonNull
    @Deprecated
    public static ActivityMapsNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMapsNavigationBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_maps_navigation, null, false, component);
    }
    @NonNull
    public static ActivityMapsNavigationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding by the activity_maps_navigation id and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityMapsNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMapsNavigationBinding)bind(component, view, com.dk.yoga.R.layout.activity_maps_navigation);
    }
}
