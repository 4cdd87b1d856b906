/*
 * Concrete binding for the teacher class course item layout, whose root is a LinearLayout. Four
 * TextView ids are assigned to slots 1 to 4, and mapBindings fills a five-slot array with the root
 * in slot 0. The private constructor reorders the slots to fit the parent's parameter list.
 * Nothing is bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags under a lock on this instance.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dk.yoga.R;

public class AdapterTeacherClassItemCouseBindingImpl extends AdapterTeacherClassItemCouseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table follows layout order: the course name is slot 1, and the address room is slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_couse_name, 1);
        sViewsWithIds.put(R.id.tv_teacher_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_address_room, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterTeacherClassItemCouseBindingImpl(@Nullable DataBindingComponent vewwDataBindingComponent, View root) {
        // The length 5 is one greater than the highest slot, 4, to make room for the root in slot
        // 0.
        this(vewwDataBindingComponent, root, mapBindings(vewwDataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterTeacherClassItemCouseBindingImpl(DataBindingComponent setcViewComponent, View setcViewRoot, Object[] setcBindings) {
        // The parent's order is address room, course name, teacher name, time. So the slots go in
        // as 4, 1, 2, 3, not 1 to 4.
        super(setcViewComponent, setcViewRoot, 0
            , (android.widget.TextView) setcBindings[4]
            , (android.widget.TextView) setcBindings[1]
            , (android.widget.TextView) setcBindings[2]
            , (android.widget.TextView) setcBindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) setcBindings[0];
        // Clearing the root's layout tag before setRootTag runs leaves the root's tag linked only
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(setcViewRoot);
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
        // Any variable is reported as accepted, and nothing is stored.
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
            // Resets the flag to 0 under the same lock that invalidateAll uses to set it to 1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
