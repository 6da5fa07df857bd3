/*
 * Binds a thread-message layout rooted in a ConstraintLayout to sixteen typed, non-null fields.
 * Profile image, name and time, attachment and thumbnail images, a rounded-corner view, quoted
 * message, reactions, thread info, a new-line marker, a divider and three barriers are included.
 * inflate builds the tree from LayoutRefs.messageThreadLayout and passes the root to bind. bind
 * looks up fifteen children by their ViewIdRefs ids and exposes the root itself as container. It
 * constructs the binding only when all lookups succeed and otherwise throws with the first missing
 * view's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.OtherQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

public final class MessageThreadBinding implements ViewBinding {
    /**
     * rootView is returned by getRoot; container is the same object, exposed publicly without an
     * id lookup.
     */
    @NonNull private final ConstraintLayout rootView; public final @NonNull ConstraintLayout container;

  @NonNull public final Barrier barrierBottom;

  @NonNull public final Barrier barrierEnd;

  @NonNull public final Barrier barrierTop;

  /**
   * Filled from ViewIdRefs.layoutContentId, the id constant that the frame-message binding uses
   * for its layoutContent field.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final View divider;

  @NonNull public final ImageView imageAttach;

  @NonNull public final ImageView imageThumb;

  @NonNull public final NewLineView newLine;

  @NonNull public final OtherQuotedMessageView quotedMessage;

  @NonNull public final EmojiReactionListView reactionList;

  @NonNull public final ImageView profileImage;

  @NonNull public final TextView nameText;

  /**
   * Found by ViewIdRefs.roundCornerId; a view of another type under that id would fail the
   * assignment with ClassCastException.
   */
  @NonNull public final RoundCornerView roundCorner;

  @NonNull public final ThreadInfoView threadInfo;

  @NonNull public final TextView timeText;

  /**
   * Private so that bind is the only creator and every field has passed its null check.
   */
  private MessageThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierEnd, @NonNull Barrier barrierTop,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ImageView imageAttach, @NonNull ImageView imageThumb, @NonNull NewLineView newLine,
      @NonNull OtherQuotedMessageView quotedMessage, @NonNull EmojiReactionListView reactionList,
      @NonNull ImageView profileImage, @NonNull TextView nameText,
      @NonNull RoundCornerView roundCorner, @NonNull ThreadInfoView threadInfo,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierEnd = barrierEnd;
    this.barrierTop = barrierTop;
    this.contentLayout = contentLayout;
    this.container = container;
    this.divider = divider;
    this.imageAttach = imageAttach;
    this.imageThumb = imageThumb;
    this.newLine = newLine;
    this.quotedMessage = quotedMessage;
    this.reactionList = reactionList;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.roundCorner = roundCorner;
    this.threadInfo = threadInfo;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only shapes layout params; addView below does the
    // attaching when requested.
    View root = inflater.inflate(LayoutRefs.messageThreadLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageThreadBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found; for example, a missing thumbnail leaves ViewIdRefs.imageThumbId here.
    int id;
    missingId: {
      // Fifteen lookups run in this sequence; when several views are missing, only the first one
      // reached is reported.
      id = ViewIdRefs.barrierBottomId;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = ViewIdRefs.barrierEndId;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = ViewIdRefs.layoutContentId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.barrierTopId;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = ViewIdRefs.dividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRefs.profileImageId;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = ViewIdRefs.roundCornerId;
      RoundCornerView roundCorner = ViewBindings.findChildViewById(rootView, id);
      if (roundCorner == null) {
        break missingId;
      }

      id = ViewIdRefs.imageAttachId;
      ImageView imageAttach = ViewBindings.findChildViewById(rootView, id);
      if (imageAttach == null) {
        break missingId;
      }

      id = ViewIdRefs.imageThumbId;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = ViewIdRefs.newLineId;
      NewLineView newLine = ViewBindings.findChildViewById(rootView, id);
      if (newLine == null) {
        break missingId;
      }

      id = ViewIdRefs.quotedMessageId;
      OtherQuotedMessageView quotedMessage = ViewBindings.findChildViewById(rootView, id);
      if (quotedMessage == null) {
        break missingId;
      }

      // The root itself becomes container; no id is set, and the cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIdRefs.reactionListId;
      EmojiReactionListView reactionList = ViewBindings.findChildViewById(rootView, id);
      if (reactionList == null) {
        break missingId;
      }

      id = ViewIdRefs.threadInfoId;
      ThreadInfoView threadInfo = ViewBindings.findChildViewById(rootView, id);
      if (threadInfo == null) {
        break missingId;
      }

      id = ViewIdRefs.nameTextId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIdRefs.timeTextId;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new MessageThreadBinding((ConstraintLayout) rootView, barrierBottom, barrierEnd, barrierTop, contentLayout, container, divider, imageAttach, imageThumb, newLine, quotedMessage, reactionList, profileImage, nameText, roundCorner, threadInfo, timeText);
    }
    // getResourceName converts the numeric id to its package:type/name form for the message and
    // throws its own exception if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
