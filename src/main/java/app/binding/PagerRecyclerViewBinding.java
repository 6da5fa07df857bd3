/*
 * Gives typed access to a layout whose root is a PagerRecyclerView. bind casts the root, and
 * inflate also comes in a one-argument form for callers that have no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView;

import app.resources2.LayoutRefs;

public final class PagerRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final PagerRecyclerView rootView;

  @NonNull
  public final PagerRecyclerView pagerRecyclerView;

  private PagerRecyclerViewBinding(@NonNull PagerRecyclerView rootView,
      @NonNull PagerRecyclerView pagerRecyclerView) {
    this.rootView = rootView;
    this.pagerRecyclerView = pagerRecyclerView;
  }

  @Override
  @NonNull
  public PagerRecyclerView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no parent-specific layout params and is
   * returned unattached.
   */
  @NonNull
  public static PagerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRefs.pagerRecyclerView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerRecyclerViewBinding bind(@NonNull View rootView) {
    // Without this check a null would cast without error and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and pagerRecyclerView are one object.
    PagerRecyclerView pagerRecyclerView = (PagerRecyclerView) rootView;

    return new PagerRecyclerViewBinding((PagerRecyclerView) rootView, pagerRecyclerView);
  }
}
