/*
 * Binds the open-channel admin message layout, whose root is the message view itself, so inflate
 * builds the tree detached and bind needs no child lookups, only a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.OpenChannelAdminMessageView;

import app.resources2.LayoutRefs;

public final class AdminMessageBinding2 implements ViewBinding {

  @NonNull
  private final OpenChannelAdminMessageView rootView;

  @NonNull
  public final OpenChannelAdminMessageView messageView;

  private AdminMessageBinding2(@NonNull OpenChannelAdminMessageView rootView,
      @NonNull final OpenChannelAdminMessageView messageView) {
    this.rootView = rootView;
    // messageView and rootView hold the same instance.
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public OpenChannelAdminMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminMessageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; parent only supplies layout params
    // until addView below attaches it.
    View root = inflater.inflate(LayoutRefs.openChannelAdminMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminMessageBinding2 bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so the check fails early instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdminMessageBinding2((OpenChannelAdminMessageView) rootView,
        (OpenChannelAdminMessageView) rootView);
  }
}
