/*
 * Wraps a layout whose root is an OtherVoiceMessageView, so the single public field and getRoot
 * return the same view. inflate loads the layout detached, adds it to the parent only when
 * attachToParent is true, and passes the root to bind, which rejects null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.OtherVoiceMessageView;

import app.resources2.LayoutRefs;

public final class OtherVoiceMessageBinding implements ViewBinding {
    @NonNull
    private final OtherVoiceMessageView rootView;

    @NonNull
    public final OtherVoiceMessageView voiceMessageView;

    private OtherVoiceMessageBinding(
        @NonNull OtherVoiceMessageView rootView,
        @NonNull OtherVoiceMessageView voiceMessageView
    ) {
        this.rootView = rootView;
        this.voiceMessageView = voiceMessageView;
    }

    @Override
    @NonNull
    public OtherVoiceMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherVoiceMessageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup: the root is cast directly, so a root of another class throws
        // ClassCastException instead of the NullPointerException used for null.
        OtherVoiceMessageView voiceMessageView = (OtherVoiceMessageView) rootView;

        return new OtherVoiceMessageBinding((OtherVoiceMessageView) rootView, voiceMessageView);
    }

    @NonNull
    public static OtherVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRefs.otherVoiceMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
