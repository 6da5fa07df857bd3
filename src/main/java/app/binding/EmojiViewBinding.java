/*
 * Binds the emoji view layout, whose root is an EmojiView, exposing it both as the root and as
 * emojiView; bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.reactions.EmojiView;

import app.resources2.LayoutRefs;

public final class EmojiViewBinding implements ViewBinding {

  @NonNull
  private final EmojiView rootView;

  @NonNull
  public final EmojiView emojiView;

  private EmojiViewBinding(@NonNull EmojiView rootView, @NonNull final EmojiView emojiView) {
    this.rootView = rootView;
    this.emojiView = emojiView;
  }

  @Override
  @NonNull
  public EmojiView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the EmojiView root is what bind receives, then attached on request;
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRefs.emojiView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an EmojiView.
    return new EmojiViewBinding((EmojiView) rootView, (EmojiView) rootView);
  }
}
