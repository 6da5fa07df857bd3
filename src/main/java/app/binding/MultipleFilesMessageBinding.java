/*
 * Gives typed access to a layout whose single root is a MyMultipleFilesMessageView. bind only
 * checks and casts that root, so no child id can ever be reported missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.MyMultipleFilesMessageView;

import app.resources2.LayoutRefs;

public final class MultipleFilesMessageBinding implements ViewBinding {
  @NonNull
  private final MyMultipleFilesMessageView rootView;

  @NonNull
  public final MyMultipleFilesMessageView multipleFilesMessageView;

  private MultipleFilesMessageBinding(@NonNull MyMultipleFilesMessageView rootView,
      @NonNull MyMultipleFilesMessageView multipleFilesMessageView) {
    this.rootView = rootView;
    this.multipleFilesMessageView = multipleFilesMessageView;
  }

  @Override
  @NonNull
  public MyMultipleFilesMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleFilesMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent. When
    // attachToParent is true the view is added afterwards, and parent must not be null.
    View root = inflater.inflate(LayoutRefs.multipleFilesMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleFilesMessageBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyMultipleFilesMessageView multipleFilesMessageView = (MyMultipleFilesMessageView) rootView;

    return new MultipleFilesMessageBinding((MyMultipleFilesMessageView) rootView,
        multipleFilesMessageView);
  }
}
