/*
 * Binds a layout whose root view is itself an OtherImageFileMessageView. inflate builds the
 * otherImageFileMessage layout detached, adds it to the parent if asked, and bind casts the root.
 * That one view then serves as both the root and messageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.OtherImageFileMessageView;

/**
 * Other 메시지에 대한 View 바인딩 구현입니다.
 */
public final class OtherImageFileMessageBinding implements ViewBinding {
    @NonNull
    private final OtherImageFileMessageView rootView;

    /**
     * Same object as rootView, because bind passes the single cast root for both parameters.
     */
    @NonNull
    public final OtherImageFileMessageView messageView;

    private OtherImageFileMessageBinding(@NonNull OtherImageFileMessageView rootView,
                                         @NonNull OtherImageFileMessageView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public OtherImageFileMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherImageFileMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Detached inflation makes the call return the new root, not the parent, so bind gets the
        // message view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.otherImageFileMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherImageFileMessageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an OtherImageFileMessageView.
        OtherImageFileMessageView messageView = (OtherImageFileMessageView) rootView;

        return new OtherImageFileMessageBinding((OtherImageFileMessageView) rootView, messageView);
    }
}
