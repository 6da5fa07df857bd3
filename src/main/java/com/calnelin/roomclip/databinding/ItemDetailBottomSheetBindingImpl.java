/*
 * Concrete binding for the bottom-sheet layout, which declares no variables. mapBindings fills a
 * single slot with the root RecyclerView, and executeBindings has no views to update, so it only
 * clears the dirty flags.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDetailBottomSheetBindingImpl extends ItemDetailBottomSheetBinding 
{
  private static final ViewDataBinding.IncludedLayouts sIncludes =   null;
  private static final SparseIntArray sViewsWithIds =   null;

  public ItemDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent
    , View root
  ) 
  {
    // The size is 1 because the root RecyclerView is the only mapped view; no id table or includes
    // are needed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root
  , Object[] bindings 
  ) 
  {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[0]
      );
    // The root's binding tag is cleared once it has been mapped.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Invalidates all binding expressions. This will schedule a re-render of the
   * UI.
   */
  @Override() 
  public void invalidateAll() 
  {
    synchronized(this)
    {
      // Bit 0x1 is the only flag this binding uses; it just keeps hasPendingBindings true until
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * @return {@code true} if any UI variables have been modified and the UI has
   * not yet rendered them. {@code false} otherwise.
   */
  @Override() 
  public boolean hasPendingBindings() 
  {
    synchronized(this)
    {
      if(mDirtyFlags!=0)
      {
        return true;
      }
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false: this layout declares no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  // dirty flag
  private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

  @Override() 
  protected void executeBindings() 
  {
    synchronized(this)
    {
      // Clearing under the lock is the whole pass, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
