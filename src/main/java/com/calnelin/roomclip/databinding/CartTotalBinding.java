/*
 * Declares the binding for the cart total layout: it holds the purchase button found in that
 * layout and the CartTotal shown, and offers static factories that inflate or bind the view. Every
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * overload, which then calls inflateInternal or bind with R.layout.cart_total. setContent is left
 * to the subclass, which stores the value and schedules the rebind.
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

public abstract class CartTotalBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers may attach listeners to the button directly.
   */
  @NonNull
  public final android.widget.Button buttonPurchase;

  /**
   * Read by getContent and written by the subclass's setContent; it may be null, in which case the
   * texts bound from it are cleared.
   */
  @Bindable
  protected com.calnelin.roomclip.app.item.internal.cart.Entry.CartTotal mContent;

  protected CartTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPurchase = buttonPurchase;
  }

  public abstract void setContent(@Nullable com.calnelin.roomclip.app.item.internal.cart.Entry.CartTotal content);

  @Nullable
  public com.calnelin.roomclip.app.item.internal.cart.Entry.CartTotal getContent() {
    return mContent;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CartTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_total, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CartTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartTotalBinding>inflateInternal(inflater, R.layout.cart_total, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static CartTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_total, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CartTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartTotalBinding>inflateInternal(inflater, R.layout.cart_total, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one, using the default component.
   */
  public static CartTotalBinding bind(@NonNull View view) {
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
  public static CartTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for this view, and the result is cast
    // to CartTotalBinding.
    return (CartTotalBinding)bind(component, view, R.layout.cart_total);
  }
}
