/*
 * Binds a channel list item with a check box, a channel cover and a title on a ConstraintLayout
 * root. Callers can inflate with no parent through the one-argument overload, and bind collects
 * the three children in order, stopping at the first one absent. The root is exposed twice, as
 * rootView and as itemLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.channels.ChannelCoverView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class ChannelItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ChannelCoverView coverView;

  @NonNull
  public final TextView titleText;

  /**
   * Same instance as rootView; bind casts the root for it rather than searching by id.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  private ChannelItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ChannelCoverView coverView, @NonNull TextView titleText,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coverView = coverView;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRefs.channelItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error reports the check
      // box first.
      id = ViewIdRefs.channelCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIdRefs.channelCover;
      ChannelCoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = ViewIdRefs.itemText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by a cast
      // instead of a lookup.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new ChannelItemBinding((ConstraintLayout) rootView, checkBox, coverView, titleText,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
