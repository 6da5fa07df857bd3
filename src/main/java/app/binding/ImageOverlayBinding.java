/*
 * Gives typed access to two frames and two image views inside a ConstraintLayout-rooted layout.
 * inflate creates the layout without attaching it, adds it to parent on request and passes it to
 * bind. bind resolves all four children before construction, so a holder exists only when every
 * one of them was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import U8.f_2;
import U8.g_2;
import k4.a_2;
import k4.b_2;

public final class ImageOverlayBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  private ImageOverlayBinding(ConstraintLayout rootView, FrameLayout leftFrame,
      FrameLayout rightFrame, AppCompatImageView firstImage, AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, and each records its ID in id before the call. The first null from
   * b_2.a breaks out of the labelled block, and the shared exception path then names that ID; for
   * example, a missing second image after three successes reports f_2.F0.
   */
  public static ImageOverlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = f_2.e;
      FrameLayout leftFrame = b_2.a(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = f_2.T;
      FrameLayout rightFrame = b_2.a(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = f_2.q0;
      AppCompatImageView firstImage = b_2.a(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = f_2.F0;
      AppCompatImageView secondImage = b_2.a(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new ImageOverlayBinding((ConstraintLayout) rootView, leftFrame, rightFrame, firstImage,
          secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(g_2.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
