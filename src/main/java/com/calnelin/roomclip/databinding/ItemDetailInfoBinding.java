/*
 * Declares the bindable state of an item detail info layout: price strings, maker and name, coupon
 * and review texts, Coupon and PointBack objects from GetItemDetailScreen, and click listeners for
 * share, review, coupon copy and an about-point button. Getters read the protected fields, and
 * every setter is abstract, so a concrete subclass decides how each value reaches the views. Nine
 * views are exposed as public final fields set once in the constructor, including the two price
 * TextViews, the share button and five star ImageViews. The static inflate methods build it from
 * the item_detail_info layout.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.generated.api.GetItemDetailScreen;

public abstract class ItemDetailInfoBinding extends ViewDataBinding {
    /**
     * All bindable fields start as null, and nothing in this class assigns them, so they change
     * only through subclass code.
     */
    @Bindable
    protected GetItemDetailScreen.Coupon mCouponCard;
    @Bindable
    protected java.lang.String mCouponText;
    @Bindable
    protected java.lang.String mMaker;
    @Bindable
    protected java.lang.String mName;
    @Bindable
    protected android.view.View.OnClickListener mOnClickAboutPointButton;
    @Bindable
    protected android.view.View.OnClickListener mOnClickCouponCopy;
    @Bindable
    protected android.view.View.OnClickListener mOnClickReview;
    @Bindable
    protected android.view.View.OnClickListener mOnClickShare;
    @Bindable
    protected GetItemDetailScreen.PointBack mPointBackCard;
    @Bindable
    protected java.lang.String mPrice;
    @Bindable
    protected java.lang.String mPriceBeforeDiscount;
    @Bindable
    protected java.lang.String mPriceSupplementaryText;
    @Bindable
    protected java.lang.String mReviewText;
    /**
     * These view references are assigned once in the constructor and never change; they are public
     * so callers can reach the views directly.
     */
    @NonNull
    public final View lineHorizontalCenter;
    @NonNull
    public final TextView priceBeforeDiscountText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final ImageView star1;
    @NonNull
    public final ImageView star2;
    @NonNull
    public final ImageView star3;
    @NonNull
    public final ImageView star4;
    @NonNull
    public final ImageView star5;

    /**
     * The subclass supplies the views it found in the layout, and localFieldCount is passed on to
     * ViewDataBinding unchanged.
     */
    protected ItemDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineHorizontalCenter, TextView priceBeforeDiscountText, TextView priceText
        , Button shareButton, ImageView star1, ImageView star2, ImageView star3
        , ImageView star4, ImageView star5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineHorizontalCenter = lineHorizontalCenter;
        this.priceBeforeDiscountText = priceBeforeDiscountText;
        this.priceText = priceText;
        this.shareButton = shareButton;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }
        /**
         * Coupon and point-back values are bound as whole GetItemDetailScreen objects, while the
         * prices, names and texts are plain Strings.
         */
        public abstract void setCouponCard(@Nullable GetItemDetailScreen.Coupon CouponCard);

        @Nullable
        public GetItemDetailScreen.Coupon getCouponCard() {
            return mCouponCard;
        }
    public abstract void setCouponText(@Nullable java.lang.String CouponText);

    @Nullable
    public java.lang.String getCouponText() {
        return mCouponText;
    }
    public abstract void setMaker(@Nullable java.lang.String Maker);

    @Nullable
    public java.lang.String getMaker() {
        return mMaker;
    }
    public abstract void setName(@Nullable java.lang.String Name);

    @Nullable
    public java.lang.String getName() {
        return mName;
    }
    /**
     * Listener setters take plain View.OnClickListener values, and null is allowed by the
     * annotation.
     */
    public abstract void setOnClickAboutPointButton(@Nullable android.view.View.OnClickListener OnClickAboutPointButton);

    @Nullable
    public android.view.View.OnClickListener getOnClickAboutPointButton() {
        return mOnClickAboutPointButton;
    }
    public abstract void setOnClickCouponCopy(@Nullable android.view.View.OnClickListener OnClickCouponCopy);

    @Nullable
    public android.view.View.OnClickListener getOnClickCouponCopy() {
        return mOnClickCouponCopy;
    }
    public abstract void setOnClickReview(@Nullable android.view.View.OnClickListener OnClickReview);

    @Nullable
    public android.view.View.OnClickListener getOnClickReview() {
        return mOnClickReview;
    }
    public abstract void setOnClickShare(@Nullable android.view.View.OnClickListener OnClickShare);

    @Nullable
    public android.view.View.OnClickListener getOnClickShare() {
        return mOnClickShare;
    }
    public abstract void setPointBackCard(@Nullable GetItemDetailScreen.PointBack PointBackCard);

    @Nullable
    public GetItemDetailScreen.PointBack getPointBackCard() {
        return mPointBackCard;
    }
    public abstract void setPrice(@Nullable java.lang.String Price);

    @Nullable
    public java.lang.String getPrice() {
        return mPrice;
    }
    public abstract void setPriceBeforeDiscount(@Nullable java.lang.String PriceBeforeDiscount);

    @Nullable
    public java.lang.String getPriceBeforeDiscount() {
        return mPriceBeforeDiscount;
    }
    public abstract void setPriceSupplementaryText(@Nullable java.lang.String PriceSupplementaryText);

    @Nullable
    public java.lang.String getPriceSupplementaryText() {
        return mPriceSupplementaryText;
    }
    public abstract void setReviewText(@Nullable java.lang.String ReviewText);

    @Nullable
    public java.lang.String getReviewText() {
        return mReviewText;
    }

    /**
     * Reads DataBindingUtil's default component and passes it to the four-argument overload.
     */
    @NonNull
    public static ItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_detail_info through ViewDataBinding.inflateInternal, where attachToRoot
     * decides, as with LayoutInflater, whether the new view is added to root. The result is cast
     * to this abstract type.
     */
    @NonNull
    @Deprecated
    public static ItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDetailInfoBinding)ViewDataBinding.inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_detail_info, root, attachToRoot, component);
    }
}
