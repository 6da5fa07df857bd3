/*
 * Gives typed access to a layout whose root is a SuggestedMentionPreview. inflate builds the view,
 * and bind checks the root for null and casts it, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.widgets.SuggestedMentionPreview;

import app.resources2.LayoutRefs;

public final class SuggestedMentionPreviewBinding implements ViewBinding {
  @NonNull
  private final SuggestedMentionPreview rootView;

  @NonNull
  public final SuggestedMentionPreview mentionPreview;

  private SuggestedMentionPreviewBinding(@NonNull SuggestedMentionPreview rootView,
      @NonNull SuggestedMentionPreview mentionPreview) {
    this.rootView = rootView;
    this.mentionPreview = mentionPreview;
  }

  @Override
  @NonNull
  public SuggestedMentionPreview getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedMentionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(LayoutRefs.suggestedMentionPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedMentionPreviewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is the only thing stopping a binding that holds
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SuggestedMentionPreview mentionPreview = (SuggestedMentionPreview) rootView;

    // Both constructor arguments are the same view.
    return new SuggestedMentionPreviewBinding((SuggestedMentionPreview) rootView, mentionPreview);
  }
}
