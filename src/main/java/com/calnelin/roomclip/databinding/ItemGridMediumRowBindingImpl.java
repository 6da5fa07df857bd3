/*
 * Concrete row binding that includes item_grid_medium twice and ties the two child bindings to the
 * row. invalidateAll and hasPendingBindings forward to both children. executeBindings clears the
 * row's own flag, then runs each child's pending bindings, so a row pass also applies changes made
 * to either card.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class ItemGridMediumRowBindingImpl extends ItemGridMediumRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three bindings in all: the root LinearLayout at index 0 contains the includes at indexes
        // 1 and 2. Each include is paired with the item_grid_medium layout, and those indexes
        // become photo1 and photo2 in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_grid_medium", "item_grid_medium"},
            new int[]{1, 2}, new int[]{R.layout.item_grid_medium,
                R.layout.item_grid_medium});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    public ItemGridMediumRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGridMediumRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ItemGridMediumBinding) bindings[1]
            , (ItemGridMediumBinding) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child is registered with this row before invalidateAll runs, and invalidateAll then
        // forwards to both fields.
        setContainedBinding(this.photo1);
        setContainedBinding(this.photo2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both cards are invalidated too, so a full refresh of the row redraws both cards, not
        // only the row.
        photo1.invalidateAll();
        photo2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if either card has unapplied changes, even when the row's own
        // flag is clear.
        if (photo1.hasPendingBindings()) {
            return true;
        }
        if (photo2.hasPendingBindings()) {
            return true;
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
        // Runs each card's pending bindings within the row's pass, in the order photo1, then
        // photo2.
        executeBindingsOn(photo1);
        executeBindingsOn(photo2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
