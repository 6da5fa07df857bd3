/*
 * Binds a message row layout rooted in a ConstraintLayout: twelve children are found by id, and
 * the root itself is reused as messageLayout. Unlike MyMessageBinding it has a thumbnailFrame and
 * no cornerView, avatarImage or thumbnailImage, but it uses the same MyMessageStatusView and
 * MyQuotedMessageView types. inflate builds the tree and passes it to bind, which searches in a
 * fixed order and throws at the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class OtherMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final View headerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up as a FrameLayout, so the layout must put this id on a FrameLayout or a subclass of
   * it, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout thumbnailFrame;

  @NonNull
  public final View footerView;

  @NonNull
  public final MyMessageStatusView statusView;

  @NonNull
  public final NewLineView newLineView;

  @NonNull
  public final MyQuotedMessageView quotedMessageView;

  /**
   * The same object as getRoot, and never searched for by id.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final EmojiReactionListView reactionList;

  @NonNull
  public final ThreadInfoView threadInfoView;

  @NonNull
  public final TextView timeText;

  /**
   * Private, and bind is its only caller; bind supplies the root twice, once as rootView and once
   * as messageLayout.
   */
  private OtherMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier startBarrier,
      @NonNull Barrier endBarrier, @NonNull View headerView, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout thumbnailFrame, @NonNull View footerView,
      @NonNull MyMessageStatusView statusView, @NonNull NewLineView newLineView,
      @NonNull MyQuotedMessageView quotedMessageView, @NonNull ConstraintLayout messageLayout,
      @NonNull EmojiReactionListView reactionList, @NonNull ThreadInfoView threadInfoView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.thumbnailFrame = thumbnailFrame;
    this.footerView = footerView;
    this.statusView = statusView;
    this.newLineView = newLineView;
    this.quotedMessageView = quotedMessageView;
    this.messageLayout = messageLayout;
    this.reactionList = reactionList;
    this.threadInfoView = threadInfoView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws NullPointerException after the
    // view has already been inflated.
    View root = inflater.inflate(LayoutRefs.otherMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherMessageBinding bind(@NonNull View rootView) {
    // The id doubles as the error report: it is overwritten just before each search, so a break
    // carries the unmatched id out of the block.
    int id;
    missingId: {
      id = ViewIdRefs.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = ViewIdRefs.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = ViewIdRefs.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIdRefs.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // thumbnailFrame is searched between contentLayout and footerView, so reordering these steps
      // changes which id is reported when several are absent.
      id = ViewIdRefs.thumbnailFrame;
      FrameLayout thumbnailFrame = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFrame == null) {
        break missingId;
      }

      id = ViewIdRefs.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIdRefs.statusView;
      MyMessageStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIdRefs.newLineView;
      NewLineView newLineView = ViewBindings.findChildViewById(rootView, id);
      if (newLineView == null) {
        break missingId;
      }

      id = ViewIdRefs.quotedMessageView;
      MyQuotedMessageView quotedMessageView = ViewBindings.findChildViewById(rootView, id);
      if (quotedMessageView == null) {
        break missingId;
      }

      // Because the root is cast here, a root of the wrong class is only detected once the nine
      // earlier children are found; a missing earlier child is reported first.
      ConstraintLayout messageLayout = (ConstraintLayout) rootView;

      id = ViewIdRefs.reactionList;
      EmojiReactionListView reactionList = ViewBindings.findChildViewById(rootView, id);
      if (reactionList == null) {
        break missingId;
      }

      id = ViewIdRefs.threadInfoView;
      ThreadInfoView threadInfoView = ViewBindings.findChildViewById(rootView, id);
      if (threadInfoView == null) {
        break missingId;
      }

      id = ViewIdRefs.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // At this point every argument is non-null, as the @NonNull fields promise.
      return new OtherMessageBinding((ConstraintLayout) rootView, startBarrier, endBarrier,
          headerView, contentLayout, thumbnailFrame, footerView, statusView, newLineView,
          quotedMessageView, messageLayout, reactionList, threadInfoView, timeText);
    }
    // For example, if only threadInfoView is absent, reactionList is found, the break at
    // threadInfoView leaves id on that view, and the message names threadInfoView. timeText is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
