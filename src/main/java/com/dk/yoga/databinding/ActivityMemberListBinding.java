/*
 * Gives typed, final access to nine views of the activity_member_list layout, among them an edit
 * text, three images, a search frame and a RecyclerView. Static factories build the binding either
 * by inflating that layout or by binding an existing tree. The overloads without a component look
 * up DataBindingUtil's default component and delegate to the deprecated ones, which pass the
 * layout id to the library.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMemberListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.RelativeLayout rlSearchFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvListView;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * viewTop is declared as a TextView, so the subclass's slot for view_top must hold a TextView.
     */
    @NonNull
    public final android.widget.TextView viewTop;
    /**
     * Stores each view once in its final field. The parameters come in the fields' name order, and
     * the subclass must pass them in that same order.
     */
    protected ActivityMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInput
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivLogo
        , android.widget.ImageView ivRight
        , android.widget.RelativeLayout rlSearchFrame
        , androidx.recyclerview.widget.RecyclerView rvListView
        , android.widget.TextView tvRight
        , android.widget.TextView tvTitle
        , android.widget.TextView viewTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivRight = ivRight;
        this.rlSearchFrame = rlSearchFrame;
        this.rvListView = rvListView;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.viewTop = viewTop;
    }
    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates under root and attaches to it when attachToRoot is true; otherwise root only shapes
     * the layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMemberListBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_member_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, leaving the caller to place the returned root.
     */
    @NonNull
    @Deprecated
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMemberListBinding>inflateInternal(inflater, com.dk.yoga.R.layout.activity_member_list, null, false, component);
    }
    @NonNull
    public static ActivityMemberListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Finds the binding for an already inflated tree through the activity_member_list id and casts
     * it to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityMemberListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMemberListBinding)bind(component, view, com.dk.yoga.R.layout.activity_member_list);
    }
}
