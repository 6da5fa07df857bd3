/*
 * Binds the bottom sheet layout, which has no variables: it only maps its two views and keeps the
 * dirty-flag bookkeeping that ViewDataBinding expects. The static table gives the RecyclerView,
 * found by R.id.recycler_view, slot 1 in the mapped array, and slot 0 is the LoadingLayout root.
 * executeBindings only clears the flags, so after the first pass hasPendingBindings returns false
 * until invalidateAll sets bit 0x1 again.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import com.calnelin.roomclip.R;

public class ItemDetailPrefecturesBottomSheetBindingImpl extends ItemDetailPrefecturesBottomSheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 must match the RecyclerView cast in the private constructor and fit within the
        // array size of 2 given to mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // every bit set, so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailPrefecturesBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDetailPrefecturesBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.loadingLayout.setTag(null);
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

    // this layout has no variables
    public boolean setVariable(int variableId, Object variable)  {
        // Always false, so a caller setting any variable id learns that nothing was stored.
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
}
