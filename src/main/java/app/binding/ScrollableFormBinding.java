/*
 * Binds a scrolling form layout whose ScrollView root holds a button, an icon, a content layout, a
 * channel cover and three text views. inflate produces the tree unattached and passes the root to
 * bind, which finds all seven children by id in a fixed order. The binding exists only if every
 * one is present; otherwise bind throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.channels.ChannelCoverView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class ScrollableFormBinding implements ViewBinding {

  /**
   * Returned by getRoot; no other field refers to the ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;


  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same ChannelCoverView type as in ChannelItemBinding, here found under the formCover id.
   */
  @NonNull
  public final ChannelCoverView coverView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  private ScrollableFormBinding(@NonNull ScrollView rootView,
      @NonNull final Button actionButton, @NonNull final ImageView iconImage,
      @NonNull final LinearLayout contentLayout,
      @NonNull final ChannelCoverView coverView, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView bodyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the ScrollView as the returned view; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(LayoutRefs.scrollableForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups start at the button, so with both the button and the body text missing, the error
      // names the button.
      id = ViewIdRefs.formActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIdRefs.formIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIdRefs.formContent;
      // contentLayout is a descendant found by id, not the root; the root here is the ScrollView.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.formCover;
      ChannelCoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = ViewIdRefs.formTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRefs.formSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIdRefs.formBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups succeed, so a wrong root type shows up
      // after the children check, as a ClassCastException.
      return new ScrollableFormBinding((ScrollView) rootView, actionButton, iconImage,
          contentLayout, coverView, titleText, subtitleText, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
