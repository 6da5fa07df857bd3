/*
 * Binds the two-column ranking row: the root LinearLayout holds two
 * shopping_home_ranking_2_column_item includes, which become item1 and item2. It binds no
 * variables and observes no fields, so its only job is to pass invalidation and execution on to
 * both item bindings. invalidateAll sets the full-rebind bit, invalidates both items and requests
 * a rebind. executeBindings clears the bit and runs each item's pending bindings.
 * hasPendingBindings is true while this binding or either item has work left.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class ShoppingHomeRanking2ColumnBindingImpl extends ShoppingHomeRanking2ColumnBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root holding the includes in slots 1 and 2; both use the same item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"shopping_home_ranking_2_column_item", "shopping_home_ranking_2_column_item"},
            new int[] {1, 2},
            new int[] {R.layout.shopping_home_ranking_2_column_item,
                R.layout.shopping_home_ranking_2_column_item});
        sViewsWithIds = null;
    }
    // 0x4L marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ShoppingHomeRanking2ColumnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-element array by slot index: the root first, then the two item
        // bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppingHomeRanking2ColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The item bindings come from slots 1 and 2 in the order item1 then item2.
        super(bindingComponent, root, 2
            , (com.calnelin.roomclip.databinding.ShoppingHomeRanking2ColumnItemBinding) bindings[1]
            , (com.calnelin.roomclip.databinding.ShoppingHomeRanking2ColumnItemBinding) bindings[2]
            );
        // Registers both items as nested bindings of this parent.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass also runs both items, which start out dirty from this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the items here makes a full rebind of the row reach both cards.
        item1.invalidateAll();
        item2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Items are checked after this binding's own flag, so a pending row-level rebind returns
        // early.
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Rejects every id; card values must be set on item1 or item2.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the full-rebind bit exists, so clearing it leaves the items' own bindings as
            // the remaining work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(item1);
        executeBindingsOn(item2);
    }
}
