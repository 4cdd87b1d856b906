/*
 * Fills ActivityQRCodeBinding's nine view fields. mapBindings walks the root into a 10-slot array:
 * slot 0 is the root RelativeLayout and the nine ids in sViewsWithIds fill slots 1 to 9. The
 * layout has no variables, so invalidateAll only sets a dirty bit and schedules a pass, and
 * executeBindings clears the bit without changing any view.
 */
package com.dk.yoga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;

public class ActivityQRCodeBindingImpl extends ActivityQRCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the indexes cast in the private constructor; for example
    // R.id.ll_save_pic is slot 9 and is read back as a LinearLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_top, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.rl_pic_frame, 3);
    sViewsWithIds.put(R.id.iv_code, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.iv_avatar, 6);
    sViewsWithIds.put(R.id.ll_share_wx, 7);
    sViewsWithIds.put(R.id.ll_share_wxcircle, 8);
    sViewsWithIds.put(R.id.ll_save_pic, 9);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityQRCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the root slot plus nine mapped ids. Each new id needs this count raised so its slot
    // falls inside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityQRCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The order here is the superclass's alphabetical parameter order, so slot numbers appear out
    // of sequence. The 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (cn.tellazo.coach.widget.CircleImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[1]
        );
    // Slot 0 is the root view. Its tag is cleared, and setRootTag then tags root with this
    // binding.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes the single invalidate bit under the lock, so hasPendingBindings sees it until the
        // next pass.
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
    // With no variables defined, nothing is stored and every id gets true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The whole pass only resets the flag to 0, which makes hasPendingBindings false again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
