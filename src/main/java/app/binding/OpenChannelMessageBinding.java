/*
 * Holds references to the nine child views of a ConstraintLayout-rooted open-channel message row,
 * including the layout helpers Barrier and Guideline as well as content views such as the status
 * view, the Ogtag view and an AutoLinkTextView. inflate expands the layout unattached, optionally
 * adds it to parent, and binds it. bind validates all nine children in sequence before any field
 * is set, so a returned holder never carries a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.OpenChannelOgtagView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import U8.f_2;
import U8.g_2;
import k4.a_2;
import k4.b_2;

public final class OpenChannelMessageBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final ConstraintLayout contentLayout;

  public final Guideline guideline;

  public final ImageView imageView;

  public final MyMessageStatusView statusView;

  public final OpenChannelOgtagView ogtagView;

  public final AutoLinkTextView messageTextView;

  public final TextView primaryText;

  public final TextView secondaryText;

  private OpenChannelMessageBinding(ConstraintLayout rootView, Barrier barrier,
      ConstraintLayout contentLayout, Guideline guideline, ImageView imageView,
      MyMessageStatusView statusView, OpenChannelOgtagView ogtagView,
      AutoLinkTextView messageTextView, TextView primaryText, TextView secondaryText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.statusView = statusView;
    this.ogtagView = ogtagView;
    this.messageTextView = messageTextView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The nine lookups run in a fixed order, each writing its ID to id before calling b_2.a, and a
   * null result exits the labelled block so the code after it reports that ID. For example, if
   * only the Ogtag view is absent, the first five lookups succeed and the message names the
   * resource for f_2.D1. Later lookups are never tried, so each call reports at most one missing
   * child.
   */
  public static OpenChannelMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = f_2.h;
      // The Barrier and Guideline are required like any other child even though they draw nothing,
      // so removing either from the layout makes bind throw.
      Barrier barrier = b_2.a(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = f_2.x;
      ConstraintLayout contentLayout = b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = f_2.U;
      Guideline guideline = b_2.a(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = f_2.V0;
      ImageView imageView = b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = f_2.j1;
      MyMessageStatusView statusView = b_2.a(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = f_2.D1;
      OpenChannelOgtagView ogtagView = b_2.a(rootView, id);
      if (ogtagView == null) {
        break missingId;
      }

      id = f_2.W2;
      AutoLinkTextView messageTextView = b_2.a(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = f_2.a3;
      TextView primaryText = b_2.a(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = f_2.l3;
      TextView secondaryText = b_2.a(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new OpenChannelMessageBinding((ConstraintLayout) rootView, barrier, contentLayout,
          guideline, imageView, statusView, ogtagView, messageTextView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OpenChannelMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind casts. The
    // boolean is honoured by a separate addView, so the same root is returned either way.
    View root = inflater.inflate(g_2.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
