/*
 * Binds one click listener onto the inner FrameLayout of a layout whose root is a LinearLayout.
 * setOnClickCategories stores the listener, sets bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings then copies and clears the flags under the lock, and applies the
 * listener when either bit is set. The constructor ends with invalidateAll, so the first pass
 * always pushes the current listener, even when it is null.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchFormItemSearchBindingImpl extends SearchFormItemSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;

    public SearchFormItemSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root LinearLayout and slot 1 the
        // FrameLayout. No includes or id-matched views are listed, so both statics are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchFormItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value is replaced by the
                // full-rebind bit 0x2 alone.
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
        // Only id 87 is accepted, and any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (87 == variableId) {
            setOnClickCategories((android.view.View.OnClickListener) variable);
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
    public void setOnClickCategories(android.view.View.OnClickListener OnClickCategories) {
        this.mOnClickCategories = OnClickCategories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This uses the same id 87 that setVariable matches. The view itself changes only on the
        // next executeBindings, not here.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so a setter that runs during this pass sets
            // its bit on the cleared field and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickCategories
        android.view.View.OnClickListener onClickCategories = mOnClickCategories;

        // Mask 0x3 is the setter bit 0x1 plus the full-rebind bit 0x2. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the listener is applied even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickCategories);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
