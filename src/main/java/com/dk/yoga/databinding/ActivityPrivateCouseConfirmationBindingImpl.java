/*
 * Holds typed references to the views of the private course confirmation layout, which has no data
 * variables. The public constructor has mapBindings walk the root view into a 35-slot array: slot
 * 0 is the root RelativeLayout and slots 1 to 34 are the views whose ids are listed in
 * sViewsWithIds. The private constructor then casts each slot into the superclass's fields. Since
 * nothing is bound, the dirty flag only records whether a rebind was requested: invalidateAll sets
 * it and schedules a pass, and executeBindings just clears it again.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivityPrivateCouseConfirmationBindingImpl extends ActivityPrivateCouseConfirmationBinding {

    /**
     * Null because no included layouts are merged into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slots must be unique, fall
        // between 1 and 34, and agree with the casts in the private constructor; for example
        // R.id.ed_note goes to slot 24, which is read back as the EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_banner, 1);
        sViewsWithIds.put(R.id.tv_data, 2);
        sViewsWithIds.put(R.id.iv_date, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_time, 5);
        sViewsWithIds.put(R.id.line_class_top, 6);
        sViewsWithIds.put(R.id.ll_class_room, 7);
        sViewsWithIds.put(R.id.tv_select_class_room, 8);
        sViewsWithIds.put(R.id.iv_show_more_class_room, 9);
        sViewsWithIds.put(R.id.ll_select_class_room, 10);
        sViewsWithIds.put(R.id.rv_select_class_room, 11);
        sViewsWithIds.put(R.id.tv_card_name, 12);
        sViewsWithIds.put(R.id.tv_select_vip_card, 13);
        sViewsWithIds.put(R.id.iv_show_more_vip_card, 14);
        sViewsWithIds.put(R.id.rv_select_vip_card, 15);
        sViewsWithIds.put(R.id.tv_sub_number, 16);
        sViewsWithIds.put(R.id.ll_sub_reduce_number, 17);
        sViewsWithIds.put(R.id.tv_sub_reduce_number_title, 18);
        sViewsWithIds.put(R.id.tv_sub_reduce_number, 19);
        sViewsWithIds.put(R.id.line_1, 20);
        sViewsWithIds.put(R.id.ll_tv_remaining, 21);
        sViewsWithIds.put(R.id.tv_remaining_title, 22);
        sViewsWithIds.put(R.id.tv_remaining, 23);
        sViewsWithIds.put(R.id.ed_note, 24);
        sViewsWithIds.put(R.id.tvSubInstructions, 25);
        sViewsWithIds.put(R.id.tv_couse_name, 26);
        sViewsWithIds.put(R.id.tv_couse_tag, 27);
        sViewsWithIds.put(R.id.tv_difficulty, 28);
        sViewsWithIds.put(R.id.simpleRatingBar, 29);
        sViewsWithIds.put(R.id.tv_time_duration, 30);
        sViewsWithIds.put(R.id.view_line, 31);
        sViewsWithIds.put(R.id.tv_couse_jj_title, 32);
        sViewsWithIds.put(R.id.tv_couse_jj, 33);
        sViewsWithIds.put(R.id.tv_comp, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPrivateCouseConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the root's slot 0 plus the 34 mapped ids. Mapping another view needs this count
        // raised, or its slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateCouseConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The 0 is
        // the local field count, so no observable fields are watched. A cast that does not match
        // the view type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (com.dk.yoga.view.banner.MultimediaBanner) bindings[1]
            , (android.view.View) bindings[31]
            );
        // Slot 0 always holds the root view. Its tag is cleared, and setRootTag then tags root
        // with this binding so a later bind on the same view can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass of executeBindings, which here
        // changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, so hasPendingBindings and
        // executeBindings see a consistent value. 0x1L is the only bit in use because there are no
        // variable bits.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from an invalidateAll until executeBindings has run and cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so nothing is stored and true is returned for every id
        // and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change notification ever marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. Views keep whatever state they were inflated
            // with or later given in code.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
