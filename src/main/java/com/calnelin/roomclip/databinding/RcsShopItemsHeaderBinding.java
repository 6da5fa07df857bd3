/*
 * Declares the typed contract for the shop header layout: two views exposed as public final
 * fields, four bindable values held in protected fields, and static factories that inflate or bind
 * the layout. The setters are abstract, so a concrete subclass decides how a new value is marked
 * dirty and pushed to the views. The getters here only return whatever the last setter stored.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with the rcs_shop_items_header
 * layout id, and the overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class RcsShopItemsHeaderBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass from its mapped view array; the follow click listener is attached to
   * this button when pending bindings run.
   */
  @NonNull
  public final android.widget.ToggleButton followButton;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.CycleImageLoadingView shopImage;

  /**
   * The stored value reaches the views only when pending bindings execute, so the getter can
   * report a value the screen does not show yet.
   */
  @Bindable
  protected java.lang.String mShopName;

  @Bindable
  protected java.lang.String mShopSubName;

  @Bindable
  protected android.view.View.OnClickListener mOnClickShop;

  @Bindable
  protected android.view.View.OnClickListener mOnClickFollowButton;

  /**
   * The subclass passes zero for _localFieldCount because none of these values is an observable
   * field it must watch for changes.
   */
  protected RcsShopItemsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ToggleButton followButton,
      com.calnelin.roomclip.common.design.image.CycleImageLoadingView shopImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.shopImage = shopImage;
  }

  /**
   * Implementations must store the value and schedule a rebind; the getter below reads only the
   * stored field.
   */
  public abstract void setShopName(@Nullable java.lang.String shopName);

  @Nullable
  public java.lang.String getShopName() {
    return mShopName;
  }

  public abstract void setShopSubName(@Nullable java.lang.String shopSubName);

  @Nullable
  public java.lang.String getShopSubName() {
    return mShopSubName;
  }

  public abstract void setOnClickShop(@Nullable android.view.View.OnClickListener onClickShop);

  @Nullable
  public android.view.View.OnClickListener getOnClickShop() {
    return mOnClickShop;
  }

  public abstract void setOnClickFollowButton(@Nullable android.view.View.OnClickListener onClickFollowButton);

  @Nullable
  public android.view.View.OnClickListener getOnClickFollowButton() {
    return mOnClickFollowButton;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, a non-null root only
   * supplies layout parameters for it.
   */
  @NonNull
  public static RcsShopItemsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rcs_shop_items_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RcsShopItemsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcsShopItemsHeaderBinding>inflateInternal(inflater, R.layout.rcs_shop_items_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until someone
   * adds it to a parent.
   */
  @NonNull
  public static RcsShopItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rcs_shop_items_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RcsShopItemsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RcsShopItemsHeaderBinding>inflateInternal(inflater, R.layout.rcs_shop_items_header, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from rcs_shop_items_header instead of inflating a new
   * one, using the default component.
   */
  public static RcsShopItemsHeaderBinding bind(@NonNull View view) {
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
  public static RcsShopItemsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (RcsShopItemsHeaderBinding)bind(component, view, R.layout.rcs_shop_items_header);
  }
}
