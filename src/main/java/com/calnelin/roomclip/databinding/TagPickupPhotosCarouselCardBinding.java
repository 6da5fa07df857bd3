/*
 * Abstract binding for a carousel card showing an item photo, name, price and shop button. The
 * constructor receives views that have already been found and stores them as final fields. Six
 * bound variables live in protected fields that only a subclass's setters write. Each setter is
 * abstract so the subclass can record the value and schedule a rebind. Each getter returns the
 * last stored value, which is null until its setter has run.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnelin.roomclip.common.design.FlatUIButton;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.controllers.adapters.view_holders.ItemBasedPickupPhotoCarouselViewHolder;
import com.calnelin.roomclip.views.ItemTagImageLoadingView;

public abstract class TagPickupPhotosCarouselCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ItemTagImageLoadingView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageLoadingView photoImage;

  @NonNull
  public final FlatUIButton shopButton;

  /**
   * Written only by setItemName in the subclass; reading it through the getter starts no binding
   * work.
   */
  protected String mItemName;

  /**
   * Supplies the trackers that wrap all three click listeners; while null, the next bind leaves
   * those views with no listener.
   */
  protected ItemBasedPickupPhotoCarouselViewHolder.PhotoActionTracker mTracker;

  protected View.OnClickListener mOnItemClick;

  protected String mItemPrice;

  protected View.OnClickListener mOnShopClick;

  protected View.OnClickListener mOnPhotoClick;

  /**
   * The view arguments arrive in the order the subclass pulls them from its bindings array;
   * localFieldCount goes to ViewDataBinding unchanged as the number of observable fields this
   * binding watches.
   */
  protected TagPickupPhotosCarouselCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout itemContainer, ItemTagImageLoadingView itemImage,
      TextView itemName, TextView itemPrice, ImageLoadingView photoImage,
      FlatUIButton shopButton) {
    super(bindingComponent, root, localFieldCount);
    this.itemContainer = itemContainer;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.photoImage = photoImage;
    this.shopButton = shopButton;
  }

  public abstract void setItemName(@Nullable String itemName);

  @Nullable
  public String getItemName() {
      return mItemName;
  }

  public abstract void setTracker(@Nullable ItemBasedPickupPhotoCarouselViewHolder.PhotoActionTracker tracker);

  @Nullable
  public ItemBasedPickupPhotoCarouselViewHolder.PhotoActionTracker getTracker() {
      return mTracker;
  }

  public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

  @Nullable
  public View.OnClickListener getOnItemClick() {
      return mOnItemClick;
  }

  public abstract void setItemPrice(@Nullable String itemPrice);

  @Nullable
  public String getItemPrice() {
      return mItemPrice;
  }

  public abstract void setOnShopClick(@Nullable View.OnClickListener onShopClick);

  @Nullable
  public View.OnClickListener getOnShopClick() {
      return mOnShopClick;
  }

  public abstract void setOnPhotoClick(@Nullable View.OnClickListener onPhotoClick);

  @Nullable
  public View.OnClickListener getOnPhotoClick() {
      return mOnPhotoClick;
  }
}
