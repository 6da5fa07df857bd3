/*
 * Concrete binding for the selection list layout. One mapBindings call returns the root
 * LinearLayout in slot 0 and the five views with ids in slots 1 to 5, which the constructor casts
 * into the parent's fields. No variable or observable field is handled, so the rebind cycle only
 * moves mDirtyFlags between 0x1, set by invalidateAll, and 0, set by executeBindings.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class PhotoReferenceSelectionListBindingImpl extends PhotoReferenceSelectionListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.photo_list_toolbar, 1);
    sViewsWithIds.put(R.id.photo_list_loading_view, 2);
    sViewsWithIds.put(R.id.photo_list_refresh_view, 3);
    sViewsWithIds.put(R.id.photo_list_photos, 4);
    sViewsWithIds.put(R.id.photo_list_no_photo, 5);
  }

  /**
   * The starting value of -1 keeps hasPendingBindings true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  private final LinearLayout mboundView0;

  public PhotoReferenceSelectionListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PhotoReferenceSelectionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 must be a LinearLayout here because sViewsWithIds maps R.id.photo_list_no_photo to
    // it. The other slots follow the same 2, 4, 3, 1 order as the list binding.
    super(bindingComponent, root, 0, (LoadingLayout) bindings[2], (LinearLayout) bindings[5], (RecyclerView) bindings[4], (RcSwipeRefreshLayout) bindings[3], (RcSimpleToolbar) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never schedules a rebind.
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
