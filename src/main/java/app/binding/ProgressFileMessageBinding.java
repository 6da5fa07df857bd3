/*
 * Binds the progress file message layout, whose root must be a FrameLayout. bind looks up two
 * layouts, casts the root into the frame field, and then looks up five more children. It builds
 * the binding only when all seven children are found, and otherwise throws a NullPointerException
 * naming the first missing id. inflate creates the view unattached, optionally adds it to the
 * parent, and then calls bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.widgets.ProgressView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class ProgressFileMessageBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Holds the child whose id is leftLayout.
   */
  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  /**
   * The same object as the root FrameLayout; no lookup is done for it.
   */
  public final FrameLayout frame;

  public final ImageView iconView;

  public final ImageView thumbnailView;

  /**
   * Holds the child whose id is fileLabel.
   */
  public final TextView label;

  /**
   * Holds the child whose id is progressView.
   */
  public final ProgressView progress;

  public final FrameLayout overlayFrame;

  public final TextView statusText;

  private ProgressFileMessageBinding(final FrameLayout rootView, final LinearLayout leftLayout,
      final LinearLayout rightLayout, final FrameLayout frame, final ImageView iconView,
      final ImageView thumbnailView, final TextView label, final ProgressView progress,
      final FrameLayout overlayFrame, final TextView statusText) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.frame = frame;
    this.iconView = iconView;
    this.thumbnailView = thumbnailView;
    this.label = label;
    this.progress = progress;
    this.overlayFrame = overlayFrame;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFileMessageBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the error message. For
    // example, a missing overlayFrame produces a message naming ViewIdRefs.overlayFrame.
    missingId: {
      id = ViewIdRefs.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of the wrong type that lacks leftLayout or
      // rightLayout reports the missing id first; one that has both throws a ClassCastException
      // here.
      FrameLayout frame = (FrameLayout) rootView;
      id = ViewIdRefs.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIdRefs.thumbnailView;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = ViewIdRefs.fileLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIdRefs.progressView;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIdRefs.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ViewIdRefs.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and frame hold the same object.
      return new ProgressFileMessageBinding((FrameLayout) rootView, leftLayout, rightLayout, frame, iconView, thumbnailView, label, progress, overlayFrame, statusText);
    }
    // getResourceName gives the readable package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressFileMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated against the parent without attaching it, then added by hand only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRefs.progressFileMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
