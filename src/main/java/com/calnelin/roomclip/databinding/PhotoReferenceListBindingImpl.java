/*
 * Concrete binding for the photo reference list layout: mapBindings walks the view tree once, and
 * the private constructor casts the array slots into the parent's fields and keeps the root
 * LinearLayout. No variable is accepted and executeBindings touches no view, so the only state is
 * mDirtyFlags. invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reads it,
 * and executeBindings clears it.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class PhotoReferenceListBindingImpl extends PhotoReferenceListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers start at 1 because mapBindings reserves slot 0 for the root. With five ids, the
    // array size of 6 passed below has no spare slot.
    sViewsWithIds.put(R.id.photo_list_toolbar, 1);
    sViewsWithIds.put(R.id.photo_list_loading_view, 2);
    sViewsWithIds.put(R.id.photo_list_refresh_view, 3);
    sViewsWithIds.put(R.id.photo_list_photos, 4);
    sViewsWithIds.put(R.id.photo_list_no_photo_text, 5);
  }

  private long mDirtyFlags = -1;

  private final LinearLayout mboundView0;

  public PhotoReferenceListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PhotoReferenceListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots used: 2 loading layout, 5 no-photo text, 4 photo list, 3 refresh layout, 1 toolbar.
    super(bindingComponent, root, 0, (LoadingLayout) bindings[2], (TextView) bindings[5], (RecyclerView) bindings[4], (RcSwipeRefreshLayout) bindings[3], (RcSimpleToolbar) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Invalidating last means the first rebind is requested only after every field and tag is in
    // place.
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
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
