/*
 * Typed handle for item_search_result_list_filter that exposes no views, only three bindable
 * values: a title, a collection name and a click listener. Setters are abstract so the subclass
 * can mark the changed value and refresh its views, while getters return the last stored value.
 * The inflate overloads and bind reach ViewDataBinding with
 * R.layout.item_search_result_list_filter, using DataBindingUtil's default DataBindingComponent
 * when none is given.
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

public abstract class ItemSearchResultListFilterBinding extends ViewDataBinding {
  /**
   * Null until setTitle is called; getTitle returns this stored value.
   */
  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Null until setCollectionName is called; like mTitle it may hold null.
   */
  @Bindable
  protected java.lang.String mCollectionName;

  /**
   * Takes no view arguments because nothing in the layout is exposed by id; only the root is
   * reachable, through getRoot.
   */
  protected ItemSearchResultListFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setCollectionName(@Nullable java.lang.String collectionName);

  @Nullable
  public java.lang.String getCollectionName() {
    return mCollectionName;
  }

  @NonNull
  public static ItemSearchResultListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_result_list_filter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchResultListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultListFilterBinding>inflateInternal(inflater, R.layout.item_search_result_list_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_result_list_filter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchResultListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultListFilterBinding>inflateInternal(inflater, R.layout.item_search_result_list_filter, null, false, component);
  }

  public static ItemSearchResultListFilterBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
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
  public static ItemSearchResultListFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchResultListFilterBinding)bind(component, view, R.layout.item_search_result_list_filter);
  }
}
