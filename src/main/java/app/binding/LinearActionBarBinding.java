/*
 * Binds the linear action bar layout, whose root must be a LinearLayout. bind looks up three
 * children by id, casts the root, and then looks up one more child; it builds the binding only if
 * all of them are present. Otherwise it throws a NullPointerException naming the first missing id.
 * inflate creates the view detached and adds it to the parent only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class LinearActionBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the child whose id is headerDivider.
   */
  public final View divider;

  public final ImageButton moreButton;

  /**
   * Holds the child whose id is barTitleText.
   */
  public final TextView titleText;

  /**
   * The same object as the root; it is not looked up separately.
   */
  public final LinearLayout actionLayout;

  public final TextView countText;

  private LinearActionBarBinding(final LinearLayout rootView, final View divider,
      final ImageButton moreButton, final TextView titleText, final LinearLayout actionLayout,
      final TextView countText) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearActionBarBinding bind(@NonNull final View rootView) {
    int id;
    // A break leaves this block with id still set to the lookup that failed, and skips the return.
    missingId: {
      id = ViewIdRefs.headerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRefs.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ViewIdRefs.barTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes after three lookups. A missing child found before this point is reported
      // first; otherwise a root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout actionLayout = (LinearLayout) rootView;
      id = ViewIdRefs.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new LinearActionBarBinding((LinearLayout) rootView, divider, moreButton, titleText, actionLayout, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LinearActionBarBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached so that parent layout params still apply. addView runs only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutRefs.linearActionBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
