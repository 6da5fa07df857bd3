/*
 * Binds a layout whose root view is itself a MyVideoFileMessageView, so binding needs only a cast.
 * inflate creates the view unattached, adds it to the parent only when asked, and passes it to
 * bind. bind stores the same object as both the root and the public videoMessageView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.MyVideoFileMessageView;

import app.resources2.LayoutRefs;

public final class VideoFileMessageBinding implements ViewBinding {
  private final MyVideoFileMessageView rootView;

  public final MyVideoFileMessageView videoMessageView;

  private VideoFileMessageBinding(final MyVideoFileMessageView rootView,
      final MyVideoFileMessageView videoMessageView) {
    this.rootView = rootView;
    this.videoMessageView = videoMessageView;
  }

  @Override
  @NonNull
  public MyVideoFileMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFileMessageBinding bind(@NonNull final View rootView) {
    // Reports a null root as a NullPointerException named "rootView". A root of any other type
    // fails the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyVideoFileMessageView videoMessageView = (MyVideoFileMessageView) rootView;
    return new VideoFileMessageBinding((MyVideoFileMessageView) rootView, videoMessageView);
  }

  @NonNull
  public static VideoFileMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutRefs.videoFileMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
