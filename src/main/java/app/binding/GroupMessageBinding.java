/*
 * Holds typed references to the views of the group-message layout, so callers look each one up
 * only once. inflate creates the layout without attaching it, optionally adds it to the parent,
 * and passes the root to bind. bind finds each required child by id in a fixed order and builds
 * the binding only if every lookup succeeds. A missing child stops binding with a
 * NullPointerException that names the first absent id. The root must be a ConstraintLayout,
 * because it is cast and also stored as messageContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class GroupMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final View separator;

  /**
   * Holds the child whose id is contentPanel.
   */
  public final LinearLayout leftLayout;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final ImageView avatarImage;

  public final MyMessageStatusView statusView;

  public final NewLineView newLine;

  public final MyQuotedMessageView quotedView;

  /**
   * The same object as the root layout; no separate lookup is done for it.
   */
  public final ConstraintLayout messageContainer;

  public final EmojiReactionListView reactionList;

  public final ThreadInfoView threadInfo;

  /**
   * Holds the child whose id is labelText.
   */
  public final TextView timeText;

  /**
   * Holds the child whose id is timeText.
   */
  public final TextView unreadText;

  private GroupMessageBinding(final ConstraintLayout rootView, final Barrier topBarrier,
      final Barrier bottomBarrier, final View separator, final LinearLayout leftLayout,
      final ConstraintLayout contentLayout, final View divider, final ImageView avatarImage,
      final MyMessageStatusView statusView, final NewLineView newLine,
      final MyQuotedMessageView quotedView, final ConstraintLayout messageContainer,
      final EmojiReactionListView reactionList, final ThreadInfoView threadInfo,
      final TextView timeText, final TextView unreadText) {
    this.rootView = rootView;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.separator = separator;
    this.leftLayout = leftLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.statusView = statusView;
    this.newLine = newLine;
    this.quotedView = quotedView;
    this.messageContainer = messageContainer;
    this.reactionList = reactionList;
    this.threadInfo = threadInfo;
    this.timeText = timeText;
    this.unreadText = unreadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMessageBinding bind(@NonNull final View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if statusView is absent, id equals ViewIdRefs.statusView and the error message
    // names that resource.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path. Reaching the return means all fifteen children were found.
    missingId: {
      id = ViewIdRefs.topBarrier;
      // findChildViewById searches the root's child views and returns null when none has the id.
      // Each null check below tests that case.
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
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.innerContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.messageDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRefs.profileImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIdRefs.statusView;
      MyMessageStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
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

      // The root is cast here, partway through the lookups. If a missing child comes earlier in
      // the order, that error is reported instead; otherwise a root that is not a ConstraintLayout
      // throws a ClassCastException at this point.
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

      id = ViewIdRefs.labelText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIdRefs.timeText;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and messageContainer
      // are the same object.
      return new GroupMessageBinding((ConstraintLayout) rootView, topBarrier, bottomBarrier, separator, leftLayout, contentLayout, divider, avatarImage, statusView, newLine, quotedView, messageContainer, reactionList, threadInfo, timeText, unreadText);
    }
    // Turns the numeric id into its resource name (package:type/entry) so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GroupMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. addView below attaches the view only when asked, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(LayoutRefs.groupMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
