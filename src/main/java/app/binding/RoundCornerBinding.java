/*
 * Inflates the round-corner layout and binds three required children plus the ConstraintLayout
 * root. `inflate` inflates detached, optionally attaches the root to the parent, then calls
 * `bind`. `bind` looks up the corner view, then the image, then the icon. It throws a
 * NullPointerException naming the first id whose lookup returns null, and only then casts the
 * root, which doubles as `container`.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import app.viewbinding.ViewBinding;
import app.viewbinding.ViewBindings;

public final class RoundCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundCornerView roundCornerView;

  /**
   * Private; reached only from `bind` once all three lookups have returned views.
   */
  private RoundCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView iconImageView,
      @NonNull ImageView imageView, @NonNull RoundCornerView roundCornerView) {
    this.rootView = rootView;
    this.container = container;
    this.iconImageView = iconImageView;
    this.imageView = imageView;
    this.roundCornerView = roundCornerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root comes back; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(LayoutRefs.sb_view_round_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCornerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // `id` keeps the id being looked up, so a break leaves it naming the missing view.
    missingId: {
      // `roundCornerView` comes from `corner_view`, and the two image fields come from the
      // `corner_image_view` and `corner_icon_image_view` ids below.
      id = ViewIdRefs.corner_view;
      RoundCornerView roundCornerView = (RoundCornerView) ViewBindings.findChildViewById(rootView, id);
      if (roundCornerView == null) {
        break missingId;
      }

      id = ViewIdRefs.corner_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIdRefs.corner_icon_image_view;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a wrong root
      // type, which would throw ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new RoundCornerBinding(container, container, iconImageView,
          imageView, roundCornerView);
    }
    // For example, if only `corner_icon_image_view` is absent, the first two lookups pass and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
