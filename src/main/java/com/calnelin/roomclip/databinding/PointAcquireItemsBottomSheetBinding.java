/*
 * Wraps an existing point_acquire_items_bottom_sheet view and exposes its single ComposeView.
 * Instead of inflating, bind attaches to a root that is already inflated, through
 * ViewDataBinding.bind with the layout id.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class PointAcquireItemsBottomSheetBinding extends ViewDataBinding {
  public final ComposeView bottomSheet;

  protected PointAcquireItemsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView bottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
  }

  /**
   * Fills in DataBindingUtil's default component and defers to the two-argument overload.
   */
  public static PointAcquireItemsBottomSheetBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointAcquireItemsBottomSheetBinding bind(View root, Object component) {
    // The cast fails with ClassCastException if the binding returned for this layout id is of
    // another type.
    return (PointAcquireItemsBottomSheetBinding)ViewDataBinding.bind(component, root, R.layout.point_acquire_items_bottom_sheet);
  }
}
