/*
 * Declares a guidance view with an image, a title and a detail text, keeping the three values as
 * nullable fields. Subclasses supply the setters that apply them.
 */
package com.calnelin.roomclip.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoDetailSimpleGuidanceViewBinding extends ViewDataBinding {
  protected String mDetail;

  protected Drawable mImage;

  protected String mTitle;

  /**
   * No view fields are exposed; callers reach the content only through the three values.
   */
  protected PhotoDetailSimpleGuidanceViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetail(String Detail);

  @androidx.annotation.Nullable
  public String getDetail() {
      return mDetail;
  }

  public abstract void setImage(Drawable Image);

  @androidx.annotation.Nullable
  public Drawable getImage() {
      return mImage;
  }

  public abstract void setTitle(String Title);

  @androidx.annotation.Nullable
  public String getTitle() {
      return mTitle;
  }
}
