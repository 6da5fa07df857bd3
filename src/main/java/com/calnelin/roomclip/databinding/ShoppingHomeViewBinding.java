/*
 * Declares the binding for the shopping home layout, exposing its list ComposeView and the nested
 * search box binding as final fields set once through the constructor. Both inflate methods go
 * through ViewDataBinding.inflateInternal with R.layout.shopping_home_view. The three-argument
 * form supplies DataBindingUtil's default component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ShoppingHomeViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView list;

  @NonNull
  public final SearchBoxBinding searchEditText;

  /**
   * _localFieldCount is the number of observable fields the concrete binding reserves slots for.
   */
  protected ShoppingHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView list, SearchBoxBinding searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.searchEditText = searchEditText;
  }

  public static ShoppingHomeViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingHomeViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShoppingHomeViewBinding>inflateInternal(inflater, R.layout.shopping_home_view, root, attachToRoot, component);
  }
}
