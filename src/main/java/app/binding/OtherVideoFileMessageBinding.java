/*
 * Binds a layout whose root view is itself an OtherVideoFileMessageView. inflate builds the
 * otherVideoFileMessage layout detached, adds it to the parent if asked, and bind casts that root.
 * The cast view then serves as both the root and messageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.OtherVideoFileMessageView;

/**
 * Other 메시지에 대한 View 바인딩 구현입니다.
 */
public final class OtherVideoFileMessageBinding implements ViewBinding {
    @NonNull
    private final OtherVideoFileMessageView rootView;

    /**
     * Always the same object as rootView, since bind passes the one cast root for both.
     */
    @NonNull
    public final OtherVideoFileMessageView messageView;

    private OtherVideoFileMessageBinding(@NonNull OtherVideoFileMessageView rootView,
                                         @NonNull OtherVideoFileMessageView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public OtherVideoFileMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherVideoFileMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes the call return the new root and not the parent, so bind
        // receives the video message view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.otherVideoFileMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherVideoFileMessageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an OtherVideoFileMessageView throws ClassCastException here.
        OtherVideoFileMessageView messageView = (OtherVideoFileMessageView) rootView;

        return new OtherVideoFileMessageBinding((OtherVideoFileMessageView) rootView, messageView);
    }
}
