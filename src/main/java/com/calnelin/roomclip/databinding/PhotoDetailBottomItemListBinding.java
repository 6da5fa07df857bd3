/*
 * Declares the view references and two variables for the photo-detail bottom item list layout:
 * five item-tag image views, a sub-header view, a visibility flag and a count. The getters return
 * the protected fields, while the setters are abstract and left to a subclass. Static inflate and
 * bind overloads without a component forward to component-taking versions with
 * DataBindingUtil.getDefaultComponent(), and only those versions reach ViewDataBinding, using
 * R.layout.photo_detail_bottom_item_list.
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

public abstract class PhotoDetailBottomItemListBinding extends ViewDataBinding {
  /**
   * The item-tag views are separate fields, so this binding exposes exactly five of them.
   */
  @NonNull
  public final com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag1;

  @NonNull
  public final com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag2;

  @NonNull
  public final com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag3;

  @NonNull
  public final com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag4;

  @NonNull
  public final com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag5;

  @NonNull
  public final com.calnelin.roomclip.common.design.SubHeaderView subHeader;

  /**
   * A primitive boolean, so it reads false until a setter writes it.
   */
  @Bindable
  protected boolean mVisible;

  /**
   * A primitive int that reads 0 until set; nothing here limits it to the five item-tag views or
   * to non-negative values.
   */
  @Bindable
  protected int mCount;

  /**
   * Argument order must match the field order: the five item-tag views first, then the sub-header.
   * The tag views share one type, so a swap would compile unnoticed.
   */
  protected PhotoDetailBottomItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag1,
      com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag2,
      com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag3,
      com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag4,
      com.calnelin.roomclip.views.ItemTagImageLoadingView photoDetailItemTag5,
      com.calnelin.roomclip.common.design.SubHeaderView subHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoDetailItemTag1 = photoDetailItemTag1;
    this.photoDetailItemTag2 = photoDetailItemTag2;
    this.photoDetailItemTag3 = photoDetailItemTag3;
    this.photoDetailItemTag4 = photoDetailItemTag4;
    this.photoDetailItemTag5 = photoDetailItemTag5;
    this.subHeader = subHeader;
  }

  /**
   * Abstract; getVisible reads mVisible, so an implementation must write that field for the getter
   * to see the change.
   */
  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return mVisible;
  }

  /**
   * Same contract as setVisible, applied to mCount and getCount.
   */
  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  @NonNull
  public static PhotoDetailBottomItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_bottom_item_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailBottomItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<PhotoDetailBottomItemListBinding>inflateInternal(inflater, R.layout.photo_detail_bottom_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoDetailBottomItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_bottom_item_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailBottomItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view is returned unattached and the caller must add it.
    return ViewDataBinding.<PhotoDetailBottomItemListBinding>inflateInternal(inflater, R.layout.photo_detail_bottom_item_list, null, false, component);
  }

  public static PhotoDetailBottomItemListBinding bind(@NonNull View view) {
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
  public static PhotoDetailBottomItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view inflated from photo_detail_bottom_item_list, cast to this
    // type.
    return (PhotoDetailBottomItemListBinding)bind(component, view, R.layout.photo_detail_bottom_item_list);
  }
}
