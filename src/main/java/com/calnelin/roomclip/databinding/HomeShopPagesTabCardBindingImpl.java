/*
 * Pushes the five shop card variables into the card's views. Each setter stores its value, sets
 * its own dirty bit, notifies and requests a rebind: 0x1 for the sub name, 0x2 for the shop click,
 * 0x4 for the follow click, 0x8 for the followed flag and 0x10 for the name. invalidateAll sets
 * 0x20, which lies in every mask. executeBindings takes a snapshot of the bits, clears them, and
 * updates only the views whose mask matches: the follow button's listener and checked state, one
 * shop listener on three views, and the two texts.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeShopPagesTabCardBindingImpl extends HomeShopPagesTabCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The main image and three sub images are found by id in slots 7 to 10. No value is bound
        // to them; they are only exposed through the base class fields.
        sViewsWithIds.put(R.id.main_image, 7);
        sViewsWithIds.put(R.id.sub_image_1, 8);
        sViewsWithIds.put(R.id.sub_image_2, 9);
        sViewsWithIds.put(R.id.sub_image_3, 10);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    public HomeShopPagesTabCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length, slots 0 through 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeShopPagesTabCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[6]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[8]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[9]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[10]
            );
        // Clears the tags of the views that receive bound values, now that they have been found.
        this.followButton.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.photoTapArea.setTag(null);
        this.shopImage.setTag(null);
        this.shopNameText.setTag(null);
        this.shopSubNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is used by no setter but is contained in all five masks (0x21, 0x22, 0x24,
                // 0x28, 0x30), so a full pass writes every view.
                mDirtyFlags = 0x20L;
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
        // Five ids are accepted, each cast to its setter's parameter type; a wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (149 == variableId) {
            setShopSubName((String) variable);
        }
        else if (120 == variableId) {
            setOnClickShop((View.OnClickListener) variable);
        }
        else if (96 == variableId) {
            setOnClickFollowButton((View.OnClickListener) variable);
        }
        else if (37 == variableId) {
            setHasFollowed((Boolean) variable);
        }
        else if (148 == variableId) {
            setShopName((String) variable);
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
    public void setShopSubName(@Nullable String ShopSubName) {
        this.mShopSubName = ShopSubName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setOnClickShop(@Nullable View.OnClickListener OnClickShop) {
        this.mOnClickShop = OnClickShop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setOnClickFollowButton(@Nullable View.OnClickListener OnClickFollowButton) {
        this.mOnClickFollowButton = OnClickFollowButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setHasFollowed(@Nullable Boolean HasFollowed) {
        this.mHasFollowed = HasFollowed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setShopName(@Nullable String ShopName) {
        this.mShopName = ShopName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means setters called during this pass set bits for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String shopSubName = this.mShopSubName;
        android.view.View.OnClickListener onClickShop = this.mOnClickShop;
        android.view.View.OnClickListener onClickFollowButton = this.mOnClickFollowButton;
        java.lang.Boolean hasFollowed = this.mHasFollowed;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasFollowed = false;
        java.lang.String shopName = this.mShopName;

        // Mask 0x28 is the followed bit 0x8 or 0x20. safeUnbox turns null into false, so a null
        // hasFollowed leaves the button unchecked.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasFollowed)
                    androidxDatabindingViewDataBindingSafeUnboxHasFollowed = ViewDataBinding.safeUnbox(hasFollowed);
        }
        // Mask 0x24 is the follow-click bit 0x4 or 0x20; a null listener is passed through as is.
        if ((dirtyFlags & 0x24L) != 0) {

            this.followButton.setOnClickListener(onClickFollowButton);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.followButton, androidxDatabindingViewDataBindingSafeUnboxHasFollowed);
        }
        // One shop listener is set on three views. For example, setOnClickShop alone sets 0x2: 0x2
        // & 0x22 is non-zero, so all three get the listener, while 0x2 & 0x30 and 0x2 & 0x21 are
        // zero, so neither text is touched.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView2.setOnClickListener(onClickShop);
            this.photoTapArea.setOnClickListener(onClickShop);
            this.shopImage.setOnClickListener(onClickShop);
        }
        // Mask 0x30 is the shop name bit 0x10 or 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.shopNameText, shopName);
        }
        // Mask 0x21 is the sub name bit 0x1 or 0x20.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.shopSubNameText, shopSubName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
