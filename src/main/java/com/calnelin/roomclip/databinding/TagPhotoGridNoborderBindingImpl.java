/*
 * Resolves the views of the photo grid cell by id into typed fields and does nothing else. There
 * are no variables, so setVariable always returns false and executeBindings only clears the dirty
 * mask. The single bit 0x1 from invalidateAll just keeps hasPendingBindings true until that empty
 * pass runs.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class TagPhotoGridNoborderBindingImpl extends TagPhotoGridNoborderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to array slots: photo_grid_image to 1 and item_mark to 2, with 0 kept for the
        // root frame. The private constructor casts slot 2 as the item mark and slot 1 as the
        // photo, matching this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_grid_image, 1);
        sViewsWithIds.put(R.id.item_mark, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TagPhotoGridNoborderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagPhotoGridNoborderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[1]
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false, because the layout declares no variables; nothing passed here is stored.
        return false;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
