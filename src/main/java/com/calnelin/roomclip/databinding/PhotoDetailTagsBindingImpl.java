/*
 * Maps the FrameLayout root and the tag list out of the inflated tree. It binds no variables, so
 * each rebind only clears its pending flag.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.calnelin.roomclip.R;

public class PhotoDetailTagsBindingImpl extends PhotoDetailTagsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tag list is the only view found by id, and it takes slot 1.
        sViewsWithIds.put(R.id.photo_detail_tag_list, 1);
    }

    private final FrameLayout mboundView0;

    public PhotoDetailTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in 0 and the list in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PhotoDetailTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.calnelin.roomclip.views.LineBreakingListView) bindings[1]
        );
        // The root is held in a private field; only the list is exposed through the parent class.
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a pass, and hasPendingBindings turns false once that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // Accepts no variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the single flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
