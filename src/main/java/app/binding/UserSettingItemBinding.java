/*
 * Binds the user setting item layout, whose root must be a ConstraintLayout. bind looks up seven
 * children by id in order and throws a NullPointerException naming the first one that is missing.
 * Only after all seven are found does it cast the root, which is stored as both rootView and
 * container. The one-argument inflate passes a null parent and false, so that view is never
 * attached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class UserSettingItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the child whose id is itemDivider.
   */
  public final View divider;

  public final ImageView profileImage;

  /**
   * Holds the child whose id is badgeImage.
   */
  public final ImageView badgeImage;

  /**
   * Holds the child whose id is switchView.
   */
  public final SwitchCompat switchView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Holds the child whose id is itemFrame.
   */
  public final FrameLayout frame;

  /**
   * The same object as the root; no lookup is done for it.
   */
  public final ConstraintLayout container;

  private UserSettingItemBinding(final ConstraintLayout rootView, final View divider,
      final ImageView profileImage, final ImageView badgeImage, final SwitchCompat switchView,
      final TextView titleText, final TextView subtitleText, final FrameLayout frame,
      final ConstraintLayout container) {
    this.rootView = rootView;
    this.divider = divider;
    this.profileImage = profileImage;
    this.badgeImage = badgeImage;
    this.switchView = switchView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frame = frame;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingItemBinding bind(@NonNull final View rootView) {
    int id;
    // Each step sets id before its lookup, so the error path reports the exact missing child. For
    // example, a layout without subtitleText fails with a message naming ViewIdRefs.subtitleText.
    missingId: {
      id = ViewIdRefs.itemDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRefs.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = ViewIdRefs.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIdRefs.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIdRefs.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRefs.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIdRefs.itemFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of the wrong type that has all seven children
      // throws a ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new UserSettingItemBinding((ConstraintLayout) rootView, divider, profileImage, badgeImage, switchView, titleText, subtitleText, frame, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserSettingItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A null parent is allowed only with attachToParent set to false. If it is true, addView is
    // called on null.
    View root = inflater.inflate(LayoutRefs.userSettingItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
