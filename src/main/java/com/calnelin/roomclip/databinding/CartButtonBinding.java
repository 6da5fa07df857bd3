/*
 * Abstract binding for the cart button layout, which has no views with IDs and one bindable
 * Boolean, hasItem. The inflate overloads inflate the cart_button layout, and bind wraps an
 * existing view. Overloads without a component use DataBindingUtil's default, and all of them hand
 * off to ViewDataBinding helpers that build the concrete subclass.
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

public abstract class CartButtonBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it can be null, and it stays null until setHasItem is first called.
   */
  @Bindable
  protected java.lang.Boolean mHasItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected CartButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind that updates the layout's
   * visibility.
   */
  public abstract void setHasItem(@Nullable java.lang.Boolean hasItem);

  @Nullable
  public java.lang.Boolean getHasItem() {
    return mHasItem;
  }

  @NonNull
  public static CartButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the views are added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_button, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CartButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartButtonBinding>inflateInternal(inflater, R.layout.cart_button, root, attachToRoot, component);
  }

  @NonNull
  public static CartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_button, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CartButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartButtonBinding>inflateInternal(inflater, R.layout.cart_button, null, false, component);
  }

  public static CartButtonBinding bind(@NonNull View view) {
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
  public static CartButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes cart_button's layout ID so the binding built for view is the cart button one before
    // the cast.
    return (CartButtonBinding)bind(component, view, R.layout.cart_button);
  }
}
