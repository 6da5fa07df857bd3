/*
 * Declares the binding for one entry in a folder list: four photo views plus the folder name as a
 * bindable string. The name is read back with getFolderName, while setFolderName is left to the
 * subclass, which also schedules the rebind that shows it. Static factories either inflate
 * R.layout.folder_list_item or wrap a view that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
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

public abstract class FolderListItemBinding extends ViewDataBinding {
  /**
   * The four photo fields are final and set only in the constructor, in the order of its
   * parameters; a subclass passing them in another order would put each view under the wrong
   * field.
   */
  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView itemPhoto1l;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView itemPhoto1r;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView itemPhoto2l;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView itemPhoto2r;

  /**
   * Null until set; the subclass writes the value straight to the name's text view, so null leaves
   * it empty.
   */
  @Bindable
  protected java.lang.String mFolderName;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches.
   */
  protected FolderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.common.design.image.ImageLoadingView itemPhoto1l,
      com.calnelin.roomclip.common.design.image.ImageLoadingView itemPhoto1r,
      com.calnelin.roomclip.common.design.image.ImageLoadingView itemPhoto2l,
      com.calnelin.roomclip.common.design.image.ImageLoadingView itemPhoto2r) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhoto1l = itemPhoto1l;
    this.itemPhoto1r = itemPhoto1r;
    this.itemPhoto2l = itemPhoto2l;
    this.itemPhoto2r = itemPhoto2r;
  }

  public abstract void setFolderName(@Nullable java.lang.String folderName);

  @Nullable
  public java.lang.String getFolderName() {
    return mFolderName;
  }

  /**
   * attachToRoot true adds the inflated item to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.folder_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderListItemBinding>inflateInternal(inflater, R.layout.folder_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.folder_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FolderListItemBinding>inflateInternal(inflater, R.layout.folder_list_item, null, false, component);
  }

  /**
   * Wraps an inflated view using the default component instead of inflating a new one.
   */
  public static FolderListItemBinding bind(@NonNull View view) {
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
  public static FolderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind pick the binding class for this view before the cast.
    return (FolderListItemBinding)bind(component, view, R.layout.folder_list_item);
  }
}
