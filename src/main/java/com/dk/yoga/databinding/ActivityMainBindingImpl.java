/*
 * Wires the main layout's fourteen id'd views and its root into the parent's fields by mapping
 * them into a fifteen-slot array. Because the binding has no variables or observed fields, it then
 * tracks only a pending-rebind flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.dk.yoga.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are the indices the constructor reads from bindings. Slot 0 is absent from
        // this table because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dk.yoga.R.id.vf_view, 1);
        sViewsWithIds.put(com.dk.yoga.R.id.rl_buttom_view, 2);
        sViewsWithIds.put(com.dk.yoga.R.id.rg_view, 3);
        sViewsWithIds.put(com.dk.yoga.R.id.rb_home, 4);
        sViewsWithIds.put(com.dk.yoga.R.id.rb_mall, 5);
        sViewsWithIds.put(com.dk.yoga.R.id.rb_yk, 6);
        sViewsWithIds.put(com.dk.yoga.R.id.rb_comm, 7);
        sViewsWithIds.put(com.dk.yoga.R.id.rb_my, 8);
        sViewsWithIds.put(com.dk.yoga.R.id.view_1, 9);
        sViewsWithIds.put(com.dk.yoga.R.id.view_2, 10);
        sViewsWithIds.put(com.dk.yoga.R.id.view_3, 11);
        sViewsWithIds.put(com.dk.yoga.R.id.view_4, 12);
        sViewsWithIds.put(com.dk.yoga.R.id.tv_follow_num, 13);
        sViewsWithIds.put(com.dk.yoga.R.id.view_5, 14);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are needed: the root in slot 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's field order. For example, rb_comm is slot 7 and goes to rbComm
        // as the second argument. The root LinearLayout in slot 0 becomes llView, so no separate
        // root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Clears the root's tag after mapping, then attaches this binding to the root before the
        // first rebind is requested.
        this.llView.setTag(null);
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

    /**
     * No variables exist, so every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
