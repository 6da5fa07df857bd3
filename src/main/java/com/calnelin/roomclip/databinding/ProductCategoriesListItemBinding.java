/*
 * Declares the product category list item binding: an image view field plus three bindable values,
 * a caption, a name and a click listener. Each value is held in a protected field with a plain
 * getter and an abstract setter. The concrete subclass's setters store the value and schedule a
 * rebind, and inflate builds the item from R.layout.product_categories_list_item.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ProductCategoriesListItemBinding extends ViewDataBinding {
  public final ImageLoadingView image;

  /**
   * Null until setCaption runs; getCaption returns it as stored.
   */
  protected String mCaption;

  protected String mName;

  protected View.OnClickListener mOnClick;

  protected ProductCategoriesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageLoadingView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implemented in the subclass, where storing the value also marks it dirty and requests a
   * rebind.
   */
  public abstract void setCaption(String caption);

  @androidx.annotation.Nullable
  public String getCaption() {
      return mCaption;
  }

  public abstract void setName(String name);

  @androidx.annotation.Nullable
  public String getName() {
      return mName;
  }

  public abstract void setOnClick(View.OnClickListener onClick);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClick() {
      return mOnClick;
  }

  /**
   * The default path passes the default component.
   */
  public static ProductCategoriesListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCategoriesListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast expects inflateInternal to produce the binding for product_categories_list_item;
    // any other type throws ClassCastException.
    return (ProductCategoriesListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.product_categories_list_item, root, attachToRoot, component);
  }
}
