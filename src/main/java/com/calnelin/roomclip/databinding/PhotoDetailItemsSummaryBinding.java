/*
 * Defines the API of the items summary section: two SubHeaderViews, an image container and four
 * included three-column row bindings. It is driven by two visibility booleans and two click
 * listeners. The setters are abstract; the subclass stores each value and schedules a rebind,
 * while the getters here return the stored fields. The static inflate methods create the concrete
 * binding through inflateInternal and cast it to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class PhotoDetailItemsSummaryBinding extends ViewDataBinding {
  // variables
  protected boolean mItemsVisible;
  protected View.OnClickListener mOnClickHelpButton;
  protected View.OnClickListener mOnClickItemsLinkButton;
  protected boolean mSupposedItemsVisible;

    public final com.calnelin.roomclip.common.design.SubHeaderView itemsSubHeader;
    public final android.widget.LinearLayout photoDetailItemImageContainer;
    public final PhotoDetailItemsSummery3columnsBinding photoDetailItemsRow1;
    public final PhotoDetailItemsSummery3columnsBinding photoDetailItemsRow2;
    public final PhotoDetailItemsSummery3columnsBinding photoDetailSupposedItemsRow1;
    public final PhotoDetailItemsSummery3columnsBinding photoDetailSupposedItemsRow2;
    public final com.calnelin.roomclip.common.design.SubHeaderView supposedItemSubHeader;

  public abstract void setItemsVisible(boolean ItemsVisible);

  public boolean getItemsVisible() {
      return mItemsVisible;
  }

  public static PhotoDetailItemsSummaryBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PhotoDetailItemsSummaryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // The null parent and false attach flag leave the returned root detached, so the caller must
    // add it to a view hierarchy.
    return (PhotoDetailItemsSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.photo_detail_items_summary, null, false, bindingComponent);
  }

    public abstract void setOnClickHelpButton(View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickHelpButton() {
        return mOnClickHelpButton;
    }
    public abstract void setOnClickItemsLinkButton(View.OnClickListener onClickItemsLinkButton);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickItemsLinkButton() {
        return mOnClickItemsLinkButton;
    }
    public abstract void setSupposedItemsVisible(boolean supposedItemsVisible);

    /**
     * Stays false until setSupposedItemsVisible is called.
     */
    public boolean getSupposedItemsVisible() {
        return mSupposedItemsVisible;
    }

  /**
   * The seven views are given in the same order as the fields are declared.
   */
  protected PhotoDetailItemsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.calnelin.roomclip.common.design.SubHeaderView itemsSubHeader
    , android.widget.LinearLayout photoDetailItemImageContainer
    , PhotoDetailItemsSummery3columnsBinding photoDetailItemsRow1
    , PhotoDetailItemsSummery3columnsBinding photoDetailItemsRow2
    , PhotoDetailItemsSummery3columnsBinding photoDetailSupposedItemsRow1
    , PhotoDetailItemsSummery3columnsBinding photoDetailSupposedItemsRow2
    , com.calnelin.roomclip.common.design.SubHeaderView supposedItemSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
      this.itemsSubHeader = itemsSubHeader;
      this.photoDetailItemImageContainer = photoDetailItemImageContainer;
      this.photoDetailItemsRow1 = photoDetailItemsRow1;
      this.photoDetailItemsRow2 = photoDetailItemsRow2;
      this.photoDetailSupposedItemsRow1 = photoDetailSupposedItemsRow1;
      this.photoDetailSupposedItemsRow2 = photoDetailSupposedItemsRow2;
      this.supposedItemSubHeader = supposedItemSubHeader;
    }
}
