/*
 * Declares the binding for the item_add_search_item layout. It exposes one public image view and
 * six bound values: brand, name, price, a click listener and two position flags, left and top.
 * Each value has a getter reading its protected field and an abstract setter for the subclass.
 * Inflation goes through inflateInternal with the default or a given component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemAddSearchItemBinding extends ViewDataBinding {
    public final com.calnelin.roomclip.common.design.image.FillingImageView imageView;
    protected String mBrand;
    protected boolean mLeft;
    protected String mName;
    protected android.view.View.OnClickListener mOnClick;
    protected String mPrice;
    protected boolean mTop;

    protected ItemAddSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.FillingImageView imageView
        ) {
        // Only the image view is passed in; it is stored as resolved by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setBrand(String Brand);

    @androidx.annotation.Nullable
    public String getBrand() {
        return mBrand;
    }
    /**
     * Left and top are primitive booleans, so they cannot be null, default to false, and their
     * getters carry no Nullable annotation.
     */
    public abstract void setLeft(boolean Left);

    public boolean getLeft() {
        return mLeft;
    }
    public abstract void setName(String Name);

    @androidx.annotation.Nullable
    public String getName() {
        return mName;
    }
    public abstract void setOnClick(android.view.View.OnClickListener OnClick);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setPrice(String Price);

    @androidx.annotation.Nullable
    public String getPrice() {
        return mPrice;
    }
    public abstract void setTop(boolean Top);

    public boolean getTop() {
        return mTop;
    }

    /**
     * Inflates item_add_search_item with the default binding component through the overload.
     */
    public static ItemAddSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAddSearchItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_search_item, root, attachToRoot, bindingComponent);
    }
}
