package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

/**
 * Base class for a medium grid cell that is used inside ItemGridMediumRowBinding. Only the image
 * views are exposed as fields, and the text and flags arrive through the setters.
 */
public abstract class ItemGridMediumBinding extends ViewDataBinding {

    // views
    public final ImageLoadingView image;
    public final CycleImageLoadingView variantImage1;
    public final CycleImageLoadingView variantImage2;
    public final CycleImageLoadingView variantImage3;
    // variables
    protected String mCouponText;
    /**
     * This is a boxed Boolean, so it can be null, unlike the two primitive flags below.
     */
    protected Boolean mIsShippingCostHighlight;
    protected String mName;
    protected View.OnClickListener mOnClick;
    /**
     * Counts and prices are passed in as ready-made strings, so formatting happens before the
     * setters are called.
     */
    protected String mPhotoCount;
    protected String mPointBack;
    protected String mPrice;
    protected String mPricePrefix;
    protected String mShippingCostText;
    protected boolean mShowMoreVariantsIcon;
    /**
     * There are exactly three variant image slots. The more-variants icon flag sits next to these
     * icon flags.
     */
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
    public abstract void setIsShippingCostHighlight(Boolean IsShippingCostHighlight);
    public abstract void setName(String Name);
    public abstract void setOnClick(View.OnClickListener OnClick);
    public abstract void setPhotoCount(String PhotoCount);
    public abstract void setPointBack(String PointBack);
    public abstract void setPrice(String Price);
    public abstract void setPricePrefix(String PricePrefix);
    public abstract void setShippingCostText(String ShippingCostText);
    public abstract void setShowMoreVariantsIcon(boolean ShowMoreVariantsIcon);
    public abstract void setShowVariantIcons(boolean ShowVariantIcons);
    /**
     * Every display value goes through these setters, and the binding pass is what updates the
     * views.
     */
    public abstract void setVariantText(String VariantText);
}
