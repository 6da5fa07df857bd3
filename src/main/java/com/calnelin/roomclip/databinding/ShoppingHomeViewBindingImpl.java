/*
 * Serves as the concrete binding for the shopping home layout; it has no variables of its own and
 * only wires the list ComposeView and the included search box binding. The static tables tell
 * mapBindings where each view lands: the FrameLayout root in slot 0, the included search_box in
 * slot 1 and the list in slot 2. Invalidation, pending-binding checks and binding passes all pass
 * through to searchEditText, so the child stays in step with this binding.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class ShoppingHomeViewBindingImpl extends ShoppingHomeViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // The table is sized for the three binding slots. setIncludes records that the view in slot 0
    // holds one include, tagged search_box, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"search_box"},
      new int[] {1},
      new int[] {R.layout.search_box});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * -1L sets every bit, so the binding counts as pending until invalidateAll narrows the flags to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public ShoppingHomeViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ShoppingHomeViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves one observable slot, though onFieldChange handles none.
    super(bindingComponent, root, 1, (ComposeView) bindings[2], (com.calnelin.roomclip.databinding.SearchBoxBinding) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.searchEditText);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also reaches the search box.
    searchEditText.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the search box counts as pending here, even when this binding's own flags
    // are clear.
    if (searchEditText.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are accepted; every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Nothing in this layout is bound directly, so the pass only clears the flags and runs the
    // search box's bindings.
    executeBindingsOn(searchEditText);
  }
}
