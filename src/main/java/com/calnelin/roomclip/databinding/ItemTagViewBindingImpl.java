/*
 * Carries the binding for the tag item layout, which has no bound expressions. It finds three
 * views by id, hands them to the base class and keeps the FrameLayout root privately. Each binding
 * pass only clears the single dirty flag.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemTagViewBindingImpl extends ItemTagViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids are mapped to indexes 1 to 3, with item_img at 1, already_attached_view at 2 and
        // add_del_btn at 3. Index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.item_img, 1);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.already_attached_view, 2);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.add_del_btn, 3);
    }

    // views
    private final android.widget.FrameLayout mboundView0;

    public ItemTagViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTagViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order is addDelBtn, alreadyAttachedView, itemImg, so
        // the indexes are passed as 3, 2, 1.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton) bindings[3]
            , (android.view.View) bindings[2]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
