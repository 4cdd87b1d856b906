/*
 * Concrete binding for the teacher class list item, whose root is a RelativeLayout. It assigns the
 * icon and three TextViews to slots 1 to 4. Their slot order matches the parent's parameters, so
 * the constructor passes them in order. The layout has no variables or observed fields. Its only
 * state is mDirtyFlags, which invalidateAll sets to 1 and executeBindings clears to 0, both under
 * synchronized(this).
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dk.yoga.R;

public class AdapterTeacherClassListBindingImpl extends AdapterTeacherClassListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow layout order: the course icon is 1, the course name 2, the date 3 and tv_yy 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_course_icon, 1);
        sViewsWithIds.put(R.id.tv_couse_name, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_yy, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterTeacherClassListBindingImpl(@Nullable DataBindingComponent vewwDataBindingComponent, View root) {
        // The length 5 holds the root in slot 0 and the four mapped views.
        this(vewwDataBindingComponent, root, mapBindings(vewwDataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterTeacherClassListBindingImpl(DataBindingComponent setcViewComponent, View setcViewRoot, Object[] setcBindings) {
        // The slot order here lines up with the parent's parameters, 1 through 4, unlike the other
        // item bindings.
        super(setcViewComponent, setcViewRoot, 0
            , (com.makeramen.roundedimageview.RoundedImageView) setcBindings[1]
            , (android.widget.TextView) setcBindings[2]
            , (android.widget.TextView) setcBindings[3]
            , (android.widget.TextView) setcBindings[4]
            );
        // The root is slot 0 and is kept privately, because the parent exposes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) setcBindings[0];
        this.mboundView0.setTag(null);
        setRootTag(setcViewRoot);
        // Requests the first rebind so the binding is processed once after creation.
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
        // Returns true for every id without storing the value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
