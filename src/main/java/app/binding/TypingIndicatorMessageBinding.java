package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;
import com.sendbird.uikit.internal.ui.messages.TypingIndicatorMessageView;
import k4.a_2;

/**
 * Viewbinding for the typing indicator message layout.
 */
public final class TypingIndicatorMessageBinding implements a_2 {
    /**
     * The same object is stored as indicatorView, because the layout is that one view alone.
     */
    private final TypingIndicatorMessageView root;

    public final TypingIndicatorMessageView indicatorView;

    private TypingIndicatorMessageBinding(TypingIndicatorMessageView root, TypingIndicatorMessageView indicatorView) {
        this.root = root;
        this.indicatorView = indicatorView;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static TypingIndicatorMessageBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TypingIndicatorMessageView indicatorView = (TypingIndicatorMessageView) view;
        return new TypingIndicatorMessageBinding(indicatorView, indicatorView);
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static TypingIndicatorMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root. It is added to
        // parent only when attachToParent is true.
        View view = inflater.inflate(LayoutRefs.typingIndicatorMessage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public TypingIndicatorMessageView getRoot() {
        return root;
    }
}
