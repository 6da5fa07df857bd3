package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the included buy bar; its values are set by the parent item detail binding, not
 * directly by the screen.
 */
public abstract class ItemDetailBuyButtonBinding extends ViewDataBinding {

    /**
     * The want toggle is the only view exposed by id; mIsWanted, mWantEnabled and mOnWantClick are
     * the values bound to it.
     */
    @NonNull
    public final ToggleButton wantButton;

    protected boolean mCanAddToCart;
    protected String mInventoryQuantityText;
    protected boolean mIsOutOfStock;
    protected boolean mIsWanted;
    protected View.OnClickListener mOnClick;
    protected View.OnClickListener mOnWantClick;
    protected String mShippingInformationText;
    protected String mWantCount;
    protected boolean mWantEnabled;

    /**
     * The toggle is passed in by the generated subclass after view lookup, so it is non-null here.
     */
    protected ItemDetailBuyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleButton wantButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wantButton = wantButton;
    }

    public abstract void setShippingInformationText(@Nullable String shippingInformationText);
    public abstract void setCanAddToCart(boolean canAddToCart);
    public abstract void setOnWantClick(@Nullable View.OnClickListener onWantClick);
    public abstract void setIsWanted(boolean isWanted);
    public abstract void setWantEnabled(boolean wantEnabled);
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
    public abstract void setIsOutOfStock(boolean isOutOfStock);
    public abstract void setInventoryQuantityText(@Nullable String inventoryQuantityText);
    public abstract void setWantCount(@Nullable String wantCount);

}
