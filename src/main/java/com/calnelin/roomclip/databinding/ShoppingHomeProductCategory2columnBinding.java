/*
 * Declares a two-column row of category tiles. It holds one ShoppingHomeCategoryBinding per column
 * and has no variables of its own, so tile names and listeners are set on category1 and category2
 * directly. The inflate helpers inflate R.layout.shopping_home_product_category_2column and cast
 * the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ShoppingHomeProductCategory2columnBinding extends ViewDataBinding {
  public final ShoppingHomeCategoryBinding category1;

  public final ShoppingHomeCategoryBinding category2;

  protected ShoppingHomeProductCategory2columnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShoppingHomeCategoryBinding category1,
      ShoppingHomeCategoryBinding category2) {
    // Both tile bindings are fixed here and never replaced afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.category1 = category1;
    this.category2 = category2;
  }

  /**
   * Passes the default DataBindingComponent to the deprecated overload, which performs the
   * inflation.
   */
  public static ShoppingHomeProductCategory2columnBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingHomeProductCategory2columnBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ShoppingHomeProductCategory2columnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shopping_home_product_category_2column, root, attachToRoot, component);
  }
}
