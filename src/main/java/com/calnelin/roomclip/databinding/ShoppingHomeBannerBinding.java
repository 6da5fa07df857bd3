/*
 * Declares the banner layout's binding: a rounded-corner image view and one click-listener
 * variable, read through getOnClick and written through the abstract setOnClick that the concrete
 * class implements. The static inflate methods inflate R.layout.shopping_home_banner and cast the
 * result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class ShoppingHomeBannerBinding extends ViewDataBinding {
  public final RoundedCornersImageView image;

  protected View.OnClickListener mOnClick;

  protected ShoppingHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornersImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setOnClick(View.OnClickListener OnClick);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClick() {
      return mOnClick;
  }

  public static ShoppingHomeBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent. The deprecated four-argument overload does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingHomeBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ShoppingHomeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shopping_home_banner, root, attachToRoot, component);
  }
}
