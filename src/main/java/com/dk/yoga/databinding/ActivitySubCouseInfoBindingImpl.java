/*
 * Concrete binding for the info layout. It finds the layout's views once, stores them in the
 * parent's fields and keeps a single dirty flag. A static table gives each view id its slot in the
 * array that mapBindings fills while walking the root view, with slot 0 being the root. The
 * private constructor casts the slots in the parent constructor's order, tags the root and calls
 * invalidateAll. With no variables or observed fields, the only state is the flag, which
 * invalidateAll sets to 1 and executeBindings resets to 0, both under the lock on this.
 */
package com.dk.yoga.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivitySubCouseInfoBindingImpl extends ActivitySubCouseInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout is tracked; all views are found directly.
        sIncludes = null;
        // Ids take slots 1 to 37 and slot 0 is the root, so 38 slots are needed. Adding a view
        // means a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id rl_card_describe goes to slot 1. bindings[1] is cast to
        // RelativeLayout and passed as the tenth view argument, becoming rlCardDescribe.
        sViewsWithIds.put(R.id.rl_card_describe, 1);
        sViewsWithIds.put(R.id.iv_card_icon, 2);
        sViewsWithIds.put(R.id.tv_card_number, 3);
        sViewsWithIds.put(R.id.tv_card_describe, 4);
        sViewsWithIds.put(R.id.tv_card_exp_time, 5);
        sViewsWithIds.put(R.id.ll_card_describe, 6);
        sViewsWithIds.put(R.id.tv_holder_card_user, 7);
        sViewsWithIds.put(R.id.tv_user_phone, 8);
        sViewsWithIds.put(R.id.tv_create_card_address, 9);
        sViewsWithIds.put(R.id.ll_couuse_info, 10);
        sViewsWithIds.put(R.id.tv_couse_name, 11);
        sViewsWithIds.put(R.id.simpleRatingBar, 12);
        sViewsWithIds.put(R.id.tv_open_couse_time, 13);
        sViewsWithIds.put(R.id.tv_set, 14);
        sViewsWithIds.put(R.id.lv_coach_view, 15);
        sViewsWithIds.put(R.id.tv_coach, 16);
        sViewsWithIds.put(R.id.tv_open_couse_address, 17);
        sViewsWithIds.put(R.id.tv_deduction, 18);
        sViewsWithIds.put(R.id.tv_open_couse_class_room, 19);
        sViewsWithIds.put(R.id.tv_address_phone, 20);
        sViewsWithIds.put(R.id.ll_use_card, 21);
        sViewsWithIds.put(R.id.tv_card, 22);
        sViewsWithIds.put(R.id.ll_couse_type, 23);
        sViewsWithIds.put(R.id.tv_couse_type, 24);
        sViewsWithIds.put(R.id.ll_sub_info, 25);
        sViewsWithIds.put(R.id.tv_sub_state, 26);
        sViewsWithIds.put(R.id.ll_sub_time, 27);
        sViewsWithIds.put(R.id.tv_sub_title, 28);
        sViewsWithIds.put(R.id.tv_sub_time, 29);
        sViewsWithIds.put(R.id.ll_sub_sigin_time, 30);
        sViewsWithIds.put(R.id.tv_sub_sigin_state_title, 31);
        sViewsWithIds.put(R.id.tv_sub_sigin_time, 32);
        sViewsWithIds.put(R.id.tv_cancle, 33);
        sViewsWithIds.put(R.id.tv_sign, 34);
        sViewsWithIds.put(R.id.tv_query_comment, 35);
        sViewsWithIds.put(R.id.tv_comment, 36);
        // The highest slot, 37, must stay below the 38 passed to mapBindings, or the array cannot
        // hold it.
        sViewsWithIds.put(R.id.tv_select_seat, 37);
    }
    /**
     * The layout's root LinearLayout from slot 0; it has no id entry and no parent field, so only
     * this class keeps it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySubCouseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 38-slot array, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivitySubCouseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot comes from the table above, while its position follows the parent
        // constructor's parameter list. The 0 says no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag first, then setRootTag stores this binding on the root so it can
        // be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 1; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so it sees the flag's latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all this pass does; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
