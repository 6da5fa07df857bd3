/*
 * Typed handle for item_search_result. It exposes the included search counter as its own
 * SearchCounterBinding, plus a RecyclerView and an RcSwipeRefreshLayout, all final and set once by
 * the constructor. The inflate overloads pass R.layout.item_search_result to
 * ViewDataBinding.inflateInternal, and bind uses ViewDataBinding.bind; both use DataBindingUtil's
 * default component when none is passed. No bindable variables are declared, so callers drive the
 * list and refresh views directly through these fields.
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

public abstract class ItemSearchResultBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view. ItemSearchResultBindingImpl registers it as contained, so
   * invalidating or rebinding this binding reaches the counter as well.
   */
  @NonNull
  public final com.calnelin.roomclip.databinding.SearchCounterBinding counter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed as RcSwipeRefreshLayout, so the view with id swipe_refresh_view must be of that class or
   * the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout swipeRefreshView;

  /**
   * _localFieldCount comes from the subclass, which passes 1.
   */
  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.databinding.SearchCounterBinding counter,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counter = counter;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  public static ItemSearchResultBinding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout with the default component.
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
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
