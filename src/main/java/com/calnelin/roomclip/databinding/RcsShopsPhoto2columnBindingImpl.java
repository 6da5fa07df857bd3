/*
 * Binds a row whose inner LinearLayout hosts two includes of rcs_shop_item_photo, each with its
 * own RcsShopItemPhotoBinding. The row has no variables of its own. Its work is to pass calls on:
 * invalidateAll, hasPendingBindings and executeBindings each handle the row's own flag and then
 * forward to photo1 and photo2.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RcsShopsPhoto2columnBindingImpl extends RcsShopsPhoto2columnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: the root at 0, the inner LinearLayout at 1 and the two included layouts at 2
        // and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Registers the includes under parent slot 1, so both photo layouts are looked up inside
        // mboundView1 and their bindings land in slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"rcs_shop_item_photo", "rcs_shop_item_photo"},
            new int[] {2, 3},
            new int[] {com.calnelin.roomclip.R.layout.rcs_shop_item_photo,
            com.calnelin.roomclip.R.layout.rcs_shop_item_photo});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RcsShopsPhoto2columnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RcsShopsPhoto2columnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields correspond to photo1 and photo2 (flags 0x1 and 0x2). Since
        // onFieldChange returns false, no change in them marks this row dirty.
        super(bindingComponent, root, 2
            , (com.calnelin.roomclip.databinding.RcsShopItemPhotoBinding) bindings[2]
            , (com.calnelin.roomclip.databinding.RcsShopItemPhotoBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks this binding as the children's container, so their rebind requests go through it.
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
        // The children are invalidated too, so a full refresh of the row rewrites both photos.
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
        // The row counts as pending if either child still has unbound changes, even when the row's
        // own flags are 0.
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
        // The children bind after the row's own flags are cleared, photo1 first.
        executeBindingsOn(photo1);
        executeBindingsOn(photo2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo1
        flag 1 (0x2L): photo2
        flag 2 (0x4L): null
    flag mapping end*/
}
