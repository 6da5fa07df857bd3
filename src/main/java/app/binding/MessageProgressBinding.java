/*
 * Binds a FrameLayout layout holding an ImageView and a MessageProgressView. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent, and throws with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.widgets.MessageProgressView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class MessageProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MessageProgressView progressView;

  private MessageProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull MessageProgressView progressView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRefs.messageProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageProgressBinding bind(@NonNull View rootView) {
    // Set just before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = ViewIdRefs.statusView;
      // The imageView field is filled from the statusView id. Because the lookup result is cast to
      // the declared type, a child of another class under that id fails here with
      // ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIdRefs.messageProgressView;
      MessageProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new MessageProgressBinding((FrameLayout) rootView, imageView, progressView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // example, if the statusView id is absent, the progress view is never searched and only the
    // first id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
