/*
 * Wraps a layout whose single root is an EmojiReactionUserView. The holder stores that one object
 * twice, as root and as emojiReactionUserView, so both names always point to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.reactions.EmojiReactionUserView;

final public class EmojiReactionUserBinding implements k4.a_2 {
    private final EmojiReactionUserView root;
    public final EmojiReactionUserView emojiReactionUserView;

    private EmojiReactionUserBinding(EmojiReactionUserView root,
                                     EmojiReactionUserView emojiReactionUserView) {
        this.root = root;
        this.emojiReactionUserView = emojiReactionUserView;
    }

    /**
     * Rejects null with a NullPointerException carrying "rootView" before casting. The cast throws
     * ClassCastException unless the root is an EmojiReactionUserView.
     */
    public static EmojiReactionUserBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        EmojiReactionUserView nxt = (EmojiReactionUserView) rootView;
        return new EmojiReactionUserBinding(nxt, nxt);
    }

    /**
     * attachToParent set to true with a null parent throws at addView, since the inflater itself
     * never attaches.
     */
    public static EmojiReactionUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.emojiReactionUser, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public EmojiReactionUserView getRoot() {return root;}
}
