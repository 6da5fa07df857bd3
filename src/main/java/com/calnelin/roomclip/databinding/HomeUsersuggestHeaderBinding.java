/*
 * Abstract data binding for the home_usersuggest_header layout, whose one variable is a click
 * listener. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout. A
 * concrete subclass must implement setOnClickButton so that it stores the listener in
 * mOnClickButton and pushes it to the view.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class HomeUsersuggestHeaderBinding extends ViewDataBinding {

  /**
   * Written only by the subclass setter; null until a listener is set.
   */
  protected View.OnClickListener mOnClickButton;

  protected HomeUsersuggestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the value and schedule a rebind, not to touch views
   * directly.
   */
  public abstract void setOnClickButton(View.OnClickListener onClickButton);

  @androidx.annotation.Nullable
  public View.OnClickListener getOnClickButton() {
      return mOnClickButton;
  }

  public static HomeUsersuggestHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeUsersuggestHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the layout resource producing a binding of this type.
    return (HomeUsersuggestHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_usersuggest_header, root,
        attachToRoot, component);
  }
}
