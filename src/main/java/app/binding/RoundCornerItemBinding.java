/*
 * Collects typed references to a RoundCornerLayout, a barrier, an image and two text views under a
 * ConstraintLayout root. inflate builds the layout without a parent, adds it when asked and passes
 * it to bind. bind must find every child before constructing the holder and otherwise throws,
 * naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

import U8.f_2;
import U8.g_2;
import k4.a_2;
import k4.b_2;

public final class RoundCornerItemBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final RoundCornerLayout roundCornerLayout;

  public final Barrier barrier;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  private RoundCornerItemBinding(ConstraintLayout rootView, RoundCornerLayout roundCornerLayout,
      Barrier barrier, ImageView imageView, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.roundCornerLayout = roundCornerLayout;
    this.barrier = barrier;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before calling b_2.a, so when a lookup returns null and breaks out, id still
   * holds the failed ID. With the image view absent, for instance, two lookups succeed and the
   * error names the resource for f_2.q1. The cast on the root assumes a ConstraintLayout and
   * throws otherwise.
   */
  public static RoundCornerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = f_2.x;
      RoundCornerLayout roundCornerLayout = b_2.a(rootView, id);
      if (roundCornerLayout == null) {
        break missingId;
      }

      id = f_2.z;
      Barrier barrier = b_2.a(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = f_2.q1;
      ImageView imageView = b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = f_2.Q2;
      TextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = f_2.l3;
      TextView subtitleText = b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new RoundCornerItemBinding((ConstraintLayout) rootView, roundCornerLayout, barrier,
          imageView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RoundCornerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build layout params for the root
    // from parent's type.
    View root = inflater.inflate(g_2.A, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
