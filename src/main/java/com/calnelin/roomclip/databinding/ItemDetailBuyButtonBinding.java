/*
 * Declares the binding for the buy-button layout. Its one exposed view is the want toggle, and it
 * holds nine variables for stock, cart, shipping and want state plus two click listeners. A
 * subclass implements each setter. The item detail binding fills every variable from its own
 * fields during its binding pass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBuyButtonBinding extends ViewDataBinding {

    /**
     * The only view this base class exposes as a field.
     */
    @NonNull
    public final ToggleButton wantButton;

    protected boolean mCanAddToCart;
    protected String mInventoryQuantityText;
    protected boolean mIsOutOfStock;
    protected boolean mIsWanted;
    /**
     * Receives the item detail binding's onBuyButtonClick, while mOnWantClick receives its
     * onWantClick.
     */
    protected View.OnClickListener mOnClick;
    protected View.OnClickListener mOnWantClick;
    protected String mShippingInformationText;
    protected String mWantCount;
    protected boolean mWantEnabled;

    protected ItemDetailBuyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleButton wantButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wantButton = wantButton;
    }

    public abstract void setShippingInformationText(@Nullable String shippingInformationText);

    @Nullable
    public String getShippingInformationText() {
        return mShippingInformationText;
    }
    public abstract void setCanAddToCart(boolean canAddToCart);

    public boolean getCanAddToCart() {
        return mCanAddToCart;
    }
    public abstract void setOnWantClick(@Nullable View.OnClickListener onWantClick);

    @Nullable
    public View.OnClickListener getOnWantClick() {
        return mOnWantClick;
    }
    public abstract void setIsWanted(boolean isWanted);

    public boolean getIsWanted() {
        return mIsWanted;
    }
    public abstract void setWantEnabled(boolean wantEnabled);

    public boolean getWantEnabled() {
        return mWantEnabled;
    }
    /**
     * The item detail binding calls this with its buy-button listener whenever that value or its
     * full-rebind bit is dirty.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setIsOutOfStock(boolean isOutOfStock);

    public boolean getIsOutOfStock() {
        return mIsOutOfStock;
    }
    public abstract void setInventoryQuantityText(@Nullable String inventoryQuantityText);

    @Nullable
    public String getInventoryQuantityText() {
        return mInventoryQuantityText;
    }
    public abstract void setWantCount(@Nullable String wantCount);

    @Nullable
    public String getWantCount() {
        return mWantCount;
    }

}
