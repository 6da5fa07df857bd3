/*
 * Inflates the file-message item layout and ties its eleven required child views to final public
 * fields. Both `inflate` overloads inflate detached and attach manually when asked, then hand the
 * root to `bind`. `bind` looks up each child by id in a fixed order and stops at the first one
 * that comes back null, throwing with that id's resource name. The root itself must be a
 * ConstraintLayout and serves as both the private root and the public `container`. A returned
 * binding therefore always holds a full set of non-null views from one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import app.viewbinding.ViewBinding;
import app.viewbinding.ViewBindings;

public final class FileMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RoundCornerView roundCornerView;

  @NonNull
  public final ImageView secondaryImageView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so `bind` is the only path to an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private FileMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull FrameLayout imageLayout,
      @NonNull ImageView imageView, @NonNull ImageView iconImageView,
      @NonNull LinearLayout infoLayout, @NonNull RoundCornerView roundCornerView,
      @NonNull ImageView secondaryImageView, @NonNull ImageView thumbnail,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.iconImageView = iconImageView;
    this.infoLayout = infoLayout;
    this.roundCornerView = roundCornerView;
    this.secondaryImageView = secondaryImageView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes `inflate` return the layout's own root rather than the
    // parent, which is what `bind` needs. When attachToParent is true, parent must be non-null, or
    // `addView` throws a NullPointerException.
    View root = inflater.inflate(LayoutRefs.sb_view_file_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileMessageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw. `id` still holds the id that was being looked up at that moment.
    missingId: {
      id = ViewIdRefs.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIdRefs.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIdRefs.icon_image_view;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = ViewIdRefs.round_corner_view;
      RoundCornerView roundCornerView = (RoundCornerView) ViewBindings.findChildViewById(rootView, id);
      if (roundCornerView == null) {
        break missingId;
      }

      id = ViewIdRefs.secondary_image_view;
      ImageView secondaryImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImageView == null) {
        break missingId;
      }

      id = ViewIdRefs.item_thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIdRefs.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root is cast only after the seven lookups above succeed. A root of another type
      // therefore throws ClassCastException here, but only if none of those lookups failed first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIdRefs.image_layout;
      FrameLayout imageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.item_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRefs.item_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // `container` is passed both as rootView and as container, so `getRoot()` and the
      // `container` field return the same object.
      return new FileMessageItemBinding(container, barrier, container,
          imageLayout, imageView, iconImageView, infoLayout, roundCornerView, secondaryImageView,
          thumbnail, titleText, subtitleText);
    }
    // `getResourceName` turns the numeric id into its full resource name for the message. For
    // example, a missing `info_layout` is reported by that name, even if `image_layout` and later
    // views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception naming the first absent view instead of a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
