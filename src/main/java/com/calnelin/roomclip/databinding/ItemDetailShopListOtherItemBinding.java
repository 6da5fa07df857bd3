/*
 * Declares the binding API for the other-shop list item: a public TextView named text, plus a
 * store name and a click listener held in protected fields that nullable getters read and a
 * subclass's abstract setters write. The inflate methods inflate
 * R.layout.item_detail_shop_list_other_item through ViewDataBinding and cast the result to this
 * type; the three-argument form supplies DataBindingUtil's default component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemDetailShopListOtherItemBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; the subclass writes the store name into this view.
     */
    public final TextView text;
    protected String mStoreName;
    protected View.OnClickListener mOnClick;

    protected ItemDetailShopListOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    public abstract void setStoreName(String storeName);

    @androidx.annotation.Nullable
    public String getStoreName() {
        return mStoreName;
    }
    public abstract void setOnClick(android.view.View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public static ItemDetailShopListOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailShopListOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemDetailShopListOtherItemBinding)inflateInternal(inflater, R.layout.item_detail_shop_list_other_item, root, attachToRoot, bindingComponent);
    }
}
