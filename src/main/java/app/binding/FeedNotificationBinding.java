/*
 * Wraps a layout whose root is itself a FeedNotificationView and exposes that view both as the
 * root and as a named field. inflate expands the layout detached, optionally adds it to parent,
 * then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sendbird.uikit.internal.ui.messages.FeedNotificationView;

import U8.g_2;
import k4.a_2;

public final class FeedNotificationBinding implements a_2 {
  private final FeedNotificationView rootView;

  public final FeedNotificationView feedNotificationView;

  private FeedNotificationBinding(FeedNotificationView rootView,
      FeedNotificationView feedNotificationView) {
    this.rootView = rootView;
    this.feedNotificationView = feedNotificationView;
  }

  public FeedNotificationView getRoot() {
    return rootView;
  }

  /**
   * No child lookups are needed because the root is the only view held. A null root gets an
   * explicit NullPointerException, and a root of any other type fails the cast with
   * ClassCastException.
   */
  public static FeedNotificationBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FeedNotificationView view = (FeedNotificationView) rootView;
    return new FeedNotificationBinding(view, view);
  }

  public static FeedNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(g_2.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
