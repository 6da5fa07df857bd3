/*
 * Binds a layout whose root is itself a FormMessageView, so the binding holds that one view twice:
 * as the private root and as the public formMessage field. No children are looked up by id; bind
 * only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.messages.FormMessageView;

public final class FormMessageBinding implements ViewBinding {
    @NonNull private final FormMessageView rootView;

    /**
     * Same object as rootView.
     */
    public final @NonNull FormMessageView formMessage;

    private FormMessageBinding(@NonNull FormMessageView rootView, @NonNull FormMessageView formMessage) {
        this.rootView = rootView;
        this.formMessage = formMessage;
    }

    @Override
    @NonNull
    public FormMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FormMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRefs.formMessageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormMessageBinding bind(@NonNull View rootView) {
      // An explicit check, so a null root fails here with the message rootView rather than later
      // in the cast.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Throws ClassCastException if the root is any other view type.
      FormMessageView formMessage = (FormMessageView) rootView;

      return new FormMessageBinding((FormMessageView) rootView, formMessage);
    }
}
