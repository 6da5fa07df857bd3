/*
 * Declares the typed binding for the grid_user_list_activity layout. It exposes a LoadingLayout, a
 * TextView for the no-contents message and the RecyclerView of users as public final fields. It
 * also holds two bindable values for the implementing subclass: a title String and a Boolean flag
 * for the no-data message. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.grid_user_list_activity, and the overloads without a component argument supply
 * DataBindingUtil's default one. The getters return the stored values, which can be null because
 * the flag is a boxed Boolean rather than a primitive.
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

public abstract class GridUserListActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout;

  @NonNull
  public final android.widget.TextView noContentsMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userList;

  /**
   * Null until setTitle is called; the abstract setter decides how the title reaches the views.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * A boxed Boolean, so it has three states: null before any set, then true or false.
   */
  @Bindable
  protected java.lang.Boolean mNeedsShowNoDataMessage;

  protected GridUserListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout,
      android.widget.TextView noContentsMessage,
      androidx.recyclerview.widget.RecyclerView userList) {
    // The subclass passes in the views it mapped from the inflated layout, and they are kept for
    // the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.noContentsMessage = noContentsMessage;
    this.userList = userList;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setNeedsShowNoDataMessage(@Nullable java.lang.Boolean needsShowNoDataMessage);

  @Nullable
  public java.lang.Boolean getNeedsShowNoDataMessage() {
    return mNeedsShowNoDataMessage;
  }

  @NonNull
  public static GridUserListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.grid_user_list_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GridUserListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<GridUserListActivityBinding>inflateInternal(inflater, R.layout.grid_user_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GridUserListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.grid_user_list_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GridUserListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave attaching the returned root view to the caller.
    return ViewDataBinding.<GridUserListActivityBinding>inflateInternal(inflater, R.layout.grid_user_list_activity, null, false, component);
  }

  public static GridUserListActivityBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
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
  public static GridUserListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a grid_user_list_activity layout.
    return (GridUserListActivityBinding)bind(component, view, R.layout.grid_user_list_activity);
  }
}
