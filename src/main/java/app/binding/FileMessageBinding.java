/*
 * Binds a layout whose root view is itself a MyFileMessageView, so no child lookups are needed.
 * inflate builds the view without attaching it, adds it to the parent only when asked, and passes
 * it to bind. bind casts the root and stores the same object in both the private root field and
 * the public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.MyFileMessageView;

import app.resources2.LayoutRefs;

public final class FileMessageBinding implements ViewBinding {
  private final MyFileMessageView rootView;

  public final MyFileMessageView fileMessageView;

  private FileMessageBinding(final MyFileMessageView rootView,
      final MyFileMessageView fileMessageView) {
    this.rootView = rootView;
    this.fileMessageView = fileMessageView;
  }

  @Override
  @NonNull
  public MyFileMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileMessageBinding bind(@NonNull final View rootView) {
    // The explicit check throws a NullPointerException named "rootView" even though the parameter
    // is annotated non-null. A non-null root of any other type fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyFileMessageView fileMessageView = (MyFileMessageView) rootView;
    return new FileMessageBinding((MyFileMessageView) rootView, fileMessageView);
  }

  @NonNull
  public static FileMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutRefs.fileMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
