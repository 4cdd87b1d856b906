/*
 * Resolves the member-list layout's root and nine id'd views into a ten-slot array, casts each
 * slot into the parent's fields and keeps the root LinearLayout in its own field. The binding has
 * no variables or observed fields, so it carries only a dirty flag. The constructor marks that
 * flag through invalidateAll, which also requests a rebind, and executeBindings resets it to zero
 * without updating any view.
 */
package com.dk.yoga.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMemberListBindingImpl extends ActivityMemberListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are fixed here and read back by index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dk.yoga.R.id.view_top, 1);
        sViewsWithIds.put(com.dk.yoga.R.id.iv_back, 2);
        sViewsWithIds.put(com.dk.yoga.R.id.tv_title, 3);
        sViewsWithIds.put(com.dk.yoga.R.id.iv_right, 4);
        sViewsWithIds.put(com.dk.yoga.R.id.tv_right, 5);
        sViewsWithIds.put(com.dk.yoga.R.id.rl_searchFrame, 6);
        sViewsWithIds.put(com.dk.yoga.R.id.iv_logo, 7);
        sViewsWithIds.put(com.dk.yoga.R.id.et_input, 8);
        sViewsWithIds.put(com.dk.yoga.R.id.rv_listView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMemberListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: slot 0 for the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMemberListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are reordered to match the parent. For example, et_input is slot 8 but is
        // passed first, since etInput leads the parent's field order, while view_top in slot 1 is
        // passed last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root once it is mapped, then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
