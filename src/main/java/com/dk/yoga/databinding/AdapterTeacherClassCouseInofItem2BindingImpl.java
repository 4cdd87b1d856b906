/*
 * Concrete binding for the teacher class item2 layout. Here the root LinearLayout is itself a
 * public field, llItem2View, taken from slot 0, so no separate root field is kept. Only the
 * RecyclerView is looked up by id, in slot 1. No variables are bound, and rebinding only clears
 * mDirtyFlags under synchronized(this).
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dk.yoga.R;

public class AdapterTeacherClassCouseInofItem2BindingImpl extends AdapterTeacherClassCouseInofItem2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the RecyclerView needs an id entry. The root is always placed in slot 0 without
        // one.
        sViewsWithIds.put(R.id.rv_couse_info, 1);
    }

    public AdapterTeacherClassCouseInofItem2BindingImpl(@Nullable DataBindingComponent vewwDataBindingComponent, View root) {
        // The length 2 covers the root in slot 0 and the RecyclerView in slot 1.
        this(vewwDataBindingComponent, root, mapBindings(vewwDataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterTeacherClassCouseInofItem2BindingImpl(DataBindingComponent setcViewComponent, View setcViewRoot, Object[] setcBindings) {
        super(setcViewComponent, setcViewRoot, 0
            , (android.widget.LinearLayout) setcBindings[0]
            , (androidx.recyclerview.widget.RecyclerView) setcBindings[1]
            );
        // The root is reached through the inherited field, because llItem2View and slot 0 are the
        // same view.
        this.llItem2View.setTag(null);
        setRootTag(setcViewRoot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set to 1, so the scheduled pass sees pending work.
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

    @Override
    public boolean setVariable(int setcVariableId, @Nullable Object setcVariable)  {
        boolean setcVariableSet = true;
        return setcVariableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Dropping the flag from 1 to 0 makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
