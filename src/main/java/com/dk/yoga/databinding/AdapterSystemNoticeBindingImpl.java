/*
 * Binds a system-notice item layout: a root LinearLayout plus three TextViews, placed by id into
 * slots 1 to 3 of a bindings array and passed to the parent constructor. The layout binds no
 * variables and observes no fields, so a rebind only clears state. That state is mDirtyFlags,
 * always touched under synchronized(this). invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dk.yoga.R;

public class AdapterSystemNoticeBindingImpl extends AdapterSystemNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_notice_title, 1);
        sViewsWithIds.put(R.id.tv_notice_time, 2);
        sViewsWithIds.put(R.id.tv_notice_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterSystemNoticeBindingImpl(@Nullable DataBindingComponent vewwDataBindingComponent, View root) {
        // The 4 is the array length: the root plus three mapped views. It must be greater than the
        // highest slot, which is 3.
        this(vewwDataBindingComponent, root, mapBindings(vewwDataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterSystemNoticeBindingImpl(DataBindingComponent setcViewComponent, View setcViewRoot, Object[] setcBindings) {
        // The 0 is the number of observed fields, which fits onFieldChange always reporting no
        // change. Views are passed in the parent's parameter order, not slot order, so slot 3 goes
        // first.
        super(setcViewComponent, setcViewRoot, 0
            , (android.widget.TextView) setcBindings[3]
            , (android.widget.TextView) setcBindings[2]
            , (android.widget.TextView) setcBindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) setcBindings[0];
        this.mboundView0.setTag(null);
        setRootTag(setcViewRoot);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
