/*
 * Gives typed access to a layout from LayoutRefs.openChannelVideoFileMessage whose root is an
 * OpenChannelVideoFileMessageView. The holder keeps that single view under two names, root and
 * openChannelVideoFileMessageView, so either one may be used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.messages.OpenChannelVideoFileMessageView;

final public class OpenChannelVideoFileMessageBinding implements k4.a_2 {
    private final OpenChannelVideoFileMessageView root;
    public final OpenChannelVideoFileMessageView openChannelVideoFileMessageView;

    private OpenChannelVideoFileMessageBinding(OpenChannelVideoFileMessageView root,
                                               OpenChannelVideoFileMessageView openChannelVideoFileMessageView) {
        this.root = root;
        this.openChannelVideoFileMessageView = openChannelVideoFileMessageView;
    }

    /**
     * The explicit null check reports "rootView" before the cast. A root of another class throws
     * ClassCastException instead.
     */
    public static OpenChannelVideoFileMessageBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        OpenChannelVideoFileMessageView nxt = (OpenChannelVideoFileMessageView) rootView;
        return new OpenChannelVideoFileMessageBinding(nxt, nxt);
    }

    /**
     * The inflater gets the parent only for layout params and never attaches, so attaching relies
     * on addView and a non-null parent.
     */
    public static OpenChannelVideoFileMessageBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent,
                                                             boolean attachToParent) {
        View rootView = inflater.inflate(
                LayoutRefs.openChannelVideoFileMessage, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public OpenChannelVideoFileMessageView getRoot() {return root;}
}
