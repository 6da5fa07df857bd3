/*
 * Holds typed references to the children of the user-message layout, whose root must be a
 * ConstraintLayout. bind looks up each required child by id in a fixed order, casts the root into
 * messageContainer partway through, and builds the binding only when all fourteen lookups succeed.
 * The first missing child ends binding with a NullPointerException naming its id. inflate creates
 * the layout unattached, adds it to the parent only on request, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.MyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class UserMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final View separator;

  /**
   * Holds the child whose id is contentPanel.
   */
  public final ConstraintLayout contentLayout;

  public final View divider;

  public final MyMessageStatusView statusView;

  /**
   * Holds the child whose id is bubbleCorner.
   */
  public final RoundCornerView bubbleCorner;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final NewLineView newLine;

  public final MyQuotedMessageView quotedView;

  /**
   * The same object as the root layout; it is not looked up.
   */
  public final ConstraintLayout messageContainer;

  public final EmojiReactionListView reactionList;

  public final ThreadInfoView threadInfo;

  /**
   * Holds the child whose id is timeText.
   */
  public final TextView timeText;

  private UserMessageBinding(final ConstraintLayout rootView, final Barrier topBarrier,
      final Barrier bottomBarrier, final View separator, final ConstraintLayout contentLayout,
      final View divider, final MyMessageStatusView statusView, final RoundCornerView bubbleCorner,
      final ImageView leftImage, final ImageView rightImage, final NewLineView newLine,
      final MyQuotedMessageView quotedView, final ConstraintLayout messageContainer,
      final EmojiReactionListView reactionList, final ThreadInfoView threadInfo,
      final TextView timeText) {
    this.rootView = rootView;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.separator = separator;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.statusView = statusView;
    this.bubbleCorner = bubbleCorner;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.newLine = newLine;
    this.quotedView = quotedView;
    this.messageContainer = messageContainer;
    this.reactionList = reactionList;
    this.threadInfo = threadInfo;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMessageBinding bind(@NonNull final View rootView) {
    // Assigned before every lookup, so after a break it names the child that was missing.
    int id;
    // A break skips the constructor and goes to the error path; only a complete set of children
    // reaches the return.
    missingId: {
      id = ViewIdRefs.topBarrier;
      // findChildViewById searches the root's child views and returns null when none has the given
      // id.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = ViewIdRefs.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ViewIdRefs.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIdRefs.contentPanel;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.messageDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRefs.statusView;
      MyMessageStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIdRefs.bubbleCorner;
      RoundCornerView bubbleCorner = ViewBindings.findChildViewById(rootView, id);
      if (bubbleCorner == null) {
        break missingId;
      }

      id = ViewIdRefs.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIdRefs.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ViewIdRefs.newLine;
      NewLineView newLine = ViewBindings.findChildViewById(rootView, id);
      if (newLine == null) {
        break missingId;
      }

      id = ViewIdRefs.quotedView;
      MyQuotedMessageView quotedView = ViewBindings.findChildViewById(rootView, id);
      if (quotedView == null) {
        break missingId;
      }

      // The root is cast at this point. If a child earlier in the order is missing, that error
      // wins; otherwise a root that is not a ConstraintLayout throws a ClassCastException here,
      // before reactionList is looked up.
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;
      id = ViewIdRefs.reactionList;
      EmojiReactionListView reactionList = ViewBindings.findChildViewById(rootView, id);
      if (reactionList == null) {
        break missingId;
      }

      id = ViewIdRefs.threadInfo;
      ThreadInfoView threadInfo = ViewBindings.findChildViewById(rootView, id);
      if (threadInfo == null) {
        break missingId;
      }

      id = ViewIdRefs.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and messageContainer are the same object.
      return new UserMessageBinding((ConstraintLayout) rootView, topBarrier, bottomBarrier, separator, contentLayout, divider, statusView, bubbleCorner, leftImage, rightImage, newLine, quotedView, messageContainer, reactionList, threadInfo, timeText);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching it still gives the view parent-based layout
    // params. addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(LayoutRefs.userMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
