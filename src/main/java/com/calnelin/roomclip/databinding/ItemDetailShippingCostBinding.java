/*
 * Declares the abstract binding for the item_detail_shipping_cost layout. Six protected fields
 * hold a caption, cost, highlight flag, name, click listener and shipping-information text. A
 * concrete subclass implements the setters for these fields. Five of the fields have getters, and
 * the shipping-information text has none. Both inflate methods go through
 * ViewDataBinding.inflateInternal with that layout.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemDetailShippingCostBinding extends ViewDataBinding {
    protected String mCaption;
    protected String mCost;
    /**
     * The flag is boxed, so an unset null stays distinct from false.
     */
    protected Boolean mIsHighLight;
    protected String mName;
    protected View.OnClickListener mOnClick;
    protected String mShippingInformationText;

    /**
     * The local field count is passed straight to ViewDataBinding, which sizes its watched-field
     * storage from it.
     */
    protected ItemDetailShippingCostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDetailShippingCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailShippingCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so a binding inflated from this layout that does not
        // extend this class throws ClassCastException here.
        return (ItemDetailShippingCostBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_detail_shipping_cost, root, attachToRoot, component);
    }

    public abstract void setCaption(@Nullable String Caption);

    @Nullable
    public String getCaption() {
        return mCaption;
    }

    public abstract void setCost(@Nullable String Cost);

    @Nullable
    public String getCost() {
        return mCost;
    }

    public abstract void setIsHighLight(@Nullable Boolean IsHighLight);

    @Nullable
    public Boolean getIsHighLight() {
        return mIsHighLight;
    }

    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    public abstract void setShippingInformationText(@Nullable String ShippingInformationText);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
