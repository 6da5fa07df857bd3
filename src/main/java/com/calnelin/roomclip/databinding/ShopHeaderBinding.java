/*
 * Declares the shop header binding: the shop image, the see-more button and two shop name text
 * views, plus three bindable values. Those values are a visibility int for the see-more button, a
 * general click listener and a shop click listener. The setters are abstract, and the getters read
 * the protected fields that the implementation writes. The static inflate methods create the
 * header from its layout resource and return it as this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShopHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.calnelin.roomclip.common.design.image.CycleImageLoadingView shopImage;
    @NonNull
    public final android.widget.Button shopListSeeMore;
    @NonNull
    public final android.widget.TextView shopNameDetail;
    @NonNull
    public final android.widget.TextView shopNameText;
    /**
     * Holds a View visibility value that the implementation passes directly to setVisibility on
     * shopListSeeMore. It defaults to 0 until it is set.
     */
    @Bindable
    protected int mSeeMoreVisiblity;
    /**
     * This listener is attached to the see-more button.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;
    /**
     * This listener is attached to both the shop image and the LinearLayout that holds the name
     * texts.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnShopClick;
    protected ShopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.CycleImageLoadingView shopImage
        , android.widget.Button shopListSeeMore
        , android.widget.TextView shopNameDetail
        , android.widget.TextView shopNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopImage = shopImage;
        this.shopListSeeMore = shopListSeeMore;
        this.shopNameDetail = shopNameDetail;
        this.shopNameText = shopNameText;
    }
    public abstract void setSeeMoreVisiblity(int SeeMoreVisiblity);

    public int getSeeMoreVisiblity() {
        return mSeeMoreVisiblity;
    }
    public abstract void setOnClick(android.view.View.OnClickListener OnClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setOnShopClick(android.view.View.OnClickListener OnShopClick);

    @Nullable
    public android.view.View.OnClickListener getOnShopClick() {
        return mOnShopClick;
    }
    @NonNull
    public static ShopHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the shop_header layout and returns its binding. The cast holds
        // because the binding is built for that layout.
        return (ShopHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.calnelin.roomclip.R.layout.shop_header, root, attachToRoot, bindingComponent);
    }
}
