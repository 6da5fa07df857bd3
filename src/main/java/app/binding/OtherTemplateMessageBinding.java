/*
 * Binds a layout whose root view is itself an OtherTemplateMessageView, so no child lookups are
 * needed. `inflate` inflates detached, attaches manually when requested, and passes the root to
 * `bind`. `bind` rejects null, casts the root, and stores the same object as both the root and the
 * public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.messages.OtherTemplateMessageView;

import app.viewbinding.ViewBinding;

public final class OtherTemplateMessageBinding implements ViewBinding {
  @NonNull
  private final OtherTemplateMessageView rootView;

  @NonNull
  public final OtherTemplateMessageView otherTemplateMessageView;

  private OtherTemplateMessageBinding(@NonNull OtherTemplateMessageView rootView,
      @NonNull OtherTemplateMessageView otherTemplateMessageView) {
    this.rootView = rootView;
    this.otherTemplateMessageView = otherTemplateMessageView;
  }

  @NonNull
  public OtherTemplateMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherTemplateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout's root comes back; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(LayoutRefs.sb_view_other_template_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherTemplateMessageBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    OtherTemplateMessageView otherTemplateMessageView = (OtherTemplateMessageView) rootView;

    // The root and `otherTemplateMessageView` are one object, so `getRoot()` returns the same view
    // as the field.
    return new OtherTemplateMessageBinding((OtherTemplateMessageView) rootView,
        otherTemplateMessageView);
  }
}
