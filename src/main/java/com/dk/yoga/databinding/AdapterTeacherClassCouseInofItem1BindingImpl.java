/*
 * Concrete binding for the teacher class item1 layout, whose root is a RelativeLayout. The static
 * table assigns fourteen view ids to slots 1 to 14, and mapBindings fills a 15-slot array from the
 * inflated tree. The private constructor hands those slots to the parent in its alphabetical
 * parameter order. Nothing is bound to variables, so the binding cycle only moves mDirtyFlags
 * between 1 and 0 under a lock on this instance.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dk.yoga.R;

public class AdapterTeacherClassCouseInofItem1BindingImpl extends AdapterTeacherClassCouseInofItem1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the table, not field names. For example, iv_address is slot 9, ll_hint
     * is 12 and tv_more is 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_class_time_title, 3);
        sViewsWithIds.put(R.id.tv_class_time, 4);
        sViewsWithIds.put(R.id.tv_site_title, 5);
        sViewsWithIds.put(R.id.tv_site, 6);
        sViewsWithIds.put(R.id.tv_address_title, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.iv_address, 9);
        sViewsWithIds.put(R.id.tv_can_yy_number_title, 10);
        sViewsWithIds.put(R.id.tv_can_yy_number, 11);
        sViewsWithIds.put(R.id.ll_hint, 12);
        sViewsWithIds.put(R.id.tv_hint, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterTeacherClassCouseInofItem1BindingImpl(@Nullable DataBindingComponent vewwDataBindingComponent, View root) {
        // The length 15 is the fourteen mapped slots plus the root in slot 0. Adding a view id to
        // the table means raising this number.
        this(vewwDataBindingComponent, root, mapBindings(vewwDataBindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterTeacherClassCouseInofItem1BindingImpl(DataBindingComponent setcViewComponent, View setcViewRoot, Object[] setcBindings) {
        // The order must match the parent constructor's parameter list. For example, its first
        // view parameter, ivAddress, receives slot 9, and its last, tvTimeTitle, receives slot 1.
        super(setcViewComponent, setcViewRoot, 0
            , (android.widget.ImageView) setcBindings[9]
            , (android.widget.LinearLayout) setcBindings[12]
            , (android.widget.TextView) setcBindings[8]
            , (android.widget.TextView) setcBindings[7]
            , (android.widget.TextView) setcBindings[11]
            , (android.widget.TextView) setcBindings[10]
            , (android.widget.TextView) setcBindings[4]
            , (android.widget.TextView) setcBindings[3]
            , (android.widget.TextView) setcBindings[13]
            , (android.widget.TextView) setcBindings[14]
            , (android.widget.TextView) setcBindings[6]
            , (android.widget.TextView) setcBindings[5]
            , (android.widget.TextView) setcBindings[2]
            , (android.widget.TextView) setcBindings[1]
            );
        // Slot 0 holds the root, kept privately because the parent has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) setcBindings[0];
        this.mboundView0.setTag(null);
        setRootTag(setcViewRoot);
        // Marks the binding dirty right away, so the first frame runs executeBindings once.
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

    @Override
    public boolean setVariable(int setcVariableId, @Nullable Object setcVariable)  {
        // Any variable id is reported as set, but the value is not stored.
        boolean setcVariableSet = true;
        return setcVariableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that invalidateAll uses keeps
            // hasPendingBindings consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
