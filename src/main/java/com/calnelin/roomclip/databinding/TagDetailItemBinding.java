/*
 * Declares the product item row binding: the exposed image view plus the maker, name, price and
 * item-click values. The implementation supplies the setters, and each getter returns the stored
 * value, which is null until set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TagDetailItemBinding extends ViewDataBinding {

    protected String mMaker;
    protected String mName;
    protected View.OnClickListener mOnClickItem;
    protected String mPrice;
    public final com.calnelin.roomclip.common.design.image.ImageLoadingView itemImage;

    protected TagDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.ImageLoadingView itemImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The implementation passes in the image view it took from its id-mapped slot 4.
        this.itemImage = itemImage;
    }
    public abstract void setMaker(String maker);

    @androidx.annotation.Nullable
    public String getMaker() {
        return mMaker;
    }
    public abstract void setName(String name);

    @androidx.annotation.Nullable
    public String getName() {
        return mName;
    }
    public abstract void setOnClickItem(View.OnClickListener onClickItem);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickItem() {
        return mOnClickItem;
    }
    public abstract void setPrice(String price);

    @androidx.annotation.Nullable
    public String getPrice() {
        return mPrice;
    }
}
