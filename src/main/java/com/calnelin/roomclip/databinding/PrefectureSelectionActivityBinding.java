/*
 * Exposes the prefecture selection screen's loading layout and RecyclerView as final fields, set
 * once by the protected constructor from views a concrete subclass has located.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class PrefectureSelectionActivityBinding extends ViewDataBinding {
  public final LoadingLayout loadingLayout;

  public final RecyclerView recyclerView;

  /**
   * The order of the view arguments must match the casts in the subclass.
   */
  protected PrefectureSelectionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }
}
