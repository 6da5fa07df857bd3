/*
 * Binds a layout made of a ConstraintLayout root that holds a RecyclerView. bind looks up the
 * RecyclerView by id, throws a NullPointerException naming that id if it is missing, and otherwise
 * casts the root into both rootView and container. inflate creates the layout without attaching
 * it, adds it to the parent only on request, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class RecyclerViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as the root; getRoot returns the identical layout.
   */
  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  private RecyclerViewBinding(final ConstraintLayout rootView, final ConstraintLayout container,
      final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The only required child. Because id is set before the lookup, the error path can name it.
      id = ViewIdRefs.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after the RecyclerView is found, so a root of the wrong type throws
      // a ClassCastException rather than the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new RecyclerViewBinding((ConstraintLayout) rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(LayoutRefs.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
