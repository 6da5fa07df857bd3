/*
 * Exposes the done button, toolbar and name field of the name sign-up layout as public final
 * fields set once in the constructor, so callers use the views directly. There are no layout
 * variables or setters.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.views.RcSimpleToolbar;

public abstract class SignUpNameInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button nameSignUpDone;

  @NonNull
  public final RcSimpleToolbar rcToolbar;

  @NonNull
  public final EditText unameEdittext;

  protected SignUpNameInputFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nameSignUpDone, RcSimpleToolbar rcToolbar,
      EditText unameEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameSignUpDone = nameSignUpDone;
    this.rcToolbar = rcToolbar;
    this.unameEdittext = unameEdittext;
  }
}
