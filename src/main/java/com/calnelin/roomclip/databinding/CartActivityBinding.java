/*
 * Abstract binding for the cart screen layout, exposing its list RecyclerView, its LoadingLayout
 * and a bindable CartActivity variable. The inflate overloads inflate the cart_activity layout,
 * and bind wraps a view that is already inflated. Every path ends in ViewDataBinding helpers that
 * create the concrete subclass. Overloads without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class CartActivityBinding extends ViewDataBinding {
  /**
   * Both view fields are final and are assigned once in the constructor from views found in the
   * inflated layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout;

  /**
   * Holds whatever the last setActivity call stored and stays null until then.
   */
  @Bindable
  protected com.calnelin.roomclip.app.item.internal.cart.CartActivity mActivity;

  protected CartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView list,
      com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingLayout = loadingLayout;
  }

  /**
   * Implemented by the subclass, which decides whether setting the activity triggers a rebind.
   */
  public abstract void setActivity(@Nullable com.calnelin.roomclip.app.item.internal.cart.CartActivity activity);

  @Nullable
  public com.calnelin.roomclip.app.item.internal.cart.CartActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartActivityBinding>inflateInternal(inflater, R.layout.cart_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cart_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartActivityBinding>inflateInternal(inflater, R.layout.cart_activity, null, false, component);
  }

  public static CartActivityBinding bind(@NonNull View view) {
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
  public static CartActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the cart_activity layout ID so the binding that is created matches this class before
    // the cast.
    return (CartActivityBinding)bind(component, view, R.layout.cart_activity);
  }
}
