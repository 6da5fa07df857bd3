/*
 * Declares the binding API for a shop list row that shows a CycleImageLoadingView: the image view
 * is a public final field, while store name, price and click listener are protected fields that
 * nullable getters read and a subclass's abstract setters write. The inflate methods inflate
 * R.layout.item_detail_shop_list_rcs_item through ViewDataBinding and cast the result to this
 * type, the three-argument form supplying DataBindingUtil's default component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public abstract class ItemDetailShopListRcsItemBinding extends ViewDataBinding {
    /**
     * No binding variable touches this view; the subclass only maps it by id.
     */
    public final CycleImageLoadingView userImage;
    protected String mStoreName;
    /**
     * Kept as a String, so any formatting happens before setPrice; the subclass sets it on its
     * TextView as given.
     */
    protected String mPrice;
    protected View.OnClickListener mOnClick;

    protected ItemDetailShopListRcsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CycleImageLoadingView userImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userImage = userImage;
    }
    public abstract void setStoreName(String storeName);

    @androidx.annotation.Nullable
    public String getStoreName() {
        return mStoreName;
    }
    public abstract void setPrice(String price);

    @androidx.annotation.Nullable
    public String getPrice() {
        return mPrice;
    }
    public abstract void setOnClick(android.view.View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public static ItemDetailShopListRcsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailShopListRcsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemDetailShopListRcsItemBinding)inflateInternal(inflater, R.layout.item_detail_shop_list_rcs_item, root, attachToRoot, bindingComponent);
    }
}
