/*
 * Binds the layout for one message row: a ConstraintLayout root holding barriers, header, content
 * and footer areas, a status view, corner and image views, a quoted message, reactions, thread
 * info and time text. inflate creates the tree and passes it to bind, which finds fourteen
 * children by id in a fixed order. It stops at the first absent child and throws with its resource
 * name, and it reuses the root as messageLayout. Every field is final and set once in bind, so
 * each binding stays tied to the one view tree it was built from.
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

import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.MyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

public final class MyMessageBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and the same object is also exposed as messageLayout.
   */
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

  @NonNull
  public final View footerView;

  /**
   * Typed as MyMessageStatusView, so a child of another class under this id fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final MyMessageStatusView statusView;

  @NonNull
  public final RoundCornerView cornerView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final NewLineView newLineView;

  @NonNull
  public final MyQuotedMessageView quotedMessageView;

  /**
   * This is not a separate child: bind assigns the root itself here, so messageLayout is the same
   * object getRoot returns.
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
   * Private, so instances come only from bind, which hands over every argument only after it has
   * been found non-null.
   */
  private MyMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier startBarrier,
      @NonNull Barrier endBarrier, @NonNull View headerView, @NonNull ConstraintLayout contentLayout,
      @NonNull View footerView, @NonNull MyMessageStatusView statusView,
      @NonNull RoundCornerView cornerView, @NonNull ImageView avatarImage,
      @NonNull ImageView thumbnailImage, @NonNull NewLineView newLineView,
      @NonNull MyQuotedMessageView quotedMessageView, @NonNull ConstraintLayout messageLayout,
      @NonNull EmojiReactionListView reactionList, @NonNull ThreadInfoView threadInfoView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.statusView = statusView;
    this.cornerView = cornerView;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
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
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false, so the root's layout attributes are
    // resolved against the parent's layout params type.
    View root = inflater.inflate(LayoutRefs.myMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so every break leaves it on the view that failed.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If headerView and timeText were both missing,
      // the message would name headerView, because the search stops at the first failure.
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

      id = ViewIdRefs.cornerView;
      RoundCornerView cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      id = ViewIdRefs.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIdRefs.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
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

      // The root is cast here, after quotedMessageView is found. A missing earlier child is still
      // reported by id, but a root that is not a ConstraintLayout, with all earlier children
      // present, fails with ClassCastException before reactionList is searched.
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

      // All fourteen lookups have succeeded. rootView is cast again for the constructor's root
      // parameter and is the same object as messageLayout.
      return new MyMessageBinding((ConstraintLayout) rootView, startBarrier, endBarrier, headerView,
          contentLayout, footerView, statusView, cornerView, avatarImage, thumbnailImage,
          newLineView, quotedMessageView, messageLayout, reactionList, threadInfoView, timeText);
    }
    // Reached only by a break. getResourceName converts the stored id into its full
    // package:type/entry name, so a missing timeText yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
