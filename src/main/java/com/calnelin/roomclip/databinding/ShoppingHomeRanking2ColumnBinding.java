/*
 * Abstract binding for the shopping_home_ranking_2_column layout, exposing its two included item
 * bindings as item1 and item2. It declares no variables of its own, so values are set on the item
 * bindings. The inflate overload without a component delegates to the deprecated one, which
 * inflates the layout through inflateInternal.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ShoppingHomeRanking2ColumnBinding extends ViewDataBinding {
  /**
   * Created by the concrete binding from an included layout, and final for the life of this
   * binding.
   */
  public final ShoppingHomeRanking2ColumnItemBinding item1;

  public final ShoppingHomeRanking2ColumnItemBinding item2;

  protected ShoppingHomeRanking2ColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShoppingHomeRanking2ColumnItemBinding item1,
      ShoppingHomeRanking2ColumnItemBinding item2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
  }

  public static ShoppingHomeRanking2ColumnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingHomeRanking2ColumnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on the data binding mapper returning this type for
    // shopping_home_ranking_2_column.
    return (ShoppingHomeRanking2ColumnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shopping_home_ranking_2_column, root, attachToRoot, component);
  }
}
