/*
 * Concrete header binding: one mapBindings pass locates the root LinearLayout and the five views
 * that have ids, and the constructor hands them to the abstract parent. No variable is accepted
 * and executeBindings writes to no view, so the dirty flag only records whether a rebind is
 * pending. invalidateAll sets it to 0x1 and executeBindings clears it.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.RcToggleButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public class PhotoDetailTakerHeaderBindingImpl extends PhotoDetailTakerHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the array returned by mapBindings. Slot 0 holds the root, so
   * the ids take slots 1 to 5 and the array size is 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.photo_detail_user_image, 1);
    sViewsWithIds.put(R.id.photo_detail_user_name_text, 2);
    sViewsWithIds.put(R.id.photo_detail_badge_shop, 3);
    sViewsWithIds.put(R.id.photo_detail_posted_time, 4);
    sViewsWithIds.put(R.id.photo_detail_follow_button, 5);
  }

  /**
   * Starts at -1, with all bits set, so a pending rebind is reported even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1;

  private final LinearLayout mboundView0;

  public PhotoDetailTakerHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PhotoDetailTakerHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // These slot indices must agree with sViewsWithIds: 3 badge, 5 follow button, 4 posted time, 1
    // user image, 2 user name.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (RcToggleButton) bindings[5], (TextView) bindings[4], (CycleImageLoadingView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps writes to mDirtyFlags consistent with the reads in hasPendingBindings and the
    // reset in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every variable id, telling the caller that nothing was set.
        boolean variableSet = false;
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
}
