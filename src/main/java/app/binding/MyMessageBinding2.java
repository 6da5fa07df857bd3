/*
 * Binds a message row layout: a ConstraintLayout root containing a content layout, a guideline, an
 * avatar, a status view, a rounded bubble, two more images and two texts. inflate detaches the
 * tree and calls bind, which resolves the nine children in a fixed order and builds the binding
 * only if all exist. Any missing child ends in a NullPointerException carrying that child's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class MyMessageBinding2 implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline is a ConstraintLayout positioning view; bind requires it like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView avatarImage;

  /**
   * MyMessageStatusView and RoundCornerView come from the imported UI library; the layout must use
   * these exact classes or the assignments from findChildViewById fail with ClassCastException.
   */
  @NonNull
  public final MyMessageStatusView statusView;

  @NonNull
  public final RoundCornerView bubbleView;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  private MyMessageBinding2(@NonNull ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final Guideline guideline, @NonNull final ImageView avatarImage,
      @NonNull final MyMessageStatusView statusView, @NonNull final RoundCornerView bubbleView,
      @NonNull final ImageView attachImage, @NonNull final ImageView thumbImage,
      @NonNull final TextView timeText, @NonNull final TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.avatarImage = avatarImage;
    this.statusView = statusView;
    this.bubbleView = bubbleView;
    this.attachImage = attachImage;
    this.thumbImage = thumbImage;
    this.timeText = timeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout root for bind; addView attaches it
    // afterwards when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRefs.myMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The content layout is a child looked up by id, unlike bindings where the root doubles as a
      // layout field.
      id = ViewIdRefs.messageContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.messageGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIdRefs.messageAvatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIdRefs.messageStatus;
      MyMessageStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIdRefs.messageBubble;
      RoundCornerView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ViewIdRefs.messageAttachImage;
      ImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = ViewIdRefs.messageThumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // timeText is looked up with the itemText id, the same id ChannelItemBinding uses for its
      // title; Android ids need only be unique within one layout.
      id = ViewIdRefs.itemText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIdRefs.messageNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all constructor arguments are
      // non-null.
      return new MyMessageBinding2((ConstraintLayout) rootView, contentLayout, guideline,
          avatarImage, statusView, bubbleView, attachImage, thumbImage, timeText, nameText);
    }
    // id still holds the last id tried; for a missing name text it is the name text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
