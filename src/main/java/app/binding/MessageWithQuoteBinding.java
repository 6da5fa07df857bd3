/*
 * Inflates the quoted-message layout and binds thirteen required children plus the
 * ConstraintLayout root. `inflate` inflates detached, optionally attaches the root to the parent,
 * and calls `bind`. `bind` resolves the children in a fixed order and throws a
 * NullPointerException with the resource name of the first id whose lookup returns null. The root
 * is passed as both the private root and the public `container`. Each field of a returned binding
 * is therefore non-null and belongs to one inflated tree.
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

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.messages.MultipleFilesMessageView;
import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.OtherQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

import app.viewbinding.ViewBinding;
import app.viewbinding.ViewBindings;

public final class MessageWithQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View because `bind` takes whatever view has the `divider` id, with no cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EmojiReactionListView emojiReactionListView;

  @NonNull
  public final MultipleFilesMessageView multipleFilesView;

  @NonNull
  public final NewLineView newLineView;

  @NonNull
  public final OtherQuotedMessageView quotedMessageView;

  @NonNull
  public final ThreadInfoView threadInfoView;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Bound from the `thumbnail` id.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private; the only caller is `bind`, which passes the views in this parameter order after all
   * lookups succeed.
   */
  private MessageWithQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier contentBarrier,
      @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull EmojiReactionListView emojiReactionListView,
      @NonNull MultipleFilesMessageView multipleFilesView, @NonNull NewLineView newLineView,
      @NonNull OtherQuotedMessageView quotedMessageView, @NonNull ThreadInfoView threadInfoView,
      @NonNull Barrier topBarrier, @NonNull ImageView thumbnail, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.contentBarrier = contentBarrier;
    this.container = container;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.emojiReactionListView = emojiReactionListView;
    this.multipleFilesView = multipleFilesView;
    this.newLineView = newLineView;
    this.quotedMessageView = quotedMessageView;
    this.threadInfoView = threadInfoView;
    this.topBarrier = topBarrier;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageWithQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's root is returned; when attachToParent is true, parent must
    // be non-null or `addView` throws.
    View root = inflater.inflate(LayoutRefs.sb_fragment_group_channel_message_with_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageWithQuoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: any break skips the constructor call and reaches the throw with `id` still
    // set to the failed lookup. For example, if `content_layout` is absent, the two barriers are
    // found, the break happens at the third lookup, and `content_layout` is the name reported.
    missingId: {
      id = ViewIdRefs.bottom_barrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ViewIdRefs.content_barrier;
      Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = ViewIdRefs.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.top_barrier;
      Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = ViewIdRefs.divider;
      // No cast, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdRefs.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIdRefs.new_line_view;
      NewLineView newLineView = (NewLineView) ViewBindings.findChildViewById(rootView, id);
      if (newLineView == null) {
        break missingId;
      }

      id = ViewIdRefs.quoted_message_view;
      OtherQuotedMessageView quotedMessageView = (OtherQuotedMessageView) ViewBindings.findChildViewById(rootView, id);
      if (quotedMessageView == null) {
        break missingId;
      }

      // The root is cast after eight lookups have succeeded. A root of another type fails here
      // with ClassCastException, before the reaction list and later views are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIdRefs.emoji_reaction_list_view;
      EmojiReactionListView emojiReactionListView = (EmojiReactionListView) ViewBindings.findChildViewById(rootView, id);
      if (emojiReactionListView == null) {
        break missingId;
      }

      id = ViewIdRefs.multiple_files_view;
      MultipleFilesMessageView multipleFilesView = (MultipleFilesMessageView) ViewBindings.findChildViewById(rootView, id);
      if (multipleFilesView == null) {
        break missingId;
      }

      id = ViewIdRefs.thread_info_view;
      ThreadInfoView threadInfoView = (ThreadInfoView) ViewBindings.findChildViewById(rootView, id);
      if (threadInfoView == null) {
        break missingId;
      }

      // The title field is bound to `primary_text` and the subtitle field to `secondary_text`.
      id = ViewIdRefs.primary_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRefs.secondary_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above. `container` appears twice, as the root and as the container field.
      return new MessageWithQuoteBinding(container, bottomBarrier, contentBarrier, container,
          contentLayout, divider, emojiReactionListView, multipleFilesView, newLineView,
          quotedMessageView, threadInfoView, topBarrier, thumbnail, titleText, subtitleText);
    }
    // The resource name of the last attempted id becomes the message of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
