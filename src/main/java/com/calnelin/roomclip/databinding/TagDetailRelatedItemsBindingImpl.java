/*
 * Holds three product row bindings, included inside an inner linear layout, and binds no values of
 * its own. invalidateAll, hasPendingBindings and executeBindings each handle its single 0x8 bit
 * and then pass the call on to item1, item2 and item3 in that order. Row data therefore has to be
 * set through the exposed item bindings.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class TagDetailRelatedItemsBindingImpl extends TagDetailRelatedItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // All three includes sit under slot 1, the inner layout, and fill slots 2, 3 and 4 with
        // the same tag_detail_item layout.
        sIncludes.setIncludes(1, new String[] {"tag_detail_item", "tag_detail_item", "tag_detail_item"}, new int[] {2, 3, 4}, new int[] {R.layout.tag_detail_item, R.layout.tag_detail_item, R.layout.tag_detail_item});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public TagDetailRelatedItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TagDetailRelatedItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.calnelin.roomclip.databinding.TagDetailItemBinding) bindings[2]
            , (com.calnelin.roomclip.databinding.TagDetailItemBinding) bindings[3]
            , (com.calnelin.roomclip.databinding.TagDetailItemBinding) bindings[4]
            );
        // Registers each row as a child binding of this one.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this binding's only bit. Every row is then invalidated so the whole block
                // rebinds.
                mDirtyFlags = 0x8L;
        }
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding or any of the three rows has some.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false, since no variable id is handled here. Values must be set on item1 to item3
        // directly.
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
            // There are no values of its own to read, so the flags are just cleared before the
            // rows' pending bindings run.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(item1);
        ViewDataBinding.executeBindingsOn(item2);
        ViewDataBinding.executeBindingsOn(item3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
