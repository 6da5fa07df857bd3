/*
 * Binds a layout whose root view is itself an OtherFileMessageView. inflate builds the
 * otherFileMessage layout detached, adds it to the parent if asked, then bind casts the root and
 * stores it as both the root and messageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.OtherFileMessageView;

/**
 * Other 메시지에 대한 View 바인딩 구현입니다.
 */
public final class OtherFileMessageBinding implements ViewBinding {
    @NonNull
    private final OtherFileMessageView rootView;

    /**
     * Always the same object as rootView, since bind passes the one cast root for both.
     */
    @NonNull
    public final OtherFileMessageView messageView;

    private OtherFileMessageBinding(@NonNull OtherFileMessageView rootView,
                                    @NonNull OtherFileMessageView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public OtherFileMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherFileMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root rather than the parent. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.otherFileMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherFileMessageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an OtherFileMessageView throws ClassCastException.
        OtherFileMessageView messageView = (OtherFileMessageView) rootView;

        return new OtherFileMessageBinding((OtherFileMessageView) rootView, messageView);
    }
}
