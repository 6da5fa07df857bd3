/*
 * Binds a LinearLayoutCompat that contains a SuggestedReplyView. bind finds that single child by
 * id and throws, naming the id, if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.messages.SuggestedReplyView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class SuggestedReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only child this binding exposes; the root itself is reached through getRoot.
   */
  @NonNull
  public final SuggestedReplyView suggestedReplyView;

  private SuggestedReplyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SuggestedReplyView suggestedReplyView) {
    this.rootView = rootView;
    this.suggestedReplyView = suggestedReplyView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached unless attachToParent is true. In that case addView
    // adds it, and parent must not be null.
    View root = inflater.inflate(LayoutRefs.suggestedReply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedReplyBinding bind(@NonNull View rootView) {
    // The only id searched, and the name placed in the exception message if it is not found.
    int id = ViewIdRefs.suggestedReplyView;
    SuggestedReplyView suggestedReplyView = ViewBindings.findChildViewById(rootView, id);
    if (suggestedReplyView != null) {
      // The root is cast to LinearLayoutCompat only after the child is found, so any other root
      // type throws ClassCastException here.
      return new SuggestedReplyBinding((LinearLayoutCompat) rootView, suggestedReplyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
