/*
 * Exposes the product categories screen's loading layout and RecyclerView as final fields, filled
 * once by the protected constructor from views a concrete subclass has found.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ProductCategoriesActivityBinding extends ViewDataBinding {
  public final LoadingLayout loadingLayout;

  public final RecyclerView recyclerView;

  /**
   * The view arguments follow the order in which the subclass casts its binding slots.
   */
  protected ProductCategoriesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }
}
