/*
 * Binds a layout whose root is itself an OtherMultipleFilesMessageView. The binding keeps that
 * single view both as its private root and as the public otherFilesMessage field. bind performs no
 * id lookups; it only rejects a null root and casts the root to the expected view type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.messages.OtherMultipleFilesMessageView;

public final class OtherMultipleFilesMessageBinding implements ViewBinding {
    private final @NonNull OtherMultipleFilesMessageView root;

    /**
     * Same object as root, so either reference reaches the one inflated view.
     */
    public final @NonNull OtherMultipleFilesMessageView otherFilesMessage;

    private OtherMultipleFilesMessageBinding(@NonNull OtherMultipleFilesMessageView root, @NonNull OtherMultipleFilesMessageView otherFilesMessage) {
        this.root = root;
        this.otherFilesMessage = otherFilesMessage;
    }

    @Override
    @NonNull
    public OtherMultipleFilesMessageView getRoot() {
        return root;
    }

    @NonNull
    public static OtherMultipleFilesMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView attaches the root when the caller asks.
        View root = inflater.inflate(LayoutRefs.otherMultipleFilesLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherMultipleFilesMessageBinding bind(@NonNull View rootView) {
      // A null root fails here with the message rootView, before the cast is reached.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Throws ClassCastException if the inflated root is any other view type.
      OtherMultipleFilesMessageView otherFilesMessage = (OtherMultipleFilesMessageView) rootView;

      return new OtherMultipleFilesMessageBinding((OtherMultipleFilesMessageView) rootView, otherFilesMessage);
    }
}
