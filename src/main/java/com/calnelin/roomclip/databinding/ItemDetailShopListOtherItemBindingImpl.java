/*
 * Binds an other-shop row: the store name goes into the text view and the click listener onto the
 * FrameLayout root, so the whole row responds to clicks. setOnClick marks bit 0x1, setStoreName
 * bit 0x2 and invalidateAll bit 0x4, each followed by a rebind request. executeBindings copies and
 * clears the flags under the lock, then applies the name under mask 0x6 and the listener under
 * mask 0x5.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailShopListOtherItemBindingImpl extends ItemDetailShopListOtherItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    // every bit set, so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailShopListOtherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views by index: 0 the FrameLayout root, 1 the TextView handed to the superclass as
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDetailShopListOtherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which both masks in executeBindings contain, so a full pass updates
                // the text and the listener.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 165 goes to setStoreName and 79 to setOnClick; any other id returns false, and a
        // non-String value for 165 fails the cast.
        if (165 == variableId) {
            setStoreName((String) variable);
        }
        else if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreName(String StoreName) {
        this.mStoreName = StoreName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String storeName = mStoreName;
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x6 is the store-name bit 0x2 or full rebind 0x4. Example: after setStoreName alone
        // the flags are 0x2, so only this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.text, storeName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 is the listener bit 0x1 or a full rebind; the listener sits on the root,
            // not on the text view.
            this.mboundView0.setOnClickListener(onClick);
        }
    }
}
