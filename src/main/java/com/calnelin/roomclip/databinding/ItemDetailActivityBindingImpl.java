/*
 * Implements the item detail binding by relaying its nine variables into the included buy-button
 * binding. Each setter stores the value, sets its own dirty bit, notifies property listeners and
 * requests a rebind. executeBindings snapshots the flags and all fields, forwards only the changed
 * values to buyButtonView, then runs that child's bindings in the same pass. invalidateAll and
 * hasPendingBindings both cover the child too, so a full refresh or a pending check spans both
 * layouts.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.item.external.CartButton;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public class ItemDetailActivityBindingImpl extends ItemDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all. The view at index 1, the coordinator layout, includes
        // item_detail_buy_button, and that binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"item_detail_buy_button"}, new int[]{2}, new int[]{R.layout.item_detail_buy_button});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 6, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cart_button, 4);
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bits 0x2 through 0x200 mark the nine variables in setter order, and 0x400 marks a full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 0x400.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ItemDetailBuyButtonBinding) bindings[2]
            , (CartButton) bindings[4]
            , (CoordinatorLayout) bindings[1]
            , (LoadingLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (RcSimpleToolbar) bindings[3]
            );
        // Links the included binding to this one as its container before the first pass.
        setContainedBinding(this.buyButtonView);
        // Clears the binding tag on views this binding owns, while setRootTag leaves the root
        // tagged with the binding itself.
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass forward every variable, including the
        // default false and null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Invalidating the child as well makes the next pass rebuild its views even when it holds
        // no new values.
        buyButtonView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (buyButtonView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged, and unknown ids return
        // false. The cast unboxes the boolean variables, so a null for any of them throws
        // NullPointerException.
        if (196 == variableId) {
            setShippingInformationText((String) variable);
        }
        else if (11 == variableId) {
            setCanAddToCart((boolean) variable);
        }
        else if (179 == variableId) {
            setOnWantClick((View.OnClickListener) variable);
        }
        else if (80 == variableId) {
            setIsWanted((boolean) variable);
        }
        else if (235 == variableId) {
            setWantEnabled((boolean) variable);
        }
        else if (100 == variableId) {
            setOnBuyButtonClick((View.OnClickListener) variable);
        }
        else if (71 == variableId) {
            setIsOutOfStock((boolean) variable);
        }
        else if (53 == variableId) {
            setInventoryQuantityText((String) variable);
        }
        else if (234 == variableId) {
            setWantCount((String) variable);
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
    public void setShippingInformationText(@Nullable String ShippingInformationText) {
        this.mShippingInformationText = ShippingInformationText;
        synchronized(this) {
            // For example, if the flags start at 0 this call makes them 0x2, so the next pass
            // forwards only the shipping text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setCanAddToCart(boolean CanAddToCart) {
        this.mCanAddToCart = CanAddToCart;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnWantClick(@Nullable View.OnClickListener OnWantClick) {
        this.mOnWantClick = OnWantClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setIsWanted(boolean IsWanted) {
        this.mIsWanted = IsWanted;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setWantEnabled(boolean WantEnabled) {
        this.mWantEnabled = WantEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setOnBuyButtonClick(@Nullable View.OnClickListener OnBuyButtonClick) {
        this.mOnBuyButtonClick = OnBuyButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setIsOutOfStock(boolean IsOutOfStock) {
        this.mIsOutOfStock = IsOutOfStock;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setInventoryQuantityText(@Nullable String InventoryQuantityText) {
        this.mInventoryQuantityText = InventoryQuantityText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setWantCount(@Nullable String WantCount) {
        this.mWantCount = WantCount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a setter that runs during this pass
            // set a new bit for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shippingInformationText
        String shippingInformationText = mShippingInformationText;
        // canAddToCart
        boolean canAddToCart = mCanAddToCart;
        // onWantClick
        android.view.View.OnClickListener onWantClick = mOnWantClick;
        // isWanted
        boolean isWanted = mIsWanted;
        // wantEnabled
        boolean wantEnabled = mWantEnabled;
        // onBuyButtonClick
        android.view.View.OnClickListener onBuyButtonClick = mOnBuyButtonClick;
        // isOutOfStock
        boolean isOutOfStock = mIsOutOfStock;
        // inventoryQuantityText
        String inventoryQuantityText = mInventoryQuantityText;
        // wantCount
        String wantCount = mWantCount;

        // Each mask pairs one variable's bit with 0x400; here 0x404 is canAddToCart plus full
        // rebind. After only setWantCount the flags are 0x200, which skips this block and matches
        // only the 0x600 mask below.
        if ((dirtyFlags & 0x404L) != 0) {
            this.buyButtonView.setCanAddToCart(canAddToCart);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.buyButtonView.setOnWantClick(onWantClick);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.buyButtonView.setShippingInformationText(shippingInformationText);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.buyButtonView.setIsWanted(isWanted);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // The parent's buy-button listener becomes the child's onClick variable.
            this.buyButtonView.setOnClick(onBuyButtonClick);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.buyButtonView.setInventoryQuantityText(inventoryQuantityText);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.buyButtonView.setIsOutOfStock(isOutOfStock);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.buyButtonView.setWantCount(wantCount);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.buyButtonView.setWantEnabled(wantEnabled);
        }
        // Runs the child's pending bindings now, after every value above has been pushed into it,
        // so both layouts update in one pass.
        executeBindingsOn(buyButtonView);
    }
}
