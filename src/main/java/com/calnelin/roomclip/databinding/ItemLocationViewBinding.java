/*
 * Typed handle for the item_location_view layout, exposing the FrameLayout marker_container and
 * the ToggleButton marker_toggle_button as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_location_view, filling in DataBindingUtil's
 * default DataBindingComponent when none is given. bind does the same for a view that is already
 * inflated. ItemLocationViewBindingImpl supplies the two views through the protected constructor,
 * and the class has no variables to set.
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

public abstract class ItemLocationViewBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument and never reassigned.
   */
  @NonNull
  public final android.widget.FrameLayout markerContainer;

  @NonNull
  public final android.widget.ToggleButton markerToggleButton;

  /**
   * _localFieldCount is the number of observable field slots the base class reserves;
   * ItemLocationViewBindingImpl passes 0.
   */
  protected ItemLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout markerContainer,
      android.widget.ToggleButton markerToggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markerContainer = markerContainer;
    this.markerToggleButton = markerToggleButton;
  }

  @NonNull
  public static ItemLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which
    // DataBindingUtil.setDefaultComponent may have set and which is otherwise null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_location_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationViewBinding>inflateInternal(inflater, R.layout.item_location_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so no parent's layout params are
    // applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_location_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationViewBinding>inflateInternal(inflater, R.layout.item_location_view, null, false, component);
  }

  public static ItemLocationViewBinding bind(@NonNull View view) {
    // Wraps an already inflated item_location_view tree using the default component; the cast in
    // the overload below needs the returned binding to be of this type.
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
  public static ItemLocationViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLocationViewBinding)bind(component, view, R.layout.item_location_view);
  }
}
