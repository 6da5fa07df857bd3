/*
 * Binds a thread message row whose ConstraintLayout root contains a barrier, dividers, a nested
 * content layout and several message widgets such as status, quoted message, reactions, thread
 * info and auto-linking text. bind looks up thirteen children in a fixed order and throws with the
 * name of the first missing one. inflate builds the layout from LayoutRefs.messageThread,
 * optionally attaches it and delegates to bind. Every field is non-null once bind returns, and
 * innerLayout is the same object as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.MyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class MessageThreadBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Barrier contentBarrier;
    /**
     * Bound from ViewIdRefs.contentDivider.
     */
    public final View separator;
    public final ConstraintLayout contentLayout;
    /**
     * Bound from ViewIdRefs.footerDivider.
     */
    public final View dividerView;
    public final MyMessageStatusView statusView;
    public final NewLineView newLineView;
    public final View highlightView;
    public final FrameLayout badgeContainer;
    public final MyQuotedMessageView quotedMessageView;
    public final ConstraintLayout innerLayout;
    public final EmojiReactionListView reactionListView;
    public final ThreadInfoView threadInfoView;
    public final AutoLinkTextView messageText;
    public final TextView timeText;

    /**
     * Private: only bind constructs instances, and only after every argument has been checked as
     * non-null.
     */
    private MessageThreadBinding2(ConstraintLayout constraintLayout, Barrier barrier, View view, ConstraintLayout constraintLayout2, View view2, MyMessageStatusView myMessageStatusView, NewLineView newLineView, View view3, FrameLayout frameLayout, MyQuotedMessageView myQuotedMessageView, ConstraintLayout constraintLayout3, EmojiReactionListView emojiReactionListView, ThreadInfoView threadInfoView, AutoLinkTextView autoLinkTextView, TextView textView) {
        this.rootView = constraintLayout;
        this.contentBarrier = barrier;
        this.separator = view;
        this.contentLayout = constraintLayout2;
        this.dividerView = view2;
        this.statusView = myMessageStatusView;
        this.newLineView = newLineView;
        this.highlightView = view3;
        this.badgeContainer = frameLayout;
        this.quotedMessageView = myQuotedMessageView;
        this.innerLayout = constraintLayout3;
        this.reactionListView = emojiReactionListView;
        this.threadInfoView = threadInfoView;
        this.messageText = autoLinkTextView;
        this.timeText = textView;
    }

    /**
     * Each nested if guards one lookup, so reaching the return means all thirteen views were
     * found.
     */
    public static MessageThreadBinding2 bind(View rootView) {
        View separator;
        View dividerView;
        View highlightView;
        // Before each lookup, id is set to that view's id, so at the throw it names the first
        // absent view. Trace: the barrier and contentDivider are found but contentLayout is null,
        // so the condition fails before footerDivider is tried and id stays
        // ViewIdRefs.contentLayout.
        int id = ViewIdRefs.contentBarrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        // Because && short-circuits, the contentDivider lookup and its id assignment happen only
        // when the barrier exists.
        if (barrier != null && (separator = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.contentDivider))) != null) {
            id = ViewIdRefs.contentLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null && (dividerView = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.footerDivider))) != null) {
                id = ViewIdRefs.statusView;
                MyMessageStatusView myMessageStatusView = ViewBindings.findChildViewById(rootView, id);
                if (myMessageStatusView != null) {
                    id = ViewIdRefs.newLineView;
                    NewLineView newLineView = ViewBindings.findChildViewById(rootView, id);
                    if (newLineView != null && (highlightView = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.highlightView))) != null) {
                        id = ViewIdRefs.badgeContainer;
                        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout != null) {
                            id = ViewIdRefs.quotedMessageView;
                            MyQuotedMessageView myQuotedMessageView = ViewBindings.findChildViewById(rootView, id);
                            if (myQuotedMessageView != null) {
                                // The cast runs between two lookups, so a root that is not a
                                // ConstraintLayout throws ClassCastException before reactions,
                                // thread info and the text views are checked.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                id = ViewIdRefs.reactionListView;
                                EmojiReactionListView emojiReactionListView = ViewBindings.findChildViewById(rootView, id);
                                if (emojiReactionListView != null) {
                                    id = ViewIdRefs.threadInfoView;
                                    ThreadInfoView threadInfoView = ViewBindings.findChildViewById(rootView, id);
                                    if (threadInfoView != null) {
                                        id = ViewIdRefs.messageText;
                                        AutoLinkTextView autoLinkTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (autoLinkTextView != null) {
                                            id = ViewIdRefs.timeText;
                                            TextView textView = ViewBindings.findChildViewById(rootView, id);
                                            if (textView != null) {
                                                // Argument order must match the constructor: the
                                                // cast root goes first and again eleventh as
                                                // innerLayout, and the nested contentLayout goes
                                                // fourth.
                                                return new MessageThreadBinding2(constraintLayout2, barrier, separator, constraintLayout, dividerView, myMessageStatusView, newLineView, highlightView, frameLayout, myQuotedMessageView, constraintLayout2, emojiReactionListView, threadInfoView, autoLinkTextView, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MessageThreadBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying layout parameters; it is added to parent
        // below when attachToParent is true, which then requires parent to be non-null.
        View inflate = inflater.inflate(LayoutRefs.messageThread, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
