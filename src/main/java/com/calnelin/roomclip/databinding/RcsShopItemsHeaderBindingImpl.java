/*
 * Implements the shop header binding by recording which of its four values changed in a bitmask
 * and applying only those changes to the views. Each setter stores its value, ORs in its own bit,
 * notifies property observers and requests a rebind. executeBindings later takes and clears the
 * mask under the object lock, then updates the two text views and three click targets whose bit,
 * or the all-values bit 0x10 from invalidateAll, is present. The constructor calls invalidateAll,
 * so the first pass binds everything.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class RcsShopItemsHeaderBindingImpl extends RcsShopItemsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located by id alone, so every one of the five
        // mapped views is found through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RcsShopItemsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views into an array indexed 0 to 4: the root layout, the toggle, the shop
        // image and the two text views, at the positions the private constructor casts them from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RcsShopItemsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field, so the tag that located it
        // is not left behind on the view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.followButton.setTag(null);
        this.shopImage.setTag(null);
        // Records this binding on the root view so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: any earlier per-value bits are dropped, because 0x10
                // alone satisfies every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 invalidation bit, counts as pending until
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so a caller can tell the layout has no such variable; a value
        // of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.shopName == variableId) {
            setShopName((java.lang.String) variable);
        }
        else if (BR.shopSubName == variableId) {
            setShopSubName((java.lang.String) variable);
        }
        else if (BR.onClickShop == variableId) {
            setOnClickShop((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickFollowButton == variableId) {
            setOnClickFollowButton((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopName(@Nullable java.lang.String ShopName) {
        this.mShopName = ShopName;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it. Repeated calls
            // before that pass just OR the same bit again, and the last stored value wins.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shopName);
        super.requestRebind();
    }
    public void setShopSubName(@Nullable java.lang.String ShopSubName) {
        this.mShopSubName = ShopSubName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shopSubName);
        super.requestRebind();
    }
    public void setOnClickShop(@Nullable android.view.View.OnClickListener OnClickShop) {
        this.mOnClickShop = OnClickShop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickShop);
        super.requestRebind();
    }
    public void setOnClickFollowButton(@Nullable android.view.View.OnClickListener OnClickFollowButton) {
        this.mOnClickFollowButton = OnClickFollowButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickFollowButton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter that runs afterwards sets
        // a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopName = mShopName;
        java.lang.String shopSubName = mShopSubName;
        android.view.View.OnClickListener onClickShop = mOnClickShop;
        android.view.View.OnClickListener onClickFollowButton = mOnClickFollowButton;

        // Each mask pairs one value's bit with 0x10. For example, after only setShopName the mask
        // is 0x1: 0x1 & 0x11 updates this text, while 0x1 & 0x12 leaves the subtitle alone.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shopName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shopSubName);
        }
        // The same listener goes on both the shop image and the shop name text, so either view
        // triggers the shop click; a null listener clears it from both.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.shopImage.setOnClickListener(onClickShop);
            this.mboundView3.setOnClickListener(onClickShop);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.followButton.setOnClickListener(onClickFollowButton);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopName
        flag 1 (0x2L): shopSubName
        flag 2 (0x4L): onClickShop
        flag 3 (0x8L): onClickFollowButton
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
