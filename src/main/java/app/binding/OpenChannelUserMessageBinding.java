/*
 * Wraps a layout whose root is an OpenChannelUserMessageView, holding that single view as both
 * root and field. inflate expands it detached, optionally adds it to parent, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sendbird.uikit.internal.ui.messages.OpenChannelUserMessageView;

import U8.g_2;
import k4.a_2;

public final class OpenChannelUserMessageBinding implements a_2 {
  private final OpenChannelUserMessageView rootView;

  public final OpenChannelUserMessageView userMessageView;

  private OpenChannelUserMessageBinding(OpenChannelUserMessageView rootView,
      OpenChannelUserMessageView userMessageView) {
    this.rootView = rootView;
    this.userMessageView = userMessageView;
  }

  public OpenChannelUserMessageView getRoot() {
    return rootView;
  }

  /**
   * Nothing below the root is looked up, so the only failures are a null root, which is reported
   * explicitly, and a root of another type, which fails the cast.
   */
  public static OpenChannelUserMessageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OpenChannelUserMessageView view = (OpenChannelUserMessageView) rootView;
    return new OpenChannelUserMessageBinding(view, view);
  }

  public static OpenChannelUserMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(g_2.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
