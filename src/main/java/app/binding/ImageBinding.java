/*
 * Binds an image layout of a ConstraintLayout root holding one ImageView, where bind casts the
 * root first, then finds the image by id, and exposes the root under both rootView and rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class ImageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  private ImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the layout root itself; parent only provides layout params
    // unless attached below.
    View root = inflater.inflate(LayoutRefs.image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ViewIdRefs.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView_ fills both the root and rootLayout parameters.
      return new ImageBinding(rootView_, rootView_, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
