/*
 * Binds the profile item layout, whose root must be a ConstraintLayout. bind finds three children
 * by id in order and throws a NullPointerException naming the first one that is missing. After
 * that it casts the root, which also serves as container. The no-parent inflate overload passes
 * null and false, so that view gets no parent layout params and is never attached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class ProfileItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the child whose id is itemImage.
   */
  public final ImageView imageView;

  public final TextView titleText;

  /**
   * Holds the child whose id is secondaryText.
   */
  public final TextView subtitleText;

  /**
   * The same object as the root layout.
   */
  public final ConstraintLayout container;

  private ProfileItemBinding(final ConstraintLayout rootView, final ImageView imageView,
      final TextView titleText, final TextView subtitleText,
      final ConstraintLayout container) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIdRefs.itemImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIdRefs.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRefs.secondaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type throws
      // a ClassCastException instead of a missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new ProfileItemBinding((ConstraintLayout) rootView, imageView, titleText, subtitleText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent may be null only when attachToParent is false; if it is true, addView below would be
    // called on null.
    View root = inflater.inflate(LayoutRefs.profileItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
