/*
 * Holds the views of a layout whose root is a LinearLayout. The constructor maps the inflated tree
 * into a five-slot array, passes slots 1 to 4 to the superclass's view fields and keeps slot 0 as
 * boundLayout. No variables or expressions are bound. The only state is mDirtyFlags: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

@SuppressWarnings("unchecked")
public class ActivityFillInCodeBindingImpl extends ActivityFillInCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots. Slot 0 is absent because the root is placed by its tag, so the
        // ids fill slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_show_phone, 2);
        sViewsWithIds.put(R.id.view_input_code, 3);
        sViewsWithIds.put(R.id.tv_age_send, 4);
    }
    @NonNull
    private final android.widget.LinearLayout boundLayout;

    public ActivityFillInCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one past the highest slot, 4, so every index in sViewsWithIds fits the
        // array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFillInCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast feeds one superclass parameter;
        // for example, slot 1, keyed to R.id.iv_back, becomes the ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.dk.yoga.view.CEditText) bindings[3]
            );
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used. setRootTag then records this binding on root.
        this.boundLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
