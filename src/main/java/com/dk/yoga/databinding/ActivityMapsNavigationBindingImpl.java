/*
 * Fills the navigation binding's four fields by mapping the layout's LinearLayout root and four
 * id'd views into a five-slot array, then casting each slot. With no variables or observed fields,
 * the remaining methods only manage a dirty flag. That flag marks a rebind as pending until
 * executeBindings clears it.
 */
package com.dk.yoga.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMapsNavigationBindingImpl extends ActivityMapsNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // map takes slot 1 and iv_to_navigation takes slot 4. The constructor reads these exact
        // slots, so the table and the constructor must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dk.yoga.R.id.map, 1);
        sViewsWithIds.put(com.dk.yoga.R.id.tv_stores_name, 2);
        sViewsWithIds.put(com.dk.yoga.R.id.tv_ms, 3);
        sViewsWithIds.put(com.dk.yoga.R.id.iv_to_navigation, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMapsNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMapsNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed first because the parent orders its fields by name: ivToNavigation,
        // map, tvMs, tvStoresName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.amap.api.maps.MapView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept in a private field because the parent exposes no field for it. Its tag
        // is cleared once it has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

    /**
     * Returns true while the flag is nonzero, that is, from construction until executeBindings
     * runs.
     */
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
