/*
 * Declares the banner layout's image view and two variables, a header title and a click listener,
 * plus static factories that inflate photo_detail_banner_content or bind to a view already
 * inflated from it. The overloads without a component forward to their component-taking twins with
 * DataBindingUtil.getDefaultComponent(), and only those twins call into ViewDataBinding. A
 * subclass provides both setters; the getters here just return the protected fields.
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

public abstract class PhotoDetailBannerContentBinding extends ViewDataBinding {
  @NonNull
  public final com.calnelin.roomclip.common.design.image.ImageLoadingView image;

  /**
   * Holds whatever setHeaderTitle last stored; null until then.
   */
  @Bindable
  protected java.lang.String mHeaderTitle;

  /**
   * Listener held for the subclass to apply; getOnClick returns it unchanged, or null when none
   * was set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The image view arrives from the subclass, which takes it from its mapped view array; the field
   * is final, so it cannot be swapped later.
   */
  protected PhotoDetailBannerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calnelin.roomclip.common.design.image.ImageLoadingView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setHeaderTitle(@Nullable java.lang.String headerTitle);

  @Nullable
  public java.lang.String getHeaderTitle() {
    return mHeaderTitle;
  }

  /**
   * Abstract, so a subclass must write mOnClick for getOnClick to report the new listener.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static PhotoDetailBannerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_banner_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailBannerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<PhotoDetailBannerContentBinding>inflateInternal(inflater, R.layout.photo_detail_banner_content, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoDetailBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.photo_detail_banner_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PhotoDetailBannerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the new view is not attached and has no parent to resolve its layout
    // parameters against.
    return ViewDataBinding.<PhotoDetailBannerContentBinding>inflateInternal(inflater, R.layout.photo_detail_banner_content, null, false, component);
  }

  public static PhotoDetailBannerContentBinding bind(@NonNull View view) {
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
  public static PhotoDetailBannerContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from photo_detail_banner_content, cast to this type.
    return (PhotoDetailBannerContentBinding)bind(component, view, R.layout.photo_detail_banner_content);
  }
}
