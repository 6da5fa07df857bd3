/*
 * Declares the binding type for a shop card. It exposes nine views as public final fields, which
 * the constructor sets once from the views a subclass has mapped. It also holds five variables:
 * two names, two click listeners and a followed flag. Abstract setters fill these fields and the
 * getters return them. How each variable reaches the views is left to the subclass; each getter
 * returns null until its setter has run.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class HomeShopPagesTabCardBinding extends ViewDataBinding {

    @NonNull
    public final ToggleButton followButton;
    @NonNull
    public final RoundedCornersImageView mainImage;
    @NonNull
    public final LinearLayout photoTapArea;
    @NonNull
    public final CycleImageLoadingView shopImage;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView shopSubNameText;
    @NonNull
    public final RoundedCornersImageView subImage1;
    @NonNull
    public final RoundedCornersImageView subImage2;
    @NonNull
    public final RoundedCornersImageView subImage3;
    /**
     * These five fields are written only by the subclass setters; the getters below just read them
     * back.
     */
    protected String mShopSubName;
    protected View.OnClickListener mOnClickShop;
    protected View.OnClickListener mOnClickFollowButton;
    /**
     * A Boolean rather than a boolean, so "not set" (null) can be told apart from false.
     */
    protected Boolean mHasFollowed;
    protected String mShopName;

    /**
     * The views must arrive in this parameter order; the subclass casts each one from a fixed slot
     * of its bindings array.
     */
    protected HomeShopPagesTabCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToggleButton followButton, RoundedCornersImageView mainImage, LinearLayout photoTapArea
        , CycleImageLoadingView shopImage, TextView shopNameText, TextView shopSubNameText
        , RoundedCornersImageView subImage1, RoundedCornersImageView subImage2, RoundedCornersImageView subImage3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.mainImage = mainImage;
        this.photoTapArea = photoTapArea;
        this.shopImage = shopImage;
        this.shopNameText = shopNameText;
        this.shopSubNameText = shopSubNameText;
        this.subImage1 = subImage1;
        this.subImage2 = subImage2;
        this.subImage3 = subImage3;
    }
    public abstract void setShopSubName(@Nullable String ShopSubName);

    @Nullable
    public String getShopSubName() {
        return mShopSubName;
    }
    public abstract void setOnClickShop(@Nullable View.OnClickListener OnClickShop);

    @Nullable
    public View.OnClickListener getOnClickShop() {
        return mOnClickShop;
    }
    public abstract void setOnClickFollowButton(@Nullable View.OnClickListener OnClickFollowButton);

    @Nullable
    public View.OnClickListener getOnClickFollowButton() {
        return mOnClickFollowButton;
    }
    public abstract void setHasFollowed(@Nullable Boolean HasFollowed);

    @Nullable
    public Boolean getHasFollowed() {
        return mHasFollowed;
    }
    public abstract void setShopName(@Nullable String ShopName);

    @Nullable
    public String getShopName() {
        return mShopName;
    }

}
