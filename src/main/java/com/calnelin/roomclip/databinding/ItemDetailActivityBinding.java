/*
 * Declares the binding for the item detail screen: a toolbar, a cart button, a loading layout, a
 * list and an included buy-button binding. It also holds nine variables describing the item's
 * purchase state and its want controls. Subclasses implement each setter to store the value and
 * schedule a rebind, and the getters return the stored fields. None of the variables drive this
 * layout's own views; the implementation copies each one into buyButtonView.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.app.item.external.CartButton;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ItemDetailActivityBinding extends ViewDataBinding {

    /**
     * Binding of the included buy-button layout. It holds its own copy of every variable below,
     * and each copy is refreshed from these fields on a binding pass whenever that field has
     * changed.
     */
    @NonNull
    public final ItemDetailBuyButtonBinding buyButtonView;
    @NonNull
    public final CartButton cartButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RcSimpleToolbar toolbar;

    /**
     * Read through the getters and by the subclass's binding pass, which snapshots all nine fields
     * before forwarding them.
     */
    protected boolean mCanAddToCart;
    protected String mInventoryQuantityText;
    protected boolean mIsOutOfStock;
    protected boolean mIsWanted;
    /**
     * Forwarded to the included binding under the name onClick.
     */
    protected View.OnClickListener mOnBuyButtonClick;
    protected View.OnClickListener mOnWantClick;
    protected String mShippingInformationText;
    protected String mWantCount;
    protected boolean mWantEnabled;

    protected ItemDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemDetailBuyButtonBinding buyButtonView, CartButton cartButton, CoordinatorLayout coordinatorLayout, LoadingLayout loadingLayout, RecyclerView recyclerView, RcSimpleToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButtonView = buyButtonView;
        this.cartButton = cartButton;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The implementation makes each setter update its field, mark it dirty, notify property
     * listeners and request a rebind.
     */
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
    public abstract void setWantEnabled(boolean wantEnabled);

    public boolean getWantEnabled() {
        return mWantEnabled;
    }
    public abstract void setOnBuyButtonClick(@Nullable View.OnClickListener onBuyButtonClick);

    @Nullable
    public View.OnClickListener getOnBuyButtonClick() {
        return mOnBuyButtonClick;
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

    public boolean getIsWanted() {
        return mIsWanted;
    }
}
