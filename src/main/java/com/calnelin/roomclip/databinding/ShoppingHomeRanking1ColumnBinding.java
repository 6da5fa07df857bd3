/*
 * Abstract binding for the shopping_home_ranking_1_column layout. It holds the main image, four
 * sub images and their container as public view fields, and nine bindable values: coupon text,
 * name, rank, price, point back, shipping cost text, shipping cost highlight flag, click listener
 * and photo count. Setters are abstract so the concrete binding can mark what changed and schedule
 * a rebind; getters only return the protected fields that those setters write. The static inflate
 * methods create an instance through ViewDataBinding.inflateInternal.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ShoppingHomeRanking1ColumnBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the slots the concrete binding maps;
   * they are final and never replaced.
   */
  public final ImageLoadingView mainImage;

  public final ImageLoadingView subImage1;

  public final ImageLoadingView subImage2;

  public final ImageLoadingView subImage3;

  public final ImageLoadingView subImage4;

  public final LinearLayout subImageContainer;

  /**
   * Each m-field is null until its setter runs, which is why every getter is marked Nullable.
   */
  protected String mCouponText;

  protected String mName;

  protected String mRank;

  protected String mPrice;

  protected String mPointBack;

  protected String mShippingCostText;

  /**
   * Boxed so it can be null; the concrete binding unboxes null as false when it chooses which
   * shipping cost view to show.
   */
  protected Boolean mIsShippingCostHighlight;

  protected OnClickListener mOnClick;

  protected String mPhotoCount;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the concrete binding passes 0 because
   * it observes no fields.
   */
  protected ShoppingHomeRanking1ColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageLoadingView mainImage, ImageLoadingView subImage1,
      ImageLoadingView subImage2, ImageLoadingView subImage3, ImageLoadingView subImage4,
      LinearLayout subImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.subImage1 = subImage1;
    this.subImage2 = subImage2;
    this.subImage3 = subImage3;
    this.subImage4 = subImage4;
    this.subImageContainer = subImageContainer;
  }

  /**
   * Implementations store the value in mCouponText, and each setter below follows the same pattern
   * for its own field.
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

  /**
   * Passing the default component delegates to the deprecated overload, which
   * inflates R.layout.shopping_home_ranking_1_column.
   */
  public static ShoppingHomeRanking1ColumnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation path, but the component is typed as Object and passed through unchanged.
   */
  @Deprecated
  public static ShoppingHomeRanking1ColumnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on the data binding mapper returning this type for
    // shopping_home_ranking_1_column.
    return (ShoppingHomeRanking1ColumnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shopping_home_ranking_1_column, root, attachToRoot, component);
  }
}
