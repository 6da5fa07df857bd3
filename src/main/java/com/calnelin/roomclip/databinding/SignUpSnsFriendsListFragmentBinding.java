/*
 * Holds the friends list view as a public final field and declares two variables, a done click
 * listener and an enabled state, whose setters the subclass implements. The getters return the
 * stored values, and mIsEnabled is false until it is set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.app.user.external.SnsFriendsListView;

public abstract class SignUpSnsFriendsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SnsFriendsListView friendsList;

  protected View.OnClickListener mOnClickDone;

  protected boolean mIsEnabled;

  protected SignUpSnsFriendsListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SnsFriendsListView friendsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsList = friendsList;
  }

  public abstract void setOnClickDone(@Nullable View.OnClickListener onClickDone);

  @Nullable
  public View.OnClickListener getOnClickDone() {
      return mOnClickDone;
  }

  public abstract void setIsEnabled(boolean isEnabled);

  public boolean getIsEnabled() {
      return mIsEnabled;
  }
}
