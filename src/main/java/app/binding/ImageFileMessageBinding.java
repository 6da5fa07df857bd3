/*
 * Binds a layout whose root view is itself a MyImageFileMessageView, so binding is a single cast
 * with no child lookups. inflate creates the view detached, attaches it to the parent only when
 * attachToParent is true, and hands it to bind. bind stores the same object as both the root and
 * the public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.MyImageFileMessageView;

import app.resources2.LayoutRefs;

public final class ImageFileMessageBinding implements ViewBinding {
  private final MyImageFileMessageView rootView;

  public final MyImageFileMessageView imageFileMessageView;

  private ImageFileMessageBinding(final MyImageFileMessageView rootView,
      final MyImageFileMessageView imageFileMessageView) {
    this.rootView = rootView;
    this.imageFileMessageView = imageFileMessageView;
  }

  @Override
  @NonNull
  public MyImageFileMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFileMessageBinding bind(@NonNull final View rootView) {
    // Throws a NullPointerException named "rootView" before the cast. A root of a different type
    // throws a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyImageFileMessageView imageFileMessageView = (MyImageFileMessageView) rootView;
    return new ImageFileMessageBinding((MyImageFileMessageView) rootView, imageFileMessageView);
  }

  @NonNull
  public static ImageFileMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutRefs.imageFileMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
