/*
 * Declares the typed binding for the item_location_marker layout, whose only exposed view is an
 * ImageView for the marker type icon and which has no bindable variables. The static inflate and
 * bind overloads all resolve to ViewDataBinding with R.layout.item_location_marker, and the
 * shorter forms pass DataBindingUtil's default component. Callers therefore get the icon view as a
 * field without looking it up by id.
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

public abstract class ItemLocationMarkerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; with no variables in this binding, callers change the icon
   * through this view directly.
   */
  @NonNull
  public final android.widget.ImageView markerTypeIcon;

  protected ItemLocationMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView markerTypeIcon) {
    // Passes the local field count on to ViewDataBinding and keeps the icon view taken from the
    // mapped layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.markerTypeIcon = markerTypeIcon;
  }

  @NonNull
  public static ItemLocationMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_location_marker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemLocationMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the marker view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemLocationMarkerBinding>inflateInternal(inflater, R.layout.item_location_marker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_location_marker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLocationMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the marker's root view unattached.
    return ViewDataBinding.<ItemLocationMarkerBinding>inflateInternal(inflater, R.layout.item_location_marker, null, false, component);
  }

  public static ItemLocationMarkerBinding bind(@NonNull View view) {
    // Binds an already inflated marker view, using the default component.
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
  public static ItemLocationMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_location_marker layout.
    return (ItemLocationMarkerBinding)bind(component, view, R.layout.item_location_marker);
  }
}
