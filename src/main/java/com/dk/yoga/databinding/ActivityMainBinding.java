/*
 * Holds typed references to fifteen views of the activity_main layout and offers static factories
 * that either inflate that layout or bind an existing view tree to it. Every public field is final
 * and set once by the protected constructor, which a concrete subclass calls with views it has
 * already found. The inflate and bind overloads without a component argument fetch the default
 * component from DataBindingUtil. They then forward to the deprecated overloads, which pass the
 * activity_main layout id to the library.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    public final android.widget.RadioButton rbComm;
    @NonNull
    public final android.widget.RadioButton rbHome;
    @NonNull
    public final android.widget.RadioButton rbMall;
    @NonNull
    public final android.widget.RadioButton rbMy;
    @NonNull
    public final android.widget.RadioButton rbYk;
    @NonNull
    public final android.widget.RadioGroup rgView;
    @NonNull
    public final android.widget.RelativeLayout rlButtomView;
    @NonNull
    public final android.widget.TextView tvFollowNum;
    @NonNull
    public final android.widget.FrameLayout vfView;
    /**
     * view4 is typed as a RelativeLayout, unlike view1, view2, view3 and view5, which are plain
     * Views, so the subclass must cast its slot to match.
     */
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.widget.RelativeLayout view4;
    @NonNull
    public final android.view.View view5;
    /**
     * _localFieldCount tells the base class how many observable fields to track. The views arrive
     * in field-name order and are stored exactly as given.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llView
        , android.widget.RadioButton rbComm
        , android.widget.RadioButton rbHome
        , android.widget.RadioButton rbMall
        , android.widget.RadioButton rbMy
        , android.widget.RadioButton rbYk
        , android.widget.RadioGroup rgView
        , android.widget.RelativeLayout rlButtomView
        , android.widget.TextView tvFollowNum
        , android.widget.FrameLayout vfView
        , android.view.View view1
        , android.view.View view2
        , android.view.View view3
        , android.widget.RelativeLayout view4
        , android.view.View view5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llView = llView;
        this.rbComm = rbComm;
        this.rbHome = rbHome;
        this.rbMall = rbMall;
        this.rbMy = rbMy;
        this.rbYk = rbYk;
        this.rgView = rgView;
        this.rlButtomView = rlButtomView;
        this.tvFollowNum = tvFollowNum;
        this.vfView = vfView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inflater creates activity_main under root. With attachToRoot true the new tree is added
     * to root; with false, root only supplies layout parameters. The returned object is the
     * binding for the new tree.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a tree already inflated from activity_main, looked up by that layout id, and casts the
     * result to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, com.dk.yoga.R.layout.activity_main);
    }
}
