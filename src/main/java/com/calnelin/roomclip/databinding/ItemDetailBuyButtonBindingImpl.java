/*
 * Binds a LinearLayout holding four Buttons and a ToggleButton exposed as wantButton. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object's lock, notifies property
 * listeners and asks for a rebind. executeBindings later takes and clears that mask and rewrites
 * only the views whose inputs changed. The four plain buttons share the single onClick listener,
 * and which of them is visible is chosen from onClick, isOutOfStock and canAddToCart. The toggle
 * is driven by isWanted, wantEnabled, onWantClick and wantCount, and bit 0x200 marks a full rebind
 * that every view-writing mask includes.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The bound values live in the superclass's protected m-fields; this class adds mDirtyFlags and
 * the logic that turns those values into view updates.
 */
public class ItemDetailBuyButtonBindingImpl extends ItemDetailBuyButtonBinding  {

    /**
     * Both lookups are null, so mapBindings gets no included layouts and no id-only views and
     * returns just the indexed bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView4 are the four plain buttons; they stay private, and only the
     * toggle is reachable from outside as wantButton.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;

    public ItemDetailBuyButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six bound views into an array indexed 0 to 5 and hands it to the private
        // constructor; index 5 is the ToggleButton that the superclass keeps as wantButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDetailBuyButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view reference is held, leaving the view's tag empty for
        // other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.wantButton.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass, so the views are filled before anything else is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, which also drops the all-ones starting
                // value. Every view-writing mask in executeBindings contains 0x200, so the next
                // pass rewrites every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter or invalidateAll ran since the last executeBindings, which
        // resets the mask to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its setter; each id matches the one that setter passes to
        // notifyPropertyChanged. Boolean variables are unboxed, so a null there throws
        // NullPointerException, and a value of the wrong type throws ClassCastException. An
        // unknown id returns false so the caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (11 == variableId) {
            setCanAddToCart((boolean) variable);
        }
        else if (80 == variableId) {
            setIsWanted((boolean) variable);
        }
        else if (53 == variableId) {
            setInventoryQuantityText((String) variable);
        }
        else if (234 == variableId) {
            setWantCount((String) variable);
        }
        else if (179 == variableId) {
            setOnWantClick((android.view.View.OnClickListener) variable);
        }
        else if (235 == variableId) {
            setWantEnabled((boolean) variable);
        }
        else if (com.calnelin.roomclip.BR.shippingInformationText == variableId) {
            setShippingInformationText((String) variable);
        }
        else if (102 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (71 == variableId) {
            setIsOutOfStock((boolean) variable);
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
    public void setCanAddToCart(boolean CanAddToCart) {
        // The value is stored before the bit is set under the lock. Several setter calls before
        // one pass OR their bits together and are applied in a single rebind.
        this.mCanAddToCart = CanAddToCart;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks are told about the change by id, and the rebind is requested
        // separately so views update even with no callback registered.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsWanted(boolean IsWanted) {
        this.mIsWanted = IsWanted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setInventoryQuantityText(@Nullable String InventoryQuantityText) {
        this.mInventoryQuantityText = InventoryQuantityText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setWantCount(@Nullable String WantCount) {
        this.mWantCount = WantCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setOnWantClick(@Nullable android.view.View.OnClickListener OnWantClick) {
        this.mOnWantClick = OnWantClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setWantEnabled(boolean WantEnabled) {
        this.mWantEnabled = WantEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setShippingInformationText(@Nullable String ShippingInformationText) {
        this.mShippingInformationText = ShippingInformationText;
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setIsOutOfStock(boolean IsOutOfStock) {
        this.mIsOutOfStock = IsOutOfStock;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass marks a fresh mask, and its own requestRebind schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every decision below works from the same snapshot
        // even if a setter runs meanwhile.
        boolean canAddToCart = mCanAddToCart;
        java.lang.String mboundView3MInventoryQuantityText = null;
        boolean isWanted = mIsWanted;
        java.lang.String inventoryQuantityText = mInventoryQuantityText;
        android.view.View.OnClickListener onWantClick = mOnWantClick;
        int onClickNullViewVISIBLEGONE = 0;
        boolean onClickNull = false;
        boolean isOutOfStockBooleanTrue = false;
        java.lang.String wantCount = mWantCount;
        java.lang.String mboundView3AndroidStringItemDetailShopButtonRCS = null;
        boolean wantEnabled = mWantEnabled;
        boolean isOutOfStock = mIsOutOfStock;
        boolean canAddToCartBooleanFalse = false;
        boolean canAddToCartAndInStock = false;
        boolean cannotAddToCartAndInStock = false;
        boolean onClickNotNull = false;
        boolean mboundView2Shown = false;
        int mboundView2Visibility = 0;
        boolean mboundView3Shown = false;
        int mboundView3Visibility = 0;
        boolean mboundView4Shown = false;
        int mboundView4Visibility = 0;
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x381 covers canAddToCart, onClick, isOutOfStock and the full rebind, which are the
        // inputs of the button 3 and 4 visibility. The branch taken is recorded in the local mask:
        // 0x200000 or 0x100000 for canAddToCart, then 0x8000 or 0x4000 for its negation. Since
        // either canAddToCart or its negation is true, one of 0x200000 and 0x8000 is always set
        // here, which lets the !isOutOfStock step below run.
        if ((dirtyFlags & 0x381L) != 0) {
            if ((dirtyFlags & 0x381L) != 0) {
                if (canAddToCart) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read !canAddToCart
                canAddToCartBooleanFalse = !canAddToCart;
            if ((dirtyFlags & 0x381L) != 0) {
                if (canAddToCartBooleanFalse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Runs for inventoryQuantityText (0x4) or a full rebind. The label is the string resource,
        // a space, then the quantity; under Java string concatenation a null quantity is joined as
        // the text "null".
        if ((dirtyFlags & 0x204L) != 0) {
                mboundView3AndroidStringItemDetailShopButtonRCS = mboundView3.getResources().getString(R.string.ITEM_DETAIL_SHOP_BUTTON_RCS);
            // read @string/ITEM_DETAIL_SHOP_BUTTON_RCS + ' ' + inventoryQuantityText
            mboundView3MInventoryQuantityText = mboundView3AndroidStringItemDetailShopButtonRCS + ' '
                + inventoryQuantityText;
        }
        // Mask 0x280 is onClick or a full rebind. Button 1 is VISIBLE only while onClick is null
        // and GONE otherwise, so it takes the place of the other three buttons when no listener is
        // set.
        if ((dirtyFlags & 0x280L) != 0) {
            // read onClick == null
            onClickNull = (onClick) == (null);
            if ((dirtyFlags & 0x280L) != 0) {
                if (onClickNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read onClick == null ? VISIBLE : GONE
                onClickNullViewVISIBLEGONE = ((onClickNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Records isOutOfStock as 0x2000 when true or 0x1000 when false; 0x2000 is one of the bits
        // that later allow onClick != null to be tested.
        if ((dirtyFlags & 0x380L) != 0) {

            if ((dirtyFlags & 0x380L) != 0) {
                if (isOutOfStock) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Mask 0x208000 is canAddToCart true or !canAddToCart true, so after the 0x381 block this
        // runs whenever that block ran, and it yields !isOutOfStock for the two in-stock tests.
        if ((dirtyFlags & 0x208000L) != 0) {
                if ((dirtyFlags & 0x380L) != 0) {
                    if (isOutOfStock) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read !isOutOfStock
                    isOutOfStockBooleanTrue = !isOutOfStock;
        }
        // Splits the in-stock case by canAddToCart, so at most one of the two results is true;
        // their true branches set 0x80000 and 0x20000 respectively.
        if ((dirtyFlags & 0x381L) != 0) {
            // read !canAddToCart && !isOutOfStock
            cannotAddToCartAndInStock = canAddToCartBooleanFalse && isOutOfStockBooleanTrue;
            // read canAddToCart && !isOutOfStock
            canAddToCartAndInStock = canAddToCart && isOutOfStockBooleanTrue;
            if ((dirtyFlags & 0x381L) != 0) {
                if (cannotAddToCartAndInStock) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x381L) != 0) {
                if (canAddToCartAndInStock) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // read onClick != null
        onClickNotNull = ((dirtyFlags & 0xa2000L) != 0) && ((onClick) != (null));
        // Button 2 is VISIBLE only when the item is out of stock and a listener is set.
        if ((dirtyFlags & 0x380L) != 0) {
            // read isOutOfStock && onClick != null
            mboundView2Shown = isOutOfStock && onClickNotNull;
            if ((dirtyFlags & 0x380L) != 0) {
                if (mboundView2Shown) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // read isOutOfStock && onClick != null ? VISIBLE : GONE
            mboundView2Visibility = ((mboundView2Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Buttons 3 and 4 show only when in stock and a listener is set, button 3 when
        // canAddToCart is true and button 4 when it is false. Example: onClick set, isOutOfStock
        // false and canAddToCart false leaves buttons 1, 2 and 3 GONE and button 4 VISIBLE. After
        // a full pass, exactly one of the four buttons is VISIBLE.
        if ((dirtyFlags & 0x381L) != 0) {
            // read canAddToCart && !isOutOfStock && onClick != null
            mboundView3Shown = canAddToCartAndInStock && onClickNotNull;
            // read !canAddToCart && !isOutOfStock && onClick != null
            mboundView4Shown = cannotAddToCartAndInStock && onClickNotNull;
            if ((dirtyFlags & 0x381L) != 0) {
                if (mboundView3Shown) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x381L) != 0) {
                if (mboundView4Shown) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            mboundView3Visibility = ((mboundView3Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mboundView4Visibility = ((mboundView4Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same listener goes on buttons 2 to 4; button 1 does not get it, since button 1 is
        // shown only while the listener is null.
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView1.setVisibility(onClickNullViewVISIBLEGONE);
            this.mboundView2.setOnClickListener(onClick);
            this.mboundView3.setOnClickListener(onClick);
            this.mboundView4.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x381L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, mboundView3MInventoryQuantityText);
        }
        // Masks 0x202, 0x240, 0x220 and 0x208 each pair one toggle input with the full-rebind bit,
        // so changing one toggle value leaves the other toggle properties alone.
        if ((dirtyFlags & 0x202L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.wantButton, isWanted);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.wantButton.setEnabled(wantEnabled);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.wantButton.setOnClickListener(onWantClick);
        }
        // The count is used as the text and as both the on and off labels, so the ToggleButton
        // shows the same count whether it is checked or not; a null count reaches all three calls
        // unchanged.
        if ((dirtyFlags & 0x208L) != 0) {

            TextViewBindingAdapter.setText(this.wantButton, wantCount);
            this.wantButton.setTextOff(wantCount);
            this.wantButton.setTextOn(wantCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): canAddToCart
        flag 1 (0x2L): isWanted
        flag 2 (0x4L): inventoryQuantityText
        flag 3 (0x8L): wantCount
        flag 5 (0x20L): onWantClick
        flag 6 (0x40L): wantEnabled
        flag 7 (0x80L): onClick
        flag 8 (0x100L): isOutOfStock
        flag 9 (0x200L): null
        flag 10 (0x400L): onClick == null ? VISIBLE : GONE
        flag 11 (0x800L): onClick == null ? VISIBLE : GONE
        flag 12 (0x1000L): isOutOfStock
        flag 13 (0x2000L): isOutOfStock
        flag 14 (0x4000L): !canAddToCart
        flag 15 (0x8000L): !canAddToCart
        flag 16 (0x10000L): canAddToCart && !isOutOfStock
        flag 17 (0x20000L): canAddToCart && !isOutOfStock
        flag 18 (0x40000L): !canAddToCart && !isOutOfStock
        flag 19 (0x80000L): !canAddToCart && !isOutOfStock
        flag 20 (0x100000L): canAddToCart
        flag 21 (0x200000L): canAddToCart
        flag 22 (0x400000L): isOutOfStock && onClick != null ? VISIBLE : GONE
        flag 23 (0x800000L): isOutOfStock && onClick != null ? VISIBLE : GONE
        flag 24 (0x1000000L): canAddToCart && !isOutOfStock && onClick != null ? VISIBLE : GONE
        flag 25 (0x2000000L): canAddToCart && !isOutOfStock && onClick != null ? VISIBLE : GONE
        flag 26 (0x4000000L): !canAddToCart && !isOutOfStock && onClick != null ? VISIBLE : GONE
        flag 27 (0x8000000L): !canAddToCart && !isOutOfStock && onClick != null ? VISIBLE : GONE
    flag mapping end*/
}
