/*
 * Binds a layout whose root is a ThemeableRecyclerView, exposing that one view as both rootView
 * and recyclerView; bind does no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.widgets.ThemeableRecyclerView;

import app.resources2.LayoutRefs;

public final class RecyclerBinding implements ViewBinding {

  @NonNull
  private final ThemeableRecyclerView rootView;

  @NonNull
  public final ThemeableRecyclerView recyclerView;

  private RecyclerBinding(@NonNull ThemeableRecyclerView rootView,
      @NonNull ThemeableRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ThemeableRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The recycler is inflated unattached so bind receives it directly; parent only shapes its
    // layout params until addView, which requires parent non-null.
    View root = inflater.inflate(LayoutRefs.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    return new RecyclerBinding((ThemeableRecyclerView) rootView,
        (ThemeableRecyclerView) rootView);
  }
}
