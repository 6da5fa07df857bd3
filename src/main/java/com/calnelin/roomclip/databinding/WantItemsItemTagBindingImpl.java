/*
 * Attaches the onClickItemTag listener to the item tag view, which is also the root of the layout.
 * setOnClickItemTag marks bit 1 and invalidateAll marks bit 2 in mDirtyFlags. executeBindings
 * takes and clears them under the lock and reapplies the listener when either is set, so a
 * listener given before the first pass is applied then.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.views.ItemTagImageLoadingView;

public class WantItemsItemTagBindingImpl extends WantItemsItemTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WantItemsItemTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view, found by its binding tag at index 0, is both the root and itemTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WantItemsItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ItemTagImageLoadingView) bindings[0]);
        this.mDirtyFlags = -1;
        this.itemTag.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the listener is bound once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 101 is the id mapped to onClickItemTag; any other id returns false.
        if (101 == variableId) {
            setOnClickItemTag((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnClickItemTag(View.OnClickListener OnClickItemTag) {
        this.mOnClickItemTag = OnClickItemTag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickItemTag = this.mOnClickItemTag;
        if ((dirtyFlags & 3) != 0) {
            // Passing null removes any earlier listener; the first pass does this when no listener
            // has been set.
            this.itemTag.setOnClickListener(onClickItemTag);
        }
    }
}
