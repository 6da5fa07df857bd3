/*
 * Concrete prefecture selection binding whose root is the LoadingLayout itself, so slot 0 of the
 * mapBindings array goes straight into the parent's loadingLayout field and no separate root field
 * is kept. Only the RecyclerView has an id entry, in slot 1, which gives an array size of 2. The
 * dirty flag moves between 0x1 and 0, with nothing else to bind.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public class PrefectureSelectionActivityBindingImpl extends PrefectureSelectionActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  private long mDirtyFlags = -1;

  public PrefectureSelectionActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PrefectureSelectionActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LoadingLayout) bindings[0], (RecyclerView) bindings[1]);
    // The root's tag is cleared through loadingLayout because that field and the root are the same
    // slot-0 view.
    this.loadingLayout.setTag(null);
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
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state only; no view is written.
      mDirtyFlags = 0;
    }
  }
}
