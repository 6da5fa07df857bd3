/*
 * Declares a small grid card with one ImageLoadingView and four variables: coupon text, click
 * listener, point-back text and price. The setters are abstract, so a subclass stores and binds
 * each value. The getters return the stored fields, which are null until set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ItemGridSmallBinding extends ViewDataBinding {

    // views
    public final ImageLoadingView image;
    // variables
    protected String mCouponText;
    protected View.OnClickListener mOnClick;
    protected String mPointBack;
    protected String mPrice;

    protected ItemGridSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageLoadingView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setCouponText(String couponText);

    @androidx.annotation.Nullable
    public String getCouponText() {
        return mCouponText;
    }

    public abstract void setOnClick(View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setPointBack(String pointBack);

    @androidx.annotation.Nullable
    public String getPointBack() {
        return mPointBack;
    }

    /**
     * The price is taken as a ready-made String, so formatting happens before this call.
     */
    public abstract void setPrice(String price);

    @androidx.annotation.Nullable
    public String getPrice() {
        return mPrice;
    }
}
