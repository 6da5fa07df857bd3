/*
 * Joins the three cell bindings into the row and forwards invalidation, pending-change checks and
 * binding passes to each of them in turn. The row declares no variables of its own, so its mask
 * only records invalidation, and every visible update happens inside the cells. Construction order
 * matters: the cells are passed to the superclass, registered as children, and only then
 * invalidated.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomePhoto3columnBindingImpl extends ItemHomePhoto3columnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The four slots match mapBindings below: slot 0 is the root LinearLayout, and slots 1 to
        // 3 each hold a layout included from item_grid_small.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_grid_small", "item_grid_small", "item_grid_small"},
            new int[] {1, 2, 3},
            new int[] {com.calnelin.roomclip.R.layout.item_grid_small,
                com.calnelin.roomclip.R.layout.item_grid_small,
                com.calnelin.roomclip.R.layout.item_grid_small});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomePhoto3columnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomePhoto3columnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one per included cell, which matches mask bits 0x1, 0x2
        // and 0x4 in the flag mapping.
        super(bindingComponent, root, 3
            , (com.calnelin.roomclip.databinding.ItemGridSmallBinding) bindings[1]
            , (com.calnelin.roomclip.databinding.ItemGridSmallBinding) bindings[2]
            , (com.calnelin.roomclip.databinding.ItemGridSmallBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding makes this row the parent of each cell, so a cell's rebind request
        // is routed through the row.
        setContainedBinding(this.photo1);
        setContainedBinding(this.photo2);
        setContainedBinding(this.photo3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the row's own invalidate bit 0x8 is set here; each cell is invalidated
                // through its own binding on the next lines.
                mDirtyFlags = 0x8L;
        }
        photo1.invalidateAll();
        photo2.invalidateAll();
        photo3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if any cell has unapplied changes, even when its own mask is
        // zero.
        if (photo1.hasPendingBindings()) {
            return true;
        }
        if (photo2.hasPendingBindings()) {
            return true;
        }
        if (photo3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The row declares no variables, so every id is rejected.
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
            // The mask is cleared without being read, because no view in the row depends on it.
            mDirtyFlags = 0;
        }
        // Runs each cell's pending bindings in the order photo1, photo2, photo3.
        executeBindingsOn(photo1);
        executeBindingsOn(photo2);
        executeBindingsOn(photo3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo1
        flag 1 (0x2L): photo2
        flag 2 (0x4L): photo3
        flag 3 (0x8L): null
    flag mapping end*/
}
