/*
 * Declares a single summary item binding with bold and normal TextViews and an ImageLoadingView.
 * Its flag, text and listener variables are stored in protected fields, and the Boolean values are
 * boxed, so null is a possible state. The setters are abstract and left to a subclass; the getters
 * return the stored fields unchanged.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class PhotoDetailItemsSummaryItemBinding extends ViewDataBinding {
  // variables
  protected Boolean mIsBold;
  protected Boolean mIsVisible;
  protected String mLabelText;
  protected View.OnClickListener mOnClick;
  protected String mPointBack;

    public final android.widget.TextView boldText;
    public final ImageLoadingView image;
    public final android.widget.TextView normalText;

  public abstract void setIsBold(Boolean IsBold);

  @androidx.annotation.Nullable
  public Boolean getIsBold() {
      return mIsBold;
  }

  public abstract void setIsVisible(Boolean IsVisible);

  @androidx.annotation.Nullable
  public Boolean getIsVisible() {
      return mIsVisible;
  }

  public abstract void setLabelText(String LabelText);

  @androidx.annotation.Nullable
  public String getLabelText() {
      return mLabelText;
  }

  public abstract void setPointBack(String PointBack);

  @androidx.annotation.Nullable
  public String getPointBack() {
      return mPointBack;
  }

  /**
   * The three views are stored in the same order as they are passed to the constructor.
   */
  protected PhotoDetailItemsSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView boldText
    , ImageLoadingView image
    , android.widget.TextView normalText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.boldText = boldText;
      this.image = image;
      this.normalText = normalText;
    }
}
