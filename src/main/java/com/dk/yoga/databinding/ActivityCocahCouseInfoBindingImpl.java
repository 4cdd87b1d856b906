/*
 * Concrete binding for activity_cocah_couse_info that only looks views up and binds no data. Its
 * constructor asks mapBindings for a 29-slot array, passes twenty-seven of the slots to the base
 * class and keeps slots 0 and 1 in private fields: the root RelativeLayout and a LinearLayout. A
 * dirty-flag long marks a pending pass: invalidateAll sets it and calls requestRebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.dk.yoga.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivityCocahCouseInfoBindingImpl extends ActivityCocahCouseInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, starting at 2 because slots 0 and 1 hold
        // the two views that have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sm_view, 2);
        sViewsWithIds.put(R.id.bar_layout, 3);
        sViewsWithIds.put(R.id.ll_banner_view, 4);
        sViewsWithIds.put(R.id.tv_couse_name, 5);
        sViewsWithIds.put(R.id.iv_couse_state, 6);
        sViewsWithIds.put(R.id.simpleRatingBar, 7);
        sViewsWithIds.put(R.id.rl_coach_view, 8);
        sViewsWithIds.put(R.id.iv_coach_icon, 9);
        sViewsWithIds.put(R.id.tv_coach_name, 10);
        sViewsWithIds.put(R.id.tv_coach_intro, 11);
        sViewsWithIds.put(R.id.rg_view, 12);
        sViewsWithIds.put(R.id.rb_open, 13);
        sViewsWithIds.put(R.id.rb_couse_infp, 14);
        sViewsWithIds.put(R.id.rb_couse_comment, 15);
        sViewsWithIds.put(R.id.rv_view, 16);
        sViewsWithIds.put(R.id.cb_collection, 17);
        sViewsWithIds.put(R.id.tv_share, 18);
        sViewsWithIds.put(R.id.tv_sub, 19);
        sViewsWithIds.put(R.id.ll_toPhone_Stores, 20);
        sViewsWithIds.put(R.id.tv_call_phone, 21);
        sViewsWithIds.put(R.id.tv_buy_vip, 22);
        sViewsWithIds.put(R.id.ll_experience, 23);
        sViewsWithIds.put(R.id.tv_experience, 24);
        sViewsWithIds.put(R.id.tv_buy_vip2, 25);
        sViewsWithIds.put(R.id.ll_sort, 26);
        sViewsWithIds.put(R.id.tv_srot_number, 27);
        sViewsWithIds.put(R.id.tv_srot_countdown, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 has no id in sViewsWithIds, so inside this class it is reached only through this
     * private field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCocahCouseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot (28, for tv_srot_countdown), so every index used
        // below fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCocahCouseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot given by sViewsWithIds; for example, cbCollection is
        // bindings[17] because R.id.cb_collection maps to 17. The argument order follows the base
        // constructor's parameter list, not the slot numbers.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.CheckBox) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.dk.yoga.view.banner.MultimediaBanner) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to place this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from the view;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all touch.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, since this class has no field to store a
        // variable in.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every case returns false and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; the pass just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
