package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.messages.NewLineView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

/**
 * Binding for a ConstraintLayout root with a required NewLineView and TextView.
 */
public final class NewLineTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewLineView newLineView;

  @NonNull
  public final TextView textView;

  private NewLineTextBinding(@NonNull ConstraintLayout rootView, @NonNull NewLineView newLineView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.newLineView = newLineView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only if attachToParent; passing false keeps root as the
    // layout root for bind's cast.
    View root = inflater.inflate(LayoutRefs.newLineText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLineTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIdRefs.newLineView;
      NewLineView newLineView = ViewBindings.findChildViewById(rootView, id);
      if (newLineView == null) {
        break missingId;
      }

      // The TextView is found by the newLineTextView ID, not textView, so the layout must use that
      // ID for it.
      id = ViewIdRefs.newLineTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NewLineTextBinding((ConstraintLayout) rootView, newLineView, textView);
    }
    // Names the missing view through its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
