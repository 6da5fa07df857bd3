/*
 * Binds a thumbnail item layout of a ConstraintLayout root with left and right images and a label,
 * where bind casts the root into itemLayout first and then finds the three children by id, so
 * rootView and itemLayout end up as one object.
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

public final class ThumbnailItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView labelText;

  private ThumbnailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item's own root reaches bind; parent supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRefs.thumbnailItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a non-ConstraintLayout root fails with ClassCastException
      // before the children are checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ViewIdRefs.thumbnailLeftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIdRefs.thumbnailRightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The label is checked last; if it alone is missing, the error names thumbnailLabel.
      id = ViewIdRefs.thumbnailLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object.
      return new ThumbnailItemBinding((ConstraintLayout) rootView, itemLayout, leftImage,
          rightImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
