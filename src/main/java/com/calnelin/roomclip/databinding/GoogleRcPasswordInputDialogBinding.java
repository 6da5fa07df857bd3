/*
 * Declares the typed binding for the google_rc_password_input_dialog layout. It exposes the
 * password TextInputEditText and the LinearLayout holding the input as public final fields, and
 * holds one bindable String for the dialog text. The static inflate and bind overloads all pass
 * R.layout.google_rc_password_input_dialog to ViewDataBinding, and the shorter forms supply the
 * default DataBindingComponent. The abstract setDialogText is implemented in the subclass, which
 * writes the text into a TextView during the binding pass.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelin.roomclip.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class GoogleRcPasswordInputDialogBinding extends ViewDataBinding {
  /**
   * The binding never writes to this field; callers read the entered password from it directly.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEditText;

  @NonNull
  public final android.widget.LinearLayout textInputContainer;

  /**
   * Null until setDialogText is called; getDialogText returns this stored value even before a
   * binding pass has applied it.
   */
  @Bindable
  protected java.lang.String mDialogText;

  protected GoogleRcPasswordInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText passwordEditText,
      android.widget.LinearLayout textInputContainer) {
    // Stores the views handed in by the subclass constructor; neither is looked up again
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEditText = passwordEditText;
    this.textInputContainer = textInputContainer;
  }

  public abstract void setDialogText(@Nullable java.lang.String dialogText);

  @Nullable
  public java.lang.String getDialogText() {
    return mDialogText;
  }

  @NonNull
  public static GoogleRcPasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.google_rc_password_input_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GoogleRcPasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<GoogleRcPasswordInputDialogBinding>inflateInternal(inflater, R.layout.google_rc_password_input_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GoogleRcPasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.google_rc_password_input_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GoogleRcPasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root view is attached.
    return ViewDataBinding.<GoogleRcPasswordInputDialogBinding>inflateInternal(inflater, R.layout.google_rc_password_input_dialog, null, false, component);
  }

  public static GoogleRcPasswordInputDialogBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GoogleRcPasswordInputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this dialog layout, and casts the result to this binding
    // type.
    return (GoogleRcPasswordInputDialogBinding)bind(component, view, R.layout.google_rc_password_input_dialog);
  }
}
