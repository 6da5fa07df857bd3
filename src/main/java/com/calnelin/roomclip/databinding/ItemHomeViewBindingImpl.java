/*
 * Locates the screen's views and its included search box, then forwards invalidation,
 * pending-change checks and binding passes to the search box binding. The screen declares no
 * variables of its own. Its mask only records invalidation, and all binding work happens in the
 * included search box.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeViewBindingImpl extends ItemHomeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are 5 slots: slot 0 is the FrameLayout root, and slot 1 is the search box included
        // from the search_box layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"search_box"},
            new int[] {1},
            new int[] {com.calnelin.roomclip.R.layout.search_box});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The loading layout, swipe-refresh layout and RecyclerView are found by id and placed in
        // slots 2, 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.loading_layout, 2);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemHomeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the included search box, which the flag mapping gives
        // bit 0x1. The casts take slots in the order 2, 4, 1, 3 to match the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.calnelin.roomclip.databinding.SearchBoxBinding) bindings[1]
            , (com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of the search box, so the search box's rebind requests are
        // routed through it.
        setContainedBinding(this.searchEditText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x2 is set here; the search box is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
        searchEditText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen is still pending if the search box has unapplied changes, even when its own
        // mask is zero.
        if (searchEditText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected.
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
        // The only work in a pass is running the search box's pending bindings.
        executeBindingsOn(searchEditText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchEditText
        flag 1 (0x2L): null
    flag mapping end*/
}
