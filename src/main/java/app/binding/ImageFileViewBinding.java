/*
 * Binds a layout whose root view is itself an ImageFileView, so no child lookups are needed.
 * `inflate` inflates detached, attaches manually when asked, and passes the root to `bind`. `bind`
 * checks for null, casts the root, and stores the same object as both the root and
 * `imageFileView`.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.messages.ImageFileView;

import app.viewbinding.ViewBinding;

public final class ImageFileViewBinding implements ViewBinding {
  @NonNull
  private final ImageFileView rootView;

  @NonNull
  public final ImageFileView imageFileView;

  private ImageFileViewBinding(@NonNull ImageFileView rootView,
      @NonNull ImageFileView imageFileView) {
    this.rootView = rootView;
    this.imageFileView = imageFileView;
  }

  @NonNull
  public ImageFileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout's root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(LayoutRefs.sb_view_image_file_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFileViewBinding bind(@NonNull View rootView) {
    // A null root is reported by name here rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ImageFileView imageFileView = (ImageFileView) rootView;

    // Both fields refer to the same ImageFileView, so `getRoot()` and `imageFileView` return one
    // object.
    return new ImageFileViewBinding((ImageFileView) rootView, imageFileView);
  }
}
