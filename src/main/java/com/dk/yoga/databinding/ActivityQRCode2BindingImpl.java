/*
 * Fills ActivityQRCode2Binding's four view fields. mapBindings walks the root into a 5-slot array:
 * slot 0 is the root RelativeLayout and the four ids in sViewsWithIds fill slots 1 to 4. The
 * layout has no variables, so the dirty flag only marks requested rebinds, which executeBindings
 * clears without touching any view.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivityQRCode2BindingImpl extends ActivityQRCode2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the indexes cast in the private constructor; for example
    // R.id.iv_avatar is slot 4 and is read back as the CircleImageView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.iv_code, 3);
    sViewsWithIds.put(R.id.iv_avatar, 4);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityQRCode2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root slot plus four mapped ids. A new id needs this count raised to keep its slot
    // inside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityQRCode2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order (avatar, back, code, name), not slot
    // order. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (cn.tellazo.coach.widget.CircleImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's tag, and setRootTag then tags root with this binding so a later bind on it
    // can find the binding.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single invalidate bit under the lock, then schedules a pass.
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
    // No variables exist, so nothing is stored and true is returned for every id.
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
      // Clearing the flag is the whole pass; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
