/*
 * Fills the view fields of ActivityGroupCouseBinding from the inflated layout. mapBindings walks
 * the view tree into a 61-slot array. Slot 0, the root RelativeLayout, and slots 2 to 60 go to the
 * superclass constructor; slot 1, a LinearLayout, is kept here as boundLayout. No variables or
 * expressions are bound, so the binding cycle reduces to one dirty bit. invalidateAll sets the bit
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

@SuppressWarnings("unchecked")
public class ActivityGroupCouseBindingImpl extends ActivityGroupCouseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is the id-to-slot table for mapBindings. Slots 0 and 1 are absent because those two
        // views are placed by their binding tags. Every id here maps to its own slot, from 2 up to
        // 60.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sm_view, 2);
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.bar_layout, 4);
        sViewsWithIds.put(R.id.ll_banner_view, 5);
        sViewsWithIds.put(R.id.tv_couse_name, 6);
        sViewsWithIds.put(R.id.iv_couse_state, 7);
        sViewsWithIds.put(R.id.simpleRatingBar, 8);
        sViewsWithIds.put(R.id.rl_tv_coach_view, 9);
        sViewsWithIds.put(R.id.iv_coach_icon, 10);
        sViewsWithIds.put(R.id.tv_coach_name, 11);
        sViewsWithIds.put(R.id.tv_coach_intro, 12);
        sViewsWithIds.put(R.id.ll_yk_user, 13);
        sViewsWithIds.put(R.id.iv_course_icon_1, 14);
        sViewsWithIds.put(R.id.iv_course_icon_2, 15);
        sViewsWithIds.put(R.id.iv_course_icon_3, 16);
        sViewsWithIds.put(R.id.iv_more_user, 17);
        sViewsWithIds.put(R.id.rg_view, 18);
        sViewsWithIds.put(R.id.rb_open, 19);
        sViewsWithIds.put(R.id.rb_couse_infp, 20);
        sViewsWithIds.put(R.id.rb_couse_comment, 21);
        sViewsWithIds.put(R.id.tv_difficulty, 22);
        sViewsWithIds.put(R.id.tv_difficulty_leve, 23);
        sViewsWithIds.put(R.id.tv_time_title, 24);
        sViewsWithIds.put(R.id.tv_time, 25);
        sViewsWithIds.put(R.id.tv_site_title, 26);
        sViewsWithIds.put(R.id.tv_site, 27);
        sViewsWithIds.put(R.id.tv_address_title, 28);
        sViewsWithIds.put(R.id.tv_address, 29);
        sViewsWithIds.put(R.id.tv_class_room_title, 30);
        sViewsWithIds.put(R.id.tv_class_room, 31);
        sViewsWithIds.put(R.id.tv_can_yy_number_title, 32);
        sViewsWithIds.put(R.id.tv_can_yy_number, 33);
        sViewsWithIds.put(R.id.ll_hint, 34);
        sViewsWithIds.put(R.id.tv_hint, 35);
        sViewsWithIds.put(R.id.tv_more, 36);
        sViewsWithIds.put(R.id.ll_js_view, 37);
        sViewsWithIds.put(R.id.iv_content, 38);
        sViewsWithIds.put(R.id.ll_comment_view, 39);
        sViewsWithIds.put(R.id.tv_comment_number, 40);
        sViewsWithIds.put(R.id.ll_data, 41);
        sViewsWithIds.put(R.id.rv_comment, 42);
        sViewsWithIds.put(R.id.tv_more_conmment, 43);
        sViewsWithIds.put(R.id.ll_not_data, 44);
        sViewsWithIds.put(R.id.iv_not_data, 45);
        sViewsWithIds.put(R.id.tv_not_data, 46);
        sViewsWithIds.put(R.id.rv_view, 47);
        sViewsWithIds.put(R.id.cb_collection, 48);
        sViewsWithIds.put(R.id.tv_share, 49);
        sViewsWithIds.put(R.id.tv_sub, 50);
        sViewsWithIds.put(R.id.ll_toPhone_Stores, 51);
        sViewsWithIds.put(R.id.tv_call_phone, 52);
        sViewsWithIds.put(R.id.tv_buy_vip, 53);
        sViewsWithIds.put(R.id.ll_experience, 54);
        sViewsWithIds.put(R.id.tv_experience, 55);
        sViewsWithIds.put(R.id.tv_buy_vip2, 56);
        sViewsWithIds.put(R.id.ll_sort, 57);
        sViewsWithIds.put(R.id.tv_srot_number, 58);
        sViewsWithIds.put(R.id.tv_number, 59);
        sViewsWithIds.put(R.id.tv_srot_countdown, 60);
    }
    @NonNull
    private final android.widget.LinearLayout boundLayout;

    public ActivityGroupCouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 61 is one past the highest slot, 60 (R.id.tv_srot_countdown), so every index in
        // sViewsWithIds fits. Raising a slot number without raising this size would overrun the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivityGroupCouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching superclass parameter. For example, the first
        // parameter, barLayout, takes slot 4 through R.id.bar_layout, and llContent takes slot 0.
        // A wrong index yields a ClassCastException or the wrong view, so this list must stay
        // aligned with both sViewsWithIds and the superclass's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.CheckBox) bindings[48]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.webkit.WebView) bindings[38]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
            , (android.widget.ImageView) bindings[45]
            , (com.dk.yoga.view.banner.MultimediaBanner) bindings[5]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Both the root and boundLayout carried tags that mapBindings read. Clearing them frees
        // the tags, and setRootTag then attaches this binding to root so it can be found from the
        // view.
        this.llContent.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's lock, the same lock
        // that hasPendingBindings and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from construction or any invalidateAll call until executeBindings clears
        // the bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables, so any id is accepted and nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and a change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply. Clearing the bit is the whole pass, and
        // hasPendingBindings returns false afterwards until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
