/*
 * Binds a layout with a RelativeLayout root holding three ImageViews, a PhotoView, a ProgressView,
 * title and subtitle text, a controls RelativeLayout and an overlay FrameLayout. inflate creates
 * the tree, and bind finds the nine children by id in field order. bind stops at the first child
 * it cannot find and throws with that child's resource name. The root is used only in the final
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.sendbird.uikit.internal.ui.widgets.ProgressView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class PhotoViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three ImageView fields come from three separate ids, searched in the order first, second,
   * third.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * The lookup result is cast to PhotoView, so a plain ImageView under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Found by a search below the root, so it is a different object from the RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  private PhotoViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull PhotoView photoView,
      @NonNull ProgressView progressView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout controlsLayout,
      @NonNull FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.photoView = photoView;
    this.progressView = progressView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.controlsLayout = controlsLayout;
    this.overlayFrame = overlayFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the RelativeLayout itself in
    // both attach modes.
    View root = inflater.inflate(LayoutRefs.photoViewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewerBinding bind(@NonNull View rootView) {
    // Tracks which of the nine ids is being searched so the error path can name it.
    int id;
    missingId: {
      id = ViewIdRefs.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIdRefs.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIdRefs.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIdRefs.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ViewIdRefs.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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

      id = ViewIdRefs.controlsLayout;
      RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all nine children are found, so a
      // missing child is reported before a wrong root type can be.
      return new PhotoViewerBinding((RelativeLayout) rootView, firstImage, secondImage, thirdImage,
          photoView, progressView, titleText, subtitleText, controlsLayout, overlayFrame);
    }
    // For instance, if titleText and overlayFrame are both missing, the search stops at titleText
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
