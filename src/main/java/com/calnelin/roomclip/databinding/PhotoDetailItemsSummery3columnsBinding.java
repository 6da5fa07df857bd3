/*
 * Holds the views of a row of three summary items: the column LinearLayout and one
 * PhotoDetailItemsSummaryItemBinding per item. All of them are fixed in the constructor and
 * exposed as final fields, and no bound variables of its own are declared.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoDetailItemsSummery3columnsBinding extends ViewDataBinding {
  public final LinearLayout column;

  public final PhotoDetailItemsSummaryItemBinding photoDetailItemImage1;

  public final PhotoDetailItemsSummaryItemBinding photoDetailItemImage2;

  public final PhotoDetailItemsSummaryItemBinding photoDetailItemImage3;

  protected PhotoDetailItemsSummery3columnsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout column, PhotoDetailItemsSummaryItemBinding photoDetailItemImage1,
      PhotoDetailItemsSummaryItemBinding photoDetailItemImage2,
      PhotoDetailItemsSummaryItemBinding photoDetailItemImage3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.column = column;
    this.photoDetailItemImage1 = photoDetailItemImage1;
    this.photoDetailItemImage2 = photoDetailItemImage2;
    this.photoDetailItemImage3 = photoDetailItemImage3;
  }
}
