/*
 * Abstract binding for one card in the two-column ranking row. It holds a single image view and
 * the same nine nullable values as the one-column card: coupon text, name, rank, price, point
 * back, shipping cost text, highlight flag, click listener and photo count. Setters are abstract
 * so a concrete binding can mark changes and schedule a rebind; getters return the protected
 * fields those setters write. Instances reach callers through item1 and item2 of the two-column
 * binding, which takes them from its included layouts.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ShoppingHomeRanking2ColumnItemBinding extends ViewDataBinding {
  /**
   * The image view is the only view exposed here; it is assigned once in the constructor.
   */
  public final ImageLoadingView image;

  protected String mCouponText;

  protected String mName;

  protected String mRank;

  protected String mPrice;

  protected String mPointBack;

  protected String mShippingCostText;

  /**
   * Boxed, so it is null until set.
   */
  protected Boolean mIsShippingCostHighlight;

  protected OnClickListener mOnClick;

  protected String mPhotoCount;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ShoppingHomeRanking2ColumnItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageLoadingView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Each abstract setter is expected to write its matching m-field, which is the value its getter
   * returns.
   */
  public abstract void setCouponText(String couponText);

  @androidx.annotation.Nullable
  public String getCouponText() {
      return mCouponText;
  }

  public abstract void setName(String name);

  @androidx.annotation.Nullable
  public String getName() {
      return mName;
  }

  public abstract void setRank(String rank);

  @androidx.annotation.Nullable
  public String getRank() {
      return mRank;
  }

  public abstract void setPrice(String price);

  @androidx.annotation.Nullable
  public String getPrice() {
      return mPrice;
  }

  public abstract void setPointBack(String pointBack);

  @androidx.annotation.Nullable
  public String getPointBack() {
      return mPointBack;
  }

  public abstract void setShippingCostText(String shippingCostText);

  @androidx.annotation.Nullable
  public String getShippingCostText() {
      return mShippingCostText;
  }

  public abstract void setIsShippingCostHighlight(Boolean isShippingCostHighlight);

  @androidx.annotation.Nullable
  public Boolean getIsShippingCostHighlight() {
      return mIsShippingCostHighlight;
  }

  public abstract void setOnClick(OnClickListener onClick);

  @androidx.annotation.Nullable
  public OnClickListener getOnClick() {
      return mOnClick;
  }

  public abstract void setPhotoCount(String photoCount);

  @androidx.annotation.Nullable
  public String getPhotoCount() {
      return mPhotoCount;
  }
}
