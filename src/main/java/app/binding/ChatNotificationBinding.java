package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;
import com.sendbird.uikit.internal.ui.messages.ChatNotificationView;
import k4.a_2;

/**
 * Viewbinding for the chat notification layout.
 */
public final class ChatNotificationBinding implements a_2 {
    /**
     * Same object as the notification field, because the layout is a single view.
     */
    private final ChatNotificationView root;

    public final ChatNotificationView notification;

    private ChatNotificationBinding(ChatNotificationView root, ChatNotificationView notification) {
        this.root = root;
        this.notification = notification;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static ChatNotificationBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ChatNotificationView notification = (ChatNotificationView) view;
        return new ChatNotificationBinding(notification, notification);
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static ChatNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the layout root is returned. It is attached only on request.
        View view = inflater.inflate(LayoutRefs.chatNotification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ChatNotificationView getRoot() {
        return root;
    }
}
