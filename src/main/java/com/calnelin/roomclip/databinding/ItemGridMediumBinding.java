/*
 * Declares the state of a medium grid card: a main ImageLoadingView, three CycleImageLoadingView
 * slots for variant thumbnails, and twelve variables. The variables cover text fields, a
 * shipping-highlight flag, a click listener and two icon flags. Each variable has an abstract
 * setter, through which a subclass stores and binds it, and a getter that returns the stored
 * field. Object-typed getters are @Nullable because those fields start null.
 * ItemGridMediumRowBinding holds two of these as included cards.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ItemGridMediumBinding extends ViewDataBinding {

    // views
    public final ImageLoadingView image;
    /**
     * The three variant slots are public, so callers load thumbnails into them directly rather
     * than through a variable.
     */
    public final CycleImageLoadingView variantImage1;
    public final CycleImageLoadingView variantImage2;
    public final CycleImageLoadingView variantImage3;
    // variables
    protected String mCouponText;
    /**
     * A boxed Boolean, unlike the two primitive flags, so it can be null before it is set and its
     * getter may return null.
     */
    protected Boolean mIsShippingCostHighlight;
    protected String mName;
    protected View.OnClickListener mOnClick;
    /**
     * Held as a String, so any number formatting is done by the caller before the setter.
     */
    protected String mPhotoCount;
    protected String mPointBack;
    protected String mPrice;
    protected String mPricePrefix;
    protected String mShippingCostText;
    /**
     * Primitive, so it reads false until set and its getter never returns null.
     */
    protected boolean mShowMoreVariantsIcon;
    protected boolean mShowVariantIcons;
    protected String mVariantText;

    protected ItemGridMediumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageLoadingView image, CycleImageLoadingView variantImage1, CycleImageLoadingView variantImage2
        , CycleImageLoadingView variantImage3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.variantImage1 = variantImage1;
        this.variantImage2 = variantImage2;
        this.variantImage3 = variantImage3;
    }
    public abstract void setCouponText(String CouponText);

    @androidx.annotation.Nullable
    public String getCouponText() {
        return mCouponText;
    }
    public abstract void setIsShippingCostHighlight(Boolean IsShippingCostHighlight);

    @androidx.annotation.Nullable
    public Boolean getIsShippingCostHighlight() {
        return mIsShippingCostHighlight;
    }
    public abstract void setName(String Name);

    @androidx.annotation.Nullable
    public String getName() {
        return mName;
    }
    /**
     * The subclass decides which view receives the listener; this class only declares the setter.
     */
    public abstract void setOnClick(View.OnClickListener OnClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setPhotoCount(String PhotoCount);

    @androidx.annotation.Nullable
    public String getPhotoCount() {
        return mPhotoCount;
    }
    public abstract void setPointBack(String PointBack);

    @androidx.annotation.Nullable
    public String getPointBack() {
        return mPointBack;
    }
    public abstract void setPrice(String Price);

    @androidx.annotation.Nullable
    public String getPrice() {
        return mPrice;
    }
    public abstract void setPricePrefix(String PricePrefix);

    @androidx.annotation.Nullable
    public String getPricePrefix() {
        return mPricePrefix;
    }
    public abstract void setShippingCostText(String ShippingCostText);

    @androidx.annotation.Nullable
    public String getShippingCostText() {
        return mShippingCostText;
    }
    public abstract void setShowMoreVariantsIcon(boolean ShowMoreVariantsIcon);

    public boolean getShowMoreVariantsIcon() {
        return mShowMoreVariantsIcon;
    }
    public abstract void setShowVariantIcons(boolean ShowVariantIcons);

    public boolean getShowVariantIcons() {
        return mShowVariantIcons;
    }
    /**
     * Like the other text setters, it only declares the contract. Storing and displaying the value
     * are left to the subclass.
     */
    public abstract void setVariantText(String VariantText);

    @androidx.annotation.Nullable
    public String getVariantText() {
        return mVariantText;
    }
}
