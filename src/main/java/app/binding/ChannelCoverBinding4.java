/*
 * Holds typed references to the six child views of a LinearLayout-rooted layout, looked up once by
 * ID so callers can use fields instead of searching again. inflate expands the layout without
 * attaching it, adds it to parent when asked, then hands it to bind. bind checks every required
 * child in a fixed order and either builds the holder or throws, naming the first absent ID. The
 * fields are final and never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sendbird.uikit.internal.ui.channels.ChannelCoverView;

import U8.f_2;
import U8.g_2;
import k4.a_2;
import k4.b_2;

public final class ChannelCoverBinding4 implements a_2 {
  private final LinearLayout rootView;

  public final ChannelCoverView channelCoverView;

  public final View dividerTop;

  public final View dividerBottom;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView memberCountText;

  private ChannelCoverBinding4(LinearLayout rootView, ChannelCoverView channelCoverView,
      View dividerTop, View dividerBottom, TextView titleText, TextView subtitleText,
      TextView memberCountText) {
    this.rootView = rootView;
    this.channelCoverView = channelCoverView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.memberCountText = memberCountText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its ID in id before calling b_2.a, so a null result breaks out of the
   * labelled block with id still holding the first absent child. For example, if the title text is
   * absent, the three earlier lookups succeed and the exception names the resource for f_2.F2. The
   * root is cast to LinearLayout, so any other root type throws ClassCastException.
   */
  public static ChannelCoverBinding4 bind(View rootView) {
    int id;
    missingId: {
      id = f_2.s;
      ChannelCoverView channelCoverView = b_2.a(rootView, id);
      if (channelCoverView == null) {
        break missingId;
      }

      id = f_2.E;
      View dividerTop = b_2.a(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = f_2.F;
      View dividerBottom = b_2.a(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = f_2.F2;
      TextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = f_2.O2;
      TextView subtitleText = b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = f_2.P2;
      TextView memberCountText = b_2.a(rootView, id);
      if (memberCountText == null) {
        break missingId;
      }

      return new ChannelCoverBinding4((LinearLayout) rootView, channelCoverView, dividerTop,
          dividerBottom, titleText, subtitleText, memberCountText);
    }
    // The resource name is resolved only on this failure path, and getResourceName itself throws
    // Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChannelCoverBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind needs. Adding it afterwards with addView gives the same tree, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(g_2.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
