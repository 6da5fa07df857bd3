/*
 * Binds a shop row: the store name and the price go into two TextViews and the click listener onto
 * the LinearLayout root, while the image view is only looked up by id. setOnClick marks bit 0x1,
 * setStoreName 0x2, setPrice 0x4 and invalidateAll 0x8, each followed by a rebind request.
 * executeBindings copies and clears the flags under the lock and updates each view only when its
 * mask meets a set bit.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailShopListRcsItemBindingImpl extends ItemDetailShopListRcsItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by R.id.user_image and placed at index 3, which must match the
        // cast in the private constructor and fit the array size of 4.
        sViewsWithIds.put(R.id.user_image, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // every bit set, so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailShopListRcsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root LinearLayout, 1 the store-name TextView, 2 the price TextView, 3
        // the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailShopListRcsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to all three masks (0xa, 0x9, 0xc), so one full pass refreshes both
                // texts and the listener.
                mDirtyFlags = 0x8L;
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
        // Ids: 165 store name, 140 price, 79 listener; other ids return false. Both String ids are
        // cast, so a non-String value throws ClassCastException.
        if (165 == variableId) {
            setStoreName((String) variable);
        }
        else if (140 == variableId) {
            setPrice((String) variable);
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
    public void setPrice(String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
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
        java.lang.String price = mPrice;

        // Mask 0xa is the store-name bit 0x2 or a full rebind. Example: setPrice alone leaves the
        // flags at 0x4, and 0x4 & 0xa is 0, so the name is not set again.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, storeName);
        }
        // Mask 0x9 is the listener bit 0x1 or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc is the price bit 0x4 or a full rebind.
            TextViewBindingAdapter.setText(this.mboundView2, price);
        }
    }
}
