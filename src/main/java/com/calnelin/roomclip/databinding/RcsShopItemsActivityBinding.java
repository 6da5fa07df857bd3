/*
 * Declares the views of the rcs_shop_items_activity layout: a LoadingLayout, a RecyclerView, an
 * RcSwipeRefreshLayout, and the included header as its own binding. It also declares one bindable
 * title whose setter the concrete binding implements. getTitle only returns the stored value, so
 * it can be ahead of what the screen shows until the pending rebind runs. Static factories either
 * inflate the layout or attach to an existing view, defaulting to DataBindingUtil's component when
 * none is passed.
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

public abstract class RcsShopItemsActivityBinding extends ViewDataBinding {
  /**
   * Final view references assigned once in the constructor from the concrete binding's slot array.
   */
  @NonNull
  public final com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout refreshLayout;

  /**
   * A binding rather than a view. The header's views and variables are reached through it, and its
   * updates are driven together with this binding.
   */
  @NonNull
  public final com.calnelin.roomclip.databinding.RcsShopItemsHeaderBinding shopTitle;

  @Bindable
  protected java.lang.String mTitle;

  protected RcsShopItemsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout refreshLayout,
      com.calnelin.roomclip.databinding.RcsShopItemsHeaderBinding shopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shopTitle = shopTitle;
  }

  /**
   * Abstract, so the concrete binding can store the value and schedule the view write in one
   * place.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    // May be null, and may not yet be shown.
    return mTitle;
  }

  @NonNull
  public static RcsShopItemsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rcs_shop_items_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RcsShopItemsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding, which also sets up the included header.
    return ViewDataBinding.<RcsShopItemsActivityBinding>inflateInternal(inflater, R.layout.rcs_shop_items_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RcsShopItemsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rcs_shop_items_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RcsShopItemsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The type parameter fixes the return type, so no cast is needed.
    return ViewDataBinding.<RcsShopItemsActivityBinding>inflateInternal(inflater, R.layout.rcs_shop_items_activity, null, false, component);
  }

  public static RcsShopItemsActivityBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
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
  public static RcsShopItemsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to succeed.
    return (RcsShopItemsActivityBinding)bind(component, view, R.layout.rcs_shop_items_activity);
  }
}
