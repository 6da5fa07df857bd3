/*
 * Concrete product categories binding. The loading layout sits below a root LinearLayout, so
 * mapBindings returns three slots: the root at 0, loading_layout at 1 and recycler_view at 2, and
 * the constructor keeps the root in mboundView0. As no variable is bound, mDirtyFlags just goes
 * from 0x1 after invalidateAll to 0 after executeBindings.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public class ProductCategoriesActivityBindingImpl extends ProductCategoriesActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.loading_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  private long mDirtyFlags = -1;

  private final LinearLayout mboundView0;

  public ProductCategoriesActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 3 equals the root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProductCategoriesActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 feeds loadingLayout and slot 2 feeds recyclerView, as sViewsWithIds assigns them.
    super(bindingComponent, root, 0, (LoadingLayout) bindings[1], (RecyclerView) bindings[2]);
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
    // Any nonzero flag, including the initial -1, counts as a pending rebind.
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
