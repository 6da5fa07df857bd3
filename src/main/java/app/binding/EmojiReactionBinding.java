/*
 * Holds an EmojiReactionView that is itself the whole inflated layout, exposing it both as root
 * and as emojiReactionView. inflate builds it from LayoutRefs.emojiReactionView and bind wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.reactions.EmojiReactionView;

final public class EmojiReactionBinding implements k4.a_2 {
    private final EmojiReactionView root;
    public final EmojiReactionView emojiReactionView;

    private EmojiReactionBinding(EmojiReactionView root,
                                 EmojiReactionView emojiReactionView) {
        this.root = root;
        this.emojiReactionView = emojiReactionView;
    }

    /**
     * No child lookups are needed. A null view fails with the message "rootView", and a root of
     * any other class fails the cast with ClassCastException. Both fields receive the same object.
     */
    public static EmojiReactionBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        EmojiReactionView nxt = (EmojiReactionView) rootView;
        return new EmojiReactionBinding(nxt, nxt);
    }

    public static EmojiReactionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.emojiReactionView, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public EmojiReactionView getRoot() {return root;}
}
