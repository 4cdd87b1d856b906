/*
 * Concrete binding for the confirmation layout. A static table maps each view id to a slot in the
 * array that mapBindings fills while walking the root view, and slot 0 holds the root itself. The
 * private constructor casts those slots into the parent's fields, tags the root and calls
 * invalidateAll. No variables or observed fields are held, so the only state is the dirty flag,
 * which invalidateAll sets to 1 and executeBindings clears to 0, both under the lock on this.
 */
package com.dk.yoga.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivitySubCouseConfirmationBindingImpl extends ActivitySubCouseConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout is tracked, so every view is found directly.
        sIncludes = null;
        // Ids take slots 1 to 26 and slot 0 is the root, which is why 27 slots are requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multiply, 1);
        sViewsWithIds.put(R.id.tv_card_name, 2);
        sViewsWithIds.put(R.id.tv_number_vip, 3);
        sViewsWithIds.put(R.id.iv_show_more_vip, 4);
        sViewsWithIds.put(R.id.rv_select_vip_card, 5);
        sViewsWithIds.put(R.id.tv_sub_number, 6);
        sViewsWithIds.put(R.id.ll_sub_reduce_number, 7);
        sViewsWithIds.put(R.id.tv_sub_reduce_number_title, 8);
        sViewsWithIds.put(R.id.tv_sub_reduce_number, 9);
        sViewsWithIds.put(R.id.line_1, 10);
        sViewsWithIds.put(R.id.ll_tv_remaining, 11);
        sViewsWithIds.put(R.id.tv_remaining_title, 12);
        sViewsWithIds.put(R.id.tv_remaining, 13);
        // Example: the view with id ed_note lands in bindings[14]. The private constructor casts
        // it to EditText and passes it as the first view argument, so it ends up in edNote.
        sViewsWithIds.put(R.id.ed_note, 14);
        sViewsWithIds.put(R.id.tv_sub_instructions, 15);
        sViewsWithIds.put(R.id.tv_couse_name, 16);
        sViewsWithIds.put(R.id.tv_couse_tag, 17);
        sViewsWithIds.put(R.id.tv_difficulty, 18);
        sViewsWithIds.put(R.id.simpleRatingBar, 19);
        sViewsWithIds.put(R.id.iv_user_icon, 20);
        sViewsWithIds.put(R.id.tv_coach_name, 21);
        sViewsWithIds.put(R.id.tv_date, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.tv_address, 24);
        sViewsWithIds.put(R.id.tv_remaining_number, 25);
        sViewsWithIds.put(R.id.tv_comp, 26);
    }
    /**
     * The root RelativeLayout taken from slot 0; it has no id entry or parent field, so only this
     * class keeps it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySubCouseConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 27-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySubCouseConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot comes from the table above, but its position follows the parent
        // constructor's parameter list. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dk.yoga.view.banner.MultimediaBanner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag first; setRootTag then stores this binding on the root so the
        // binding can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 1; hasPendingBindings treats any
                // nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
