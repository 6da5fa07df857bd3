/*
 * Binds a single SubHeaderView, the layout's root, to a title string. setTitle, or setVariable
 * with id 170, stores the title, sets dirty bit 0x1 under the lock and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits and passes the
 * current title to the view whenever either bit was set. The constructor's invalidateAll call
 * therefore ensures one initial pass.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.SubHeaderView;

public class WantItemsSubHeaderBindingImpl extends WantItemsSubHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final SubHeaderView mboundView0;

    public WantItemsSubHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root SubHeaderView, into bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WantItemsSubHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (SubHeaderView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of ORing it drops the all-ones initial value and any
                // pending title bit, since this bit alone already forces the title to be pushed.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than 170 leaves the title alone and returns false.
        if (170 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setTitle that arrives during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Example: setTitle(null) sets bit 0x1, so the next pass calls setTitle(null) on the view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setTitle(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
