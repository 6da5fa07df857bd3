/*
 * Declares the five views of the photo-detail block message layout: the shop badge image, the
 * follow toggle, the posted-time text, the user image and the user-name text. There are no
 * bindable variables, so callers work with these view fields directly after obtaining an instance.
 * The static inflate and bind overloads without a component forward to versions that take one,
 * supplying DataBindingUtil.getDefaultComponent(), and only those versions call ViewDataBinding.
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

public abstract class PhotoDetailBlockMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView photoDetailBadgeShop;

  @NonNull
  public final android.widget.ToggleButton photoDetailFollowButton;

  @NonNull
  public final android.widget.TextView photoDetailPostedTime;

  @NonNull
  public final com.calnelin.roomclip.common.design.image.CycleImageLoadingView photoDetailUserImage;

  @NonNull
  public final android.widget.TextView photoDetailUserNameText;

  /**
   * The subclass passes the five views in a fixed order that must match this parameter list;
   * swapping two of the same type, such as the two TextViews, would compile but point the fields
   * at the wrong views.
   */
  protected PhotoDetailBlockMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView photoDetailBadgeShop,
      android.widget.ToggleButton photoDetailFollowButton,
      android.widget.TextView photoDetailPostedTime,
      com.calnelin.roomclip.common.design.image.CycleImageLoadingView photoDetailUserImage,
      android.widget.TextView photoDetailUserNameText) {
    // The fields are final and assigned once here, so a binding never changes which views it
    // refers to.
    super(_bindingComponent, _root, _localFieldCount);
    this.photoDetailBadgeShop = photoDetailBadgeShop;
    this.photoDetailFollowButton = photoDetailFollowButton;
    this.photoDetailPostedTime = photoDetailPostedTime;
    this.photoDetailUserImage = photoDetailUserImage;
    this.photoDetailUserNameText = photoDetailUserNameText;
  }

  @NonNull
  public static PhotoDetailBlockMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so callers can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_block_message, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailBlockMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<PhotoDetailBlockMessageBinding>inflateInternal(inflater, R.layout.photo_detail_block_message, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoDetailBlockMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_block_message, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailBlockMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the returned binding's root view is detached and the caller must add it.
    return ViewDataBinding.<PhotoDetailBlockMessageBinding>inflateInternal(inflater, R.layout.photo_detail_block_message, null, false, component);
  }

  public static PhotoDetailBlockMessageBinding bind(@NonNull View view) {
    // Uses the same default-component forwarding as the inflate overloads.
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
  public static PhotoDetailBlockMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from photo_detail_block_message and casts it, so
    // the view must come from that layout.
    return (PhotoDetailBlockMessageBinding)bind(component, view, R.layout.photo_detail_block_message);
  }
}
