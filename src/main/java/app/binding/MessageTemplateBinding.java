/*
 * Inflates the message template layout and binds seven required children plus the ConstraintLayout
 * root. `inflate` inflates detached, optionally attaches the root to the parent, and calls `bind`.
 * `bind` looks up each child by id in a fixed order and breaks out of a labeled block at the first
 * null. It then throws a NullPointerException carrying that id's resource name. The root is used
 * both as the private root and as the public `container`.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.messages.MessageTemplateView;
import com.sendbird.uikit.widgets.FeedbackView;

import app.viewbinding.ViewBinding;
import app.viewbinding.ViewBindings;

public final class MessageTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MessageTemplateView messageTemplateView;

  @NonNull
  public final FeedbackView feedbackView;

  /**
   * Holds the ViewStub found at bind time. Inflating a ViewStub replaces it in its parent, but
   * this field keeps referring to the stub object.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private; `bind` calls it only once all seven lookups have returned views.
   */
  private MessageTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout infoLayout,
      @NonNull ImageView imageView, @NonNull MessageTemplateView messageTemplateView,
      @NonNull FeedbackView feedbackView, @NonNull ViewStub stubView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.infoLayout = infoLayout;
    this.imageView = imageView;
    this.messageTemplateView = messageTemplateView;
    this.feedbackView = feedbackView;
    this.stubView = stubView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back; when attachToParent is true, parent must be
    // non-null for the `addView` below.
    View root = inflater.inflate(LayoutRefs.sb_view_message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // `id` always holds the lookup in progress, so a break leaves it naming the absent view.
    missingId: {
      id = ViewIdRefs.feedback_view;
      FeedbackView feedbackView = (FeedbackView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      // `infoLayout` comes from `template_info_layout`, and `imageView` below comes from the
      // `thumbnail` id.
      id = ViewIdRefs.template_info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIdRefs.thumbnail;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIdRefs.message_template_view;
      MessageTemplateView messageTemplateView = (MessageTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (messageTemplateView == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first four children have been found but before the stub
      // is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIdRefs.stub_view;
      ViewStub stubView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      // The title is read from `primary_text` and the subtitle from `secondary_text`.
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

      // `container` fills both the root and container slots, so they are the same object.
      return new MessageTemplateBinding(container, container, infoLayout,
          imageView, messageTemplateView, feedbackView, stubView, titleText, subtitleText);
    }
    // The message names only the first id that failed, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
