/*
 * Pushes the filter sheet's bindable values into its views. isInStock and freeShipping check the
 * two SwitchMaterial views, shippingPlace fills the TextView, and each of the three listeners goes
 * to the matching view's setOnClickListener. Each setter stores its value, ORs one bit into
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes and clears
 * the flags under the lock and applies only the blocks whose mask matches. Bit 0x40 means
 * everything changed and is in every mask, so invalidateAll, which the constructor calls, makes
 * the first pass set all six views.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemSearchFilterBottomSheetBindingImpl extends ItemSearchFilterBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 4 to 6. Slots 1 to 3 are the expression-bound views
        // mapBindings finds by tag, and slot 0 is the root, seven in all.
        sViewsWithIds.put(R.id.max_price_text, 4);
        sViewsWithIds.put(R.id.min_price_text, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the isInStock checked state and onClickIsInStock.
     */
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView1;
    /**
     * Receives the freeShipping checked state and onClickFreeShipping.
     */
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView2;
    /**
     * Receives the shippingPlace text and onClickShippingPlace.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSearchFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6 in the mapping below. Every mask in executeBindings includes it,
                // so this one bit forces all six updates.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and drops to false only in the final else, so the result reports whether the
        // id belongs to this layout.
        boolean variableSet = true;
        if (BR.isInStock == variableId) {
            // Unboxing cast: a null variable throws NullPointerException and a non-Boolean throws
            // ClassCastException, rather than being ignored.
            setIsInStock((boolean) variable);
        }
        else if (BR.onClickIsInStock == variableId) {
            setOnClickIsInStock((android.view.View.OnClickListener) variable);
        }
        else if (BR.freeShipping == variableId) {
            setFreeShipping((boolean) variable);
        }
        else if (BR.shippingPlace == variableId) {
            // A null string is accepted and stored as is.
            setShippingPlace((java.lang.String) variable);
        }
        else if (BR.onClickShippingPlace == variableId) {
            setOnClickShippingPlace((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickFreeShipping == variableId) {
            setOnClickFreeShipping((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsInStock(boolean IsInStock) {
        // The field is written before the bit is set, and executeBindings clears the bits before
        // reading fields. A change that lands during a pass therefore sets its bit again and is
        // applied by the next rebind rather than lost.
        this.mIsInStock = IsInStock;
        synchronized(this) {
            // OR keeps the bits of earlier setters still waiting; after setIsInStock and
            // setShippingPlace the flags hold 0x1 | 0x8 = 0x9.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.isInStock are told before the rebind is requested.
        notifyPropertyChanged(BR.isInStock);
        super.requestRebind();
    }
    public void setOnClickIsInStock(@Nullable android.view.View.OnClickListener OnClickIsInStock) {
        this.mOnClickIsInStock = OnClickIsInStock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickIsInStock);
        super.requestRebind();
    }
    public void setFreeShipping(boolean FreeShipping) {
        this.mFreeShipping = FreeShipping;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.freeShipping);
        super.requestRebind();
    }
    public void setShippingPlace(@Nullable java.lang.String ShippingPlace) {
        this.mShippingPlace = ShippingPlace;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.shippingPlace);
        super.requestRebind();
    }
    public void setOnClickShippingPlace(@Nullable android.view.View.OnClickListener OnClickShippingPlace) {
        this.mOnClickShippingPlace = OnClickShippingPlace;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickShippingPlace);
        super.requestRebind();
    }
    public void setOnClickFreeShipping(@Nullable android.view.View.OnClickListener OnClickFreeShipping) {
        this.mOnClickFreeShipping = OnClickFreeShipping;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClickFreeShipping);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once after the flags are taken, so every block below works from one
        // read of it.
        boolean isInStock = mIsInStock;
        android.view.View.OnClickListener onClickIsInStock = mOnClickIsInStock;
        boolean freeShipping = mFreeShipping;
        java.lang.String shippingPlace = mShippingPlace;
        android.view.View.OnClickListener onClickShippingPlace = mOnClickShippingPlace;
        android.view.View.OnClickListener onClickFreeShipping = mOnClickFreeShipping;

        // After setIsInStock alone the flags are 0x1, so 0x41 & 0x1 is nonzero and this block
        // runs, while 0x44 & 0x1 is 0 and the freeShipping block is skipped.
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, isInStock);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(onClickIsInStock);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, freeShipping);
        }
        // The adapter skips the update when the new text equals what the view already shows.
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shippingPlace);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(onClickShippingPlace);
        }
        // The free-shipping listener goes on mboundView2, the same switch that is bound to
        // freeShipping under mask 0x44.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(onClickFreeShipping);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isInStock
        flag 1 (0x2L): onClickIsInStock
        flag 2 (0x4L): freeShipping
        flag 3 (0x8L): shippingPlace
        flag 4 (0x10L): onClickShippingPlace
        flag 5 (0x20L): onClickFreeShipping
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
