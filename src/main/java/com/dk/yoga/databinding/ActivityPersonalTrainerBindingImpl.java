/*
 * Concrete binding for activity_personal_trainer. Ten ids map to slots 2 through 11, and
 * mapBindings fills a 12-slot array. Slot 0 holds the root LinearLayout and slot 1 a
 * RelativeLayout missing from the id table; both are kept privately. The constructor casts the
 * remaining slots into the parent's fields, and mDirtyFlags under synchronized(this) tracks
 * pending rebinds that only clear the flag.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivityPersonalTrainerBindingImpl extends ActivityPersonalTrainerBinding  {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are array slots below 12. For example, R.id.sm_view maps to 4,
     * so bindings[4] becomes smView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.il_view, 2);
        sViewsWithIds.put(R.id.iv_top_view, 3);
        sViewsWithIds.put(R.id.sm_view, 4);
        sViewsWithIds.put(R.id.tv_mall_name, 5);
        sViewsWithIds.put(R.id.tv_distance, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.rv_view, 8);
        sViewsWithIds.put(R.id.ll_not_data, 9);
        sViewsWithIds.put(R.id.iv_not_data, 10);
        sViewsWithIds.put(R.id.tv_not_data, 11);
    }
    /**
     * The root LinearLayout from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The RelativeLayout in slot 1 has no entry in the id table, so it gets no public field and is
     * held here only for the tag reset.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityPersonalTrainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers slots 0 to 11: the two unnamed views plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalTrainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable fields. Arguments follow the parent's alphabetical
        // order, so ilView reads bindings[2] and tvNotData reads bindings[11].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both kept views have their tags cleared before setRootTag records this binding on root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first pass.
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
     * Returns true for any id and stores nothing, because no variable fields exist.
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

    /**
     * Only resets the flags to 0, so hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
