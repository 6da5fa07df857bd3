package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;
import com.sendbird.uikit.internal.ui.messages.MyVoiceMessageView;
import k4.a_2;

/**
 * Viewbinding for the my voice message layout.
 */
public final class MyVoiceMessageBinding implements a_2 {
    /**
     * The root and voiceMessage refer to the same view, because the layout consists of that single
     * view.
     */
    private final MyVoiceMessageView root;

    public final MyVoiceMessageView voiceMessage;

    private MyVoiceMessageBinding(MyVoiceMessageView root, MyVoiceMessageView voiceMessage) {
        this.root = root;
        this.voiceMessage = voiceMessage;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static MyVoiceMessageBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MyVoiceMessageView voiceMessage = (MyVoiceMessageView) view;
        return new MyVoiceMessageBinding(voiceMessage, voiceMessage);
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static MyVoiceMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when attachToParent is true.
        View view = inflater.inflate(LayoutRefs.myVoiceMessage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public MyVoiceMessageView getRoot() {
        return root;
    }
}
