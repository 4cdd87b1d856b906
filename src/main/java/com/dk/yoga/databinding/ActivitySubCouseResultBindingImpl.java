/*
 * Concrete binding for activity_sub_couse_result. The constructor walks the inflated tree once and
 * gathers the root and the 22 views with ids into an array. It then passes those views to the
 * parent constructor, which fills the public fields. A long of dirty bits, read and written under
 * the instance lock, marks a pending bind: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it. With no variables or observed fields, a bind pass only resets that
 * flag.
 */
package com.dk.yoga.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivitySubCouseResultBindingImpl extends ActivitySubCouseResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. For example,
        // R.id.iv_state goes to slot 1, which the constructor casts to ImageView and passes as
        // ivState. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_state, 1);
        sViewsWithIds.put(R.id.tv_state, 2);
        sViewsWithIds.put(R.id.tv_sale, 3);
        sViewsWithIds.put(R.id.ll_operation_1, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
        sViewsWithIds.put(R.id.ll_operation_2, 8);
        sViewsWithIds.put(R.id.tv_browse_sub, 9);
        sViewsWithIds.put(R.id.tv_continue_sub, 10);
        sViewsWithIds.put(R.id.tv_back_home, 11);
        sViewsWithIds.put(R.id.ll_operation_3, 12);
        sViewsWithIds.put(R.id.tv_browse_couse_3, 13);
        sViewsWithIds.put(R.id.tv_back_home_3, 14);
        sViewsWithIds.put(R.id.ll_operation_4, 15);
        sViewsWithIds.put(R.id.tv_browse_video, 16);
        sViewsWithIds.put(R.id.tv_back_home_4, 17);
        sViewsWithIds.put(R.id.tv_recommend_title, 18);
        sViewsWithIds.put(R.id.rv_recommed_couse, 19);
        sViewsWithIds.put(R.id.ll_not_data, 20);
        sViewsWithIds.put(R.id.iv_not_data, 21);
        sViewsWithIds.put(R.id.tv_not_data, 22);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySubCouseResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the root plus the 22 ids above. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySubCouseResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping. setRootTag then stores this binding on
        // the root so DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every dirty bit set; this narrows them to the single bit used
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind posts the pass to a later frame instead of running it now, so several
        // invalidations before then lead to a single pass.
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
        boolean variableSet = true;
            // No variable is stored; true comes back for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass just zeroes the flags and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
