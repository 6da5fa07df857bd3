/*
 * Abstract binding for one cart row. It exposes the item image, the delete link and the quantity
 * text as views, plus two bindable variables: the CartItem shown and a click listener. Callers
 * build it with an inflate overload for the cart_item layout or with bind on an inflated view.
 * These go through ViewDataBinding helpers that create the concrete subclass, and the overloads
 * without a component use DataBindingUtil's default.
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

public abstract class CartItemBinding extends ViewDataBinding {
  /**
   * The three view fields are final and are set once by the constructor from the inflated layout's
   * views.
   */
  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView imageShoppingItemImage;

  @NonNull
  public final android.widget.TextView linkShoppingDelete;

  @NonNull
  public final android.widget.TextView spnShoppingQuantity;

  /**
   * Both variables stay null until their setters run, and the getters return them as stored.
   */
  @Bindable
  protected com.calnelin.roomclip.app.item.internal.cart.Entry.CartItem mContent;

  @Bindable
  protected android.view.View.OnClickListener mOnClickItem;

  protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.common.design.image.ImageLoadingView imageShoppingItemImage,
      android.widget.TextView linkShoppingDelete,
      android.widget.TextView spnShoppingQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageShoppingItemImage = imageShoppingItemImage;
    this.linkShoppingDelete = linkShoppingDelete;
    this.spnShoppingQuantity = spnShoppingQuantity;
  }

  /**
   * Content and the click listener are set by separate calls, and each is implemented by the
   * subclass, which decides how the new value reaches the views.
   */
  public abstract void setContent(@Nullable com.calnelin.roomclip.app.item.internal.cart.Entry.CartItem content);

  @Nullable
  public com.calnelin.roomclip.app.item.internal.cart.Entry.CartItem getContent() {
    return mContent;
  }

  public abstract void setOnClickItem(@Nullable android.view.View.OnClickListener onClickItem);

  @Nullable
  public android.view.View.OnClickListener getOnClickItem() {
    return mOnClickItem;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the views to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartItemBinding>inflateInternal(inflater, R.layout.cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller adds the root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartItemBinding>inflateInternal(inflater, R.layout.cart_item, null, false, component);
  }

  public static CartItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the cart_item layout, using the default component.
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
  public static CartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes cart_item's layout ID so the binding created for view is of this row type before the
    // cast.
    return (CartItemBinding)bind(component, view, R.layout.cart_item);
  }
}
