/*
 * Gives typed access to a layout whose root is itself an AdminMessageView. inflate creates the
 * view and passes it to bind, which only casts the root and looks up no children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.AdminMessageView;

import app.resources2.LayoutRefs;

public final class AdminMessageBinding implements ViewBinding {
  @NonNull
  private final AdminMessageView rootView;

  @NonNull
  public final AdminMessageView adminMessageView;

  private AdminMessageBinding(@NonNull AdminMessageView rootView,
      @NonNull AdminMessageView adminMessageView) {
    this.rootView = rootView;
    this.adminMessageView = adminMessageView;
  }

  @Override
  @NonNull
  public AdminMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced to false, so the inflater builds layout params for
    // the parent's type without adding the view; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRefs.adminMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and this field are one object, and a root of any other class fails here with
    // ClassCastException.
    AdminMessageView adminMessageView = (AdminMessageView) rootView;

    return new AdminMessageBinding((AdminMessageView) rootView, adminMessageView);
  }
}
