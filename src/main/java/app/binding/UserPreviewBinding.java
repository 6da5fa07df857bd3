/*
 * Binds a layout whose root is a UserPreview, stored as both rootView and preview; bind performs
 * no child lookups, only a null check and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.widgets.UserPreview;

import app.resources2.LayoutRefs;

public final class UserPreviewBinding implements ViewBinding {

  @NonNull
  private final UserPreview rootView;

  @NonNull
  public final UserPreview preview;

  private UserPreviewBinding(@NonNull UserPreview rootView, @NonNull UserPreview preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public UserPreview getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the UserPreview root is returned; addView attaches it afterwards only on
    // request and needs parent non-null.
    View root = inflater.inflate(LayoutRefs.userPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreviewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserPreviewBinding((UserPreview) rootView, (UserPreview) rootView);
  }
}
