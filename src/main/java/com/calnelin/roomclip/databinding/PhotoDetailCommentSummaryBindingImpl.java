/*
 * Binds the comment-summary layout by looking up a list, a container and a button once at
 * construction and handing them to the parent class. It binds no variables, so each rebind pass
 * only clears the dirty flag.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import com.calnelin.roomclip.R;

public class PhotoDetailCommentSummaryBindingImpl extends PhotoDetailCommentSummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Lists the views found by id rather than by binding tag, each with its slot in the
        // bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_detail_comment_list, 1);
        sViewsWithIds.put(R.id.photo_detail_forward_to_comments, 2);
    }

    public PhotoDetailCommentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhotoDetailCommentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.calnelin.roomclip.common.design.UnscrollGridView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.Button) bindings[2]
        );
        // Clears the lookup tag on the root container once it has been mapped.
        this.photoDetailCommentListContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One pending bit is enough because nothing else is bound here.
            mDirtyFlags = 0x1L;
        }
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
            // No variable id is accepted, so every call returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to 0x1 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
