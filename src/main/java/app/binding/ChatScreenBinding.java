/*
 * Binds the chat screen layout: a LinearLayout root with header and subtitle texts, an empty-state
 * text, a message input, a message list, a header layout, left and right frames, a divider, a
 * progress frame and two bottom texts. bind looks up twelve children one at a time, leaving id at
 * the last one tried, so a missing view yields an exception naming that id. footerLayout is not
 * looked up; it is the root itself, cast, so rootView and footerLayout are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class ChatScreenBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RecyclerView messageList;


  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  /**
   * Holds the root view, not a child: bind assigns it from the cast root.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView counterText;

  /**
   * Private: instances come only from bind, which reaches this constructor only after every lookup
   * has returned non-null.
   */
  private ChatScreenBinding(@NonNull LinearLayout rootView,
      @NonNull final TextView headerText, @NonNull final TextView subtitleText,
      @NonNull final TextView emptyText, @NonNull final EditText messageInput,
      @NonNull final RecyclerView messageList, @NonNull final LinearLayout headerLayout,
      @NonNull final FrameLayout leftFrame, @NonNull final FrameLayout rightFrame,
      @NonNull final LinearLayout footerLayout,
      @NonNull final View dividerView, @NonNull final FrameLayout progressFrame,
      @NonNull final TextView bottomText, @NonNull final TextView counterText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.messageInput = messageInput;
    this.messageList = messageList;
    this.headerLayout = headerLayout;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.progressFrame = progressFrame;
    this.bottomText = bottomText;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root even when parent is
    // given; parent is used for layout params.
    View root = inflater.inflate(LayoutRefs.chatScreen, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Order matters only for reporting: with several views missing, the earliest in this
      // sequence is the one named.
      id = ViewIdRefs.chatHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIdRefs.chatSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIdRefs.chatEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIdRefs.chatMessageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = ViewIdRefs.chatMessageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = ViewIdRefs.chatHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.chatLeftFrame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = ViewIdRefs.chatRightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // Set between the lookups without touching id, so it can never be the cause of a
      // missing-view error; the LinearLayout cast also requires the root to be a LinearLayout.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = ViewIdRefs.chatDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIdRefs.chatProgressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = ViewIdRefs.chatBottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ViewIdRefs.chatCounterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView and footerLayout receive the
      // same LinearLayout.
      return new ChatScreenBinding((LinearLayout) rootView, headerText, subtitleText, emptyText,
          messageInput, messageList, headerLayout, leftFrame, rightFrame,
          footerLayout, dividerView, progressFrame, bottomText, counterText);
    }
    // Only reached after a break; for a missing divider, id is the divider's id and its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
