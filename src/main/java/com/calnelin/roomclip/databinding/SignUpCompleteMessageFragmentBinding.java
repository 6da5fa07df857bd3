/*
 * Declares the two variables of the sign-up completion message layout, a sub text and an OK click
 * listener, as protected fields that the getters read. The subclass implements the setters, which
 * store the value and schedule the view update.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SignUpCompleteMessageFragmentBinding extends ViewDataBinding {
  protected String mSubText;
  protected View.OnClickListener mOnClickOk;

  protected SignUpCompleteMessageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubText(@Nullable String subText);

  @Nullable
  public String getSubText() {
      return mSubText;
  }

  public abstract void setOnClickOk(@Nullable View.OnClickListener onClickOk);

  @Nullable
  public View.OnClickListener getOnClickOk() {
      return mOnClickOk;
  }
}
