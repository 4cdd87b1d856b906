/*
 * Concrete binding for the private coach course layout. A static table maps each view id to a slot
 * in the bindings array; mapBindings fills that array from the inflated tree, and the private
 * constructor hands the slots to the abstract parent in its parameter order. There are no
 * variables or expressions, so the rebind cycle only sets and clears a single dirty flag, guarded
 * by synchronized blocks.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivityPrivateCoachCouseBindingImpl extends ActivityPrivateCoachCouseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 40 are taken by id here; slot 0 stays for the root view. For example,
        // R.id.rv_date maps to 27, so bindings[27] becomes the rvDate argument in the constructor
        // below.
        sViewsWithIds.put(R.id.iv_top_view, 1);
        sViewsWithIds.put(R.id.ll_wb, 2);
        sViewsWithIds.put(R.id.rl_coach_view, 3);
        sViewsWithIds.put(R.id.iv_user_icon, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_user_score, 6);
        sViewsWithIds.put(R.id.tv_community, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.tv_introduce_title, 9);
        sViewsWithIds.put(R.id.tv_introduce, 10);
        sViewsWithIds.put(R.id.iv_more_introdeuce, 11);
        sViewsWithIds.put(R.id.rv_coach_photo, 12);
        sViewsWithIds.put(R.id.rl_address_view, 13);
        sViewsWithIds.put(R.id.tv_service_address, 14);
        sViewsWithIds.put(R.id.view_line2, 15);
        sViewsWithIds.put(R.id.tv_changs_title, 16);
        sViewsWithIds.put(R.id.tv_changs, 17);
        sViewsWithIds.put(R.id.tv_address_title, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.iv_address, 20);
        sViewsWithIds.put(R.id.rg_view, 21);
        sViewsWithIds.put(R.id.rb_tk, 22);
        sViewsWithIds.put(R.id.rb_min_class, 23);
        sViewsWithIds.put(R.id.rb_coach, 24);
        sViewsWithIds.put(R.id.iv_date, 25);
        sViewsWithIds.put(R.id.iv_tt_date_left, 26);
        sViewsWithIds.put(R.id.rv_date, 27);
        sViewsWithIds.put(R.id.iv_tt_date_right, 28);
        sViewsWithIds.put(R.id.rv_recommed_couse, 29);
        sViewsWithIds.put(R.id.ll_not_couse_data, 30);
        sViewsWithIds.put(R.id.tv_comment_number, 31);
        sViewsWithIds.put(R.id.rg_view_comment, 32);
        sViewsWithIds.put(R.id.rb_tk_comment, 33);
        sViewsWithIds.put(R.id.rb_min_class_comment, 34);
        sViewsWithIds.put(R.id.rb_coach_comment, 35);
        sViewsWithIds.put(R.id.rv_comment, 36);
        sViewsWithIds.put(R.id.tv_more_conmment, 37);
        sViewsWithIds.put(R.id.ll_not_data, 38);
        sViewsWithIds.put(R.id.iv_not_data, 39);
        sViewsWithIds.put(R.id.tv_not_data, 40);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPrivateCoachCouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: 40 mapped ids plus the root in slot 0. Adding a view id to the table requires
        // raising this count, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateCoachCouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal the id's slot in sViewsWithIds and land on the parameter of
        // matching type. For example, iv_address is put at 20, so bindings[20] is the first
        // argument, ivAddress; iv_top_view is 1, so bindings[1] is ivTopView in fifth place.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            );
        // The root is a RelativeLayout held privately; it is not exposed as a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a bind call on that view can return the same
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit. It replaces the field's all-ones starting value,
                // which is set before the constructor body runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet cleared the flags since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // No variables exist in this layout, so every id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no change notification ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is copied into views; a rebind only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
