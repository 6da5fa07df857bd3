/*
 * Declares the binding contract for a shop item row. It exposes an item image and four photo slots
 * as final view fields, plus six bindable values (four strings, a click listener and a photo
 * count) whose setters a concrete subclass implements. The getters return the stored fields
 * directly. The static factories all reach ViewDataBinding.inflateInternal or bind with the
 * rcs_shop_items_item layout id, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelin.roomclip.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class RcsShopItemsItemBinding extends ViewDataBinding {
  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView itemImage;

  /**
   * The four photo slots are separate fields rather than a collection, so code that picks a slot
   * by position has to map the index to photo1 through photo4 itself.
   */
  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView photo1;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView photo2;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView photo3;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView photo4;

  /**
   * Each string field stays null until its setter runs, so its getter can return null for a row
   * that was never fully bound.
   */
  @Bindable
  protected java.lang.String mMaker;

  @Bindable
  protected java.lang.String mPrice;

  @Bindable
  protected java.lang.String mPointBack;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * Stored as given, so a null listener is a legal value and is returned unchanged by getOnClick.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * This is a primitive int, so getPhotoCount returns 0 rather than null before any setter call.
   */
  @Bindable
  protected int mPhotoCount;

  /**
   * The views arrive in a fixed order: item image, then photo1 to photo4. Swapping two arguments
   * would swap which slot each field refers to.
   */
  protected RcsShopItemsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.common.design.image.ImageLoadingView itemImage,
      com.calnelin.roomclip.common.design.image.ImageLoadingView photo1,
      com.calnelin.roomclip.common.design.image.ImageLoadingView photo2,
      com.calnelin.roomclip.common.design.image.ImageLoadingView photo3,
      com.calnelin.roomclip.common.design.image.ImageLoadingView photo4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
  }

  public abstract void setMaker(@Nullable java.lang.String maker);

  @Nullable
  public java.lang.String getMaker() {
    return mMaker;
  }

  public abstract void setPrice(@Nullable java.lang.String price);

  @Nullable
  public java.lang.String getPrice() {
    return mPrice;
  }

  public abstract void setPointBack(@Nullable java.lang.String pointBack);

  @Nullable
  public java.lang.String getPointBack() {
    return mPointBack;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implementations store the count and schedule a rebind; this class puts no range check on the
   * value.
   */
  public abstract void setPhotoCount(int photoCount);

  public int getPhotoCount() {
    return mPhotoCount;
  }

  /**
   * With attachToRoot true the row is added to root at once; with false, a non-null root only
   * supplies layout parameters for it.
   */
  @NonNull
  public static RcsShopItemsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rcs_shop_items_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RcsShopItemsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcsShopItemsItemBinding>inflateInternal(inflater, R.layout.rcs_shop_items_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, relying on the default component.
   */
  @NonNull
  public static RcsShopItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rcs_shop_items_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RcsShopItemsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RcsShopItemsItemBinding>inflateInternal(inflater, R.layout.rcs_shop_items_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from rcs_shop_items_item rather than inflating a new one.
   */
  public static RcsShopItemsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RcsShopItemsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the package-level bind is cast to this type, so it is meaningful only for
    // views of rcs_shop_items_item.
    return (RcsShopItemsItemBinding)bind(component, view, R.layout.rcs_shop_items_item);
  }
}
