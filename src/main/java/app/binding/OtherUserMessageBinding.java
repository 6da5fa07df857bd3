/*
 * Binds a layout whose root view is itself an OtherUserMessageView, so no child lookups are
 * needed. `inflate` inflates detached, adds the root to the parent when requested, and calls
 * `bind`. `bind` rejects null, casts the root, and stores that single view as both the root and
 * the public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.messages.OtherUserMessageView;

import app.viewbinding.ViewBinding;

public final class OtherUserMessageBinding implements ViewBinding {
  @NonNull
  private final OtherUserMessageView rootView;

  @NonNull
  public final OtherUserMessageView otherUserMessageView;

  private OtherUserMessageBinding(@NonNull OtherUserMessageView rootView,
      @NonNull OtherUserMessageView otherUserMessageView) {
    this.rootView = rootView;
    this.otherUserMessageView = otherUserMessageView;
  }

  @NonNull
  public OtherUserMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; when attachToParent is true, parent must be
    // non-null for the `addView` below.
    View root = inflater.inflate(LayoutRefs.sb_view_other_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserMessageBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException at this cast.
    OtherUserMessageView otherUserMessageView = (OtherUserMessageView) rootView;

    // Both constructor arguments are the same view, so `getRoot()` and `otherUserMessageView` are
    // interchangeable.
    return new OtherUserMessageBinding((OtherUserMessageView) rootView, otherUserMessageView);
  }
}
