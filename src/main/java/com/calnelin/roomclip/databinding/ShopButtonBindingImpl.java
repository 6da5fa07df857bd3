/*
 * Binding implementation for the shop button layout, whose only view is the radio button at slot
 * 0. It has no variables, so its only dirty state is the invalidate-all bit, and a binding pass
 * just clears that bit without touching the view.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShopButtonBindingImpl extends ShopButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ShopButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the radio button is the layout's root and its only bound
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShopButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[0]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.radioButton.setTag(null);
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
        // No variable ids are accepted, so every call returns false and stores nothing.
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
            // Clearing the flags makes hasPendingBindings return false after the first pass. No
            // view values are written.
            mDirtyFlags = 0;
        }
    }
    // flag mapping
        // flag 0 (0x1L): invalidate all
}
