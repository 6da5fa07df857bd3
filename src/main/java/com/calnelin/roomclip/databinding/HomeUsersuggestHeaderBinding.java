package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.f_2;
import androidx.databinding.h_2;

import com.calnelin.roomclip.R$layout;

/**
 * Binding for the user-suggestion header layout; the only bindable value is the click listener for
 * its button.
 */
public abstract class HomeUsersuggestHeaderBinding extends h_2 {

  protected View.OnClickListener mOnClickButton;

  protected HomeUsersuggestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickButton(View.OnClickListener onClickButton);

  public static HomeUsersuggestHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    f_2.g();
    // Delegates with a null component after the f_2 call.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static HomeUsersuggestHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts the inflated binding to this type, so the layout must be bound to this binding class.
    return (HomeUsersuggestHeaderBinding) h_2.inflateInternal(inflater, R$layout.home_usersuggest_header, root,
        attachToRoot, component);
  }
}
