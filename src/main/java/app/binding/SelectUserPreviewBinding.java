/*
 * Binds a layout whose root view is itself a SelectUserPreview. bind performs a single cast with
 * no child lookups and stores the same object as both the root and the public preview field.
 * inflate creates the view detached and adds it to the parent only when attachToParent is true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.widgets.SelectUserPreview;

import app.resources2.LayoutRefs;

public final class SelectUserPreviewBinding implements ViewBinding {
  private final SelectUserPreview rootView;

  public final SelectUserPreview preview;

  private SelectUserPreviewBinding(final SelectUserPreview rootView,
      final SelectUserPreview preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public SelectUserPreview getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUserPreviewBinding bind(@NonNull final View rootView) {
    // Throws a named NullPointerException before the cast. A root of any other type throws a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SelectUserPreview preview = (SelectUserPreview) rootView;
    return new SelectUserPreviewBinding((SelectUserPreview) rootView, preview);
  }

  @NonNull
  public static SelectUserPreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutRefs.selectUserPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
