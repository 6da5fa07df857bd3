/*
 * Binds a layout that includes the summary item layout three times and drives the three child
 * bindings as a group. It holds no variables of its own. invalidateAll, hasPendingBindings and
 * executeBindings all forward to the children, so item values are set on photoDetailItemImage1 to
 * 3 directly.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PhotoDetailItemsSummery3columnsBindingImpl extends PhotoDetailItemsSummery3columnsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root column at 0 and the three includes at 1 to 3, each from
        // photo_detail_items_summary_item. The first setIncludes argument of 0 places them under
        // the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"photo_detail_items_summary_item","photo_detail_items_summary_item","photo_detail_items_summary_item"},
            new int[] {1,2,3},
            new int[] {com.calnelin.roomclip.R.layout.photo_detail_items_summary_item,com.calnelin.roomclip.R.layout.photo_detail_items_summary_item,com.calnelin.roomclip.R.layout.photo_detail_items_summary_item});
        sViewsWithIds = null;
    }

    public PhotoDetailItemsSummery3columnsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoDetailItemsSummery3columnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, one for each child binding, which matches flag bits 0x1 to
        // 0x4.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (PhotoDetailItemsSummaryItemBinding) bindings[1]
            , (PhotoDetailItemsSummaryItemBinding) bindings[2]
            , (PhotoDetailItemsSummaryItemBinding) bindings[3]
            );
        this.column.setTag(null);
        // Links each child binding to this one as its container.
        setContainedBinding(this.photoDetailItemImage1);
        setContainedBinding(this.photoDetailItemImage2);
        setContainedBinding(this.photoDetailItemImage3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating the row also invalidates all three children, so each of them
                // redraws fully.
                mDirtyFlags = 0x8L;
        }
        photoDetailItemImage1.invalidateAll();
        photoDetailItemImage2.invalidateAll();
        photoDetailItemImage3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any child counts as pending here. Children are checked in order 1,
        // 2, 3, and the check stops at the first true.
        if (photoDetailItemImage1.hasPendingBindings()) {
            return true;
        }
        if (photoDetailItemImage2.hasPendingBindings()) {
            return true;
        }
        if (photoDetailItemImage3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts no variable ID and always returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears its own flags without reading them, then hands each child to executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(photoDetailItemImage1);
        executeBindingsOn(photoDetailItemImage2);
        executeBindingsOn(photoDetailItemImage3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoDetailItemImage1
        flag 1 (0x2L): photoDetailItemImage2
        flag 2 (0x4L): photoDetailItemImage3
        flag 3 (0x8L): null
    flag mapping end*/
}
