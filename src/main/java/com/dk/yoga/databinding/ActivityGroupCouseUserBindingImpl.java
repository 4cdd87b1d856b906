/*
 * Builds the concrete binding for a layout with a LinearLayout root and two id-mapped views.
 * mapBindings fills a three-slot array. Slots 2 (R.id.rv_view) and 1 (R.id.sm_view) go to the
 * superclass as rvView and smView, and slot 0 stays here as boundLayout. No variables are bound,
 * so mDirtyFlags is the only state: invalidateAll sets it and executeBindings clears it.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

@SuppressWarnings("unchecked")
public class ActivityGroupCouseUserBindingImpl extends ActivityGroupCouseUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sm_view, 1);
        sViewsWithIds.put(R.id.rv_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout boundLayout;

    public ActivityGroupCouseUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is one past the highest index, 2, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGroupCouseUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes rvView before smView, so slot 2 is passed first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag and then calling setRootTag lets this binding be found from root.
        this.boundLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
