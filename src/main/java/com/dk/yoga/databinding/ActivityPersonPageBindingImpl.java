/*
 * Concrete binding for activity_person_page. A static table maps 39 view ids to slots 1 through
 * 39, and the constructor has mapBindings walk the root and fill a 40-slot array. Slot 0 holds the
 * root RelativeLayout, which is kept privately, and every other slot is cast and passed to the
 * parent's fields. mDirtyFlags, always read and written under synchronized(this), records whether
 * a rebind is pending: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it. executeBindings writes no view values and setVariable stores nothing,
 * so binding passes only reset the flag.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivityPersonPageBindingImpl extends ActivityPersonPageBinding  {

    /**
     * Stays null because no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots. Each slot value must be unique and below 40, the
     * array size passed to mapBindings. For example, R.id.iv_back maps to 36, so bindings[36]
     * becomes ivBack.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeView, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsingTollBar, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.iv_gender, 6);
        sViewsWithIds.put(R.id.tv_follow_btn, 7);
        sViewsWithIds.put(R.id.tv_edit_btn, 8);
        sViewsWithIds.put(R.id.iv_qrcode, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.iv_type, 11);
        sViewsWithIds.put(R.id.tv_intro, 12);
        sViewsWithIds.put(R.id.ll_city_like_count_frame, 13);
        sViewsWithIds.put(R.id.tv_city, 14);
        sViewsWithIds.put(R.id.iv_like, 15);
        sViewsWithIds.put(R.id.tv_like_count, 16);
        sViewsWithIds.put(R.id.ll_fans_frame, 17);
        sViewsWithIds.put(R.id.tv_fans_count, 18);
        sViewsWithIds.put(R.id.ll_focus_frame, 19);
        sViewsWithIds.put(R.id.tv_focus_count, 20);
        sViewsWithIds.put(R.id.clubAndTopicFrame, 21);
        sViewsWithIds.put(R.id.ll_joined_club, 22);
        sViewsWithIds.put(R.id.tv_indicator_joined_club, 23);
        sViewsWithIds.put(R.id.ll_created_club, 24);
        sViewsWithIds.put(R.id.tv_indicator_created_club, 25);
        sViewsWithIds.put(R.id.rv_clubListView, 26);
        sViewsWithIds.put(R.id.line, 27);
        sViewsWithIds.put(R.id.ll_joined_topic, 28);
        sViewsWithIds.put(R.id.tv_indicator_joined_topic, 29);
        sViewsWithIds.put(R.id.ll_created_topic, 30);
        sViewsWithIds.put(R.id.tv_indicator_created_topic, 31);
        sViewsWithIds.put(R.id.rv_topicListView, 32);
        sViewsWithIds.put(R.id.tv_post_count, 33);
        sViewsWithIds.put(R.id.toolbar, 34);
        sViewsWithIds.put(R.id.view_top, 35);
        sViewsWithIds.put(R.id.iv_back, 36);
        sViewsWithIds.put(R.id.iv_camera, 37);
        sViewsWithIds.put(R.id.rv_listView, 38);
        sViewsWithIds.put(R.id.iv_create, 39);
    }
    /**
     * The root RelativeLayout from slot 0. It is not in the id table and is kept only so its tag
     * can be reset in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings is given 40, so it returns an array indexed 0 to 39, matching the highest slot,
     * 39, in sViewsWithIds.
     */
    public ActivityPersonPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because there are no observable fields. Each cast reads
     * the slot given in sViewsWithIds, for example the AppBarLayout from bindings[2], which
     * R.id.appbar maps to; the arguments follow the parent constructor's alphabetical order, not
     * slot order.
     */
    private ActivityPersonPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (cn.tellazo.coach.widget.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[35]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried into mapping. setRootTag then records this binding on
        // root, so later lookups on the same view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and replaces the all-ones starting value of
        // mDirtyFlags with 1 so the first binding pass is scheduled.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever set because there is no variable with a bit of its own. The flag is
     * written inside the lock and requestRebind is called outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from an invalidateAll call until executeBindings runs and sets the flags back
     * to 0.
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

    /**
     * Accepts any variableId and returns true without storing anything, because this binding has
     * no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false because no observable fields are registered, so field changes never
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags under the same lock used by invalidateAll and
     * hasPendingBindings; no view is updated.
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
