/*
 * Declares the category tile binding: an image view plus a name and a click listener. The getters
 * return the stored fields, and the abstract setters are left for the concrete class to implement.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ShoppingHomeCategoryBinding extends ViewDataBinding {
  public final ImageLoadingView image;

  protected String mName;

  protected View.OnClickListener mOnClick;

  protected ShoppingHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageLoadingView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setName(String Name);

  @androidx.annotation.Nullable
  public String getName() {
      return mName;
  }

  public abstract void setOnClick(View.OnClickListener OnClick);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClick() {
      return mOnClick;
  }
}
