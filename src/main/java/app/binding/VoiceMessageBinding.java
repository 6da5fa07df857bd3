/*
 * Binds a voice message layout: a ConstraintLayout root with play and pause images, a progress
 * view, a duration text and a voice progress view. bind looks up five children by id in order and
 * takes contentLayout from the root itself, so contentLayout and rootView are one object. A
 * missing child makes bind throw with that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.widgets.ProgressView;
import com.sendbird.uikit.internal.ui.widgets.VoiceProgressView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class VoiceMessageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView pauseImage;

  /**
   * ProgressView and VoiceProgressView are distinct types under distinct ids; each layout element
   * must match its field's type or the assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * Holds the root view rather than a child; bind assigns it by cast.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final VoiceProgressView voiceProgressView;

  private VoiceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull final ImageView playImage, @NonNull final ImageView pauseImage,
      @NonNull final ProgressView progressView, @NonNull final ConstraintLayout contentLayout,
      @NonNull final TextView durationText,
      @NonNull final VoiceProgressView voiceProgressView) {
    this.rootView = rootView;
    this.playImage = playImage;
    this.pauseImage = pauseImage;
    this.progressView = progressView;
    this.contentLayout = contentLayout;
    this.durationText = durationText;
    this.voiceProgressView = voiceProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attaching is done below only when asked and
    // requires a non-null parent.
    View root = inflater.inflate(LayoutRefs.voiceMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIdRefs.voicePlayImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = ViewIdRefs.voicePauseImage;
      ImageView pauseImage = ViewBindings.findChildViewById(rootView, id);
      if (pauseImage == null) {
        break missingId;
      }

      id = ViewIdRefs.progress;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Assigned between lookups without changing id, so it never appears in a missing-view error;
      // it is the root because findChildViewById only searches below the root.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIdRefs.voiceDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Checked last; the voice progress view's absence is reported only if all earlier views
      // exist.
      id = ViewIdRefs.voiceProgress;
      VoiceProgressView voiceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgressView == null) {
        break missingId;
      }

      return new VoiceMessageBinding((ConstraintLayout) rootView, playImage, pauseImage,
          progressView, contentLayout, durationText, voiceProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
