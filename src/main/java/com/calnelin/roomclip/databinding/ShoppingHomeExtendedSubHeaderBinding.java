/*
 * Declares the extended sub-header binding: a see-more button and title and subtitle TextViews,
 * with three variables (title, subtitle and click listener) read through getters and written
 * through abstract setters in the concrete class. The inflate helpers inflate
 * R.layout.shopping_home_extended_sub_header with the default component or a given one.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ShoppingHomeExtendedSubHeaderBinding extends ViewDataBinding {
  /**
   * The three views are assigned once in the constructor from the bindings array the concrete
   * class builds.
   */
  public final Button seeMoreButton;

  public final TextView subTitleView;

  public final TextView titleView;

  protected View.OnClickListener mOnClick;

  protected String mSubTitle;

  protected String mTitle;

  protected ShoppingHomeExtendedSubHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button seeMoreButton, TextView subTitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeMoreButton = seeMoreButton;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  public abstract void setOnClick(View.OnClickListener OnClick);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClick() {
      return mOnClick;
  }

  public abstract void setSubTitle(String SubTitle);

  @androidx.annotation.Nullable
  public String getSubTitle() {
      return mSubTitle;
  }

  public abstract void setTitle(String Title);

  @androidx.annotation.Nullable
  public String getTitle() {
      return mTitle;
  }

  public static ShoppingHomeExtendedSubHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the deprecated overload, which does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingHomeExtendedSubHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ShoppingHomeExtendedSubHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shopping_home_extended_sub_header, root, attachToRoot, component);
  }
}
