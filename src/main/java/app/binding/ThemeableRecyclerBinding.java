/*
 * Inflates a layout holding a ThemeableRecyclerView inside a ConstraintLayout root and binds the
 * recycler. The one-argument `inflate` delegates with no parent and no attaching. The
 * three-argument form inflates detached, optionally attaches the root, and calls `bind`. `bind`
 * needs the single `recycler_view` child; without it, it throws a NullPointerException carrying
 * the resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.widgets.ThemeableRecyclerView;

import app.viewbinding.ViewBinding;
import app.viewbinding.ViewBindings;

public final class ThemeableRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeableRecyclerView recyclerView;

  /**
   * Private; `bind` creates it only after the recycler lookup succeeds.
   */
  private ThemeableRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeableRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeableRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root is returned; with attachToParent true, parent must be
    // non-null or `addView` throws.
    View root = inflater.inflate(LayoutRefs.sb_view_themeable_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeableRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means the recycler view was not found.
    missingId: {
      id = ViewIdRefs.recycler_view;
      ThemeableRecyclerView recyclerView = (ThemeableRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast directly in the call; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ThemeableRecyclerBinding((ConstraintLayout) rootView, recyclerView);
    }
    // `id` can only be `recycler_view` at this point, so its resource name is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
