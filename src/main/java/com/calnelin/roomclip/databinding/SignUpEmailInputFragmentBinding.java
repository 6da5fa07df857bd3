/*
 * Exposes the done button, email field, toolbar and skip button of the email sign-up layout as
 * public final fields, assigned once in the constructor, so callers reach the views directly. The
 * layout declares no variables.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.views.RcSimpleToolbar;

public abstract class SignUpEmailInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button doneBtn;

  @NonNull
  public final EditText emailEdittext;

  @NonNull
  public final RcSimpleToolbar rcToolbar;

  @NonNull
  public final Button skipButton;

  protected SignUpEmailInputFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button doneBtn, EditText emailEdittext, RcSimpleToolbar rcToolbar,
      Button skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.emailEdittext = emailEdittext;
    this.rcToolbar = rcToolbar;
    this.skipButton = skipButton;
  }
}
