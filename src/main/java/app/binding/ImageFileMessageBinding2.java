/*
 * Binds the open-channel image file message layout, whose root is itself an
 * OpenChannelImageFileMessageView; bind performs no child lookups and stores the cast root as both
 * rootView and messageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.OpenChannelImageFileMessageView;

import app.resources2.LayoutRefs;

public final class ImageFileMessageBinding2 implements ViewBinding {

  @NonNull
  private final OpenChannelImageFileMessageView rootView;

  @NonNull
  public final OpenChannelImageFileMessageView messageView;

  private ImageFileMessageBinding2(@NonNull OpenChannelImageFileMessageView rootView,
      @NonNull final OpenChannelImageFileMessageView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public OpenChannelImageFileMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFileMessageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the message view, not parent, is returned and passed to bind;
    // attaching happens below only when requested, with a non-null parent.
    View root = inflater.inflate(LayoutRefs.openChannelImageFileMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFileMessageBinding2 bind(@NonNull View rootView) {
    // Guards against null, which the casts below would otherwise let through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImageFileMessageBinding2((OpenChannelImageFileMessageView) rootView,
        (OpenChannelImageFileMessageView) rootView);
  }
}
