/*
 * Exposes the bottom-sheet layout, whose root is a RecyclerView, and binds it to an existing view.
 * Only bind methods are offered here; the one-argument form uses the default binding component.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDetailBottomSheetBinding extends ViewDataBinding {
  protected ItemDetailBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
      , RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

@Deprecated
  public static ItemDetailBottomSheetBinding bind(View v, Object boundComponent) {
    // The cast assumes v was inflated from item_detail_bottom_sheet.
    return (ItemDetailBottomSheetBinding)ViewDataBinding.bind(boundComponent, v, com.calnelin.roomclip.R.layout.item_detail_bottom_sheet);
  }

public static ItemDetailBottomSheetBinding bind(View v) {
  return bind(v, DataBindingUtil.getDefaultComponent());
}

  public final RecyclerView recyclerView;
}
