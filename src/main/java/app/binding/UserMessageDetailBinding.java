/*
 * Binds a message detail row with a ConstraintLayout root holding two barriers, two divider views,
 * a nested content layout, status, new-line, quoted message, reaction list, multiple-files and
 * thread info views, and a time TextView. bind looks up these twelve children one after another
 * and throws with the name of the first missing one. inflate builds the layout from
 * LayoutRefs.userMessageDetail, optionally attaches it, and calls bind. The root is exposed both
 * through getRoot and as the rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.messages.MultipleFilesMessageView;
import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.MyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class UserMessageDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Bound from ViewIdRefs.contentBarrier.
     */
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final View contentDivider;
    public final ConstraintLayout contentLayout;
    public final View footerDivider;
    public final MyMessageStatusView statusView;
    public final NewLineView newLineView;
    public final MyQuotedMessageView quotedMessageView;
    public final ConstraintLayout rootLayout;
    public final EmojiReactionListView reactionListView;
    public final MultipleFilesMessageView filesMessageView;
    public final ThreadInfoView threadInfoView;
    public final TextView timeText;

    /**
     * Private; the only caller is bind, which supplies a non-null view for every argument.
     */
    private UserMessageDetailBinding(ConstraintLayout constraintLayout, Barrier barrier, Barrier barrier2, View view, ConstraintLayout constraintLayout2, View view2, MyMessageStatusView myMessageStatusView, NewLineView newLineView, MyQuotedMessageView myQuotedMessageView, ConstraintLayout constraintLayout3, EmojiReactionListView emojiReactionListView, MultipleFilesMessageView multipleFilesMessageView, ThreadInfoView threadInfoView, TextView textView) {
        this.rootView = constraintLayout;
        this.topBarrier = barrier;
        this.bottomBarrier = barrier2;
        this.contentDivider = view;
        this.contentLayout = constraintLayout2;
        this.footerDivider = view2;
        this.statusView = myMessageStatusView;
        this.newLineView = newLineView;
        this.quotedMessageView = myQuotedMessageView;
        this.rootLayout = constraintLayout3;
        this.reactionListView = emojiReactionListView;
        this.filesMessageView = multipleFilesMessageView;
        this.threadInfoView = threadInfoView;
        this.timeText = textView;
    }

    /**
     * Each nested check guards one lookup in a fixed order, and the constructor runs only when all
     * twelve are non-null.
     */
    public static UserMessageDetailBinding bind(View rootView) {
        View contentDivider;
        View footerDivider;
        // id is reassigned before every lookup and read only by the throw below, so the message
        // names the first view that was not found. Trace: both barriers are found but
        // contentDivider is null, so the && stops, contentLayout is never searched, and the
        // message names ViewIdRefs.contentDivider.
        int id = ViewIdRefs.contentBarrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = ViewIdRefs.bottomBarrier;
            Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
            // contentDivider is looked up only when the bottom barrier exists, because &&
            // short-circuits.
            if (barrier2 != null && (contentDivider = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.contentDivider))) != null) {
                id = ViewIdRefs.contentLayout;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                // Same pattern: footerDivider is searched only after contentLayout is found.
                if (constraintLayout != null && (footerDivider = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.footerDivider))) != null) {
                    id = ViewIdRefs.statusView;
                    MyMessageStatusView myMessageStatusView = ViewBindings.findChildViewById(rootView, id);
                    if (myMessageStatusView != null) {
                        id = ViewIdRefs.newLineView;
                        NewLineView newLineView = ViewBindings.findChildViewById(rootView, id);
                        if (newLineView != null) {
                            id = ViewIdRefs.quotedMessageView;
                            MyQuotedMessageView myQuotedMessageView = ViewBindings.findChildViewById(rootView, id);
                            if (myQuotedMessageView != null) {
                                // The root cast sits between the quoted-message and reaction
                                // lookups, so a root that is not a ConstraintLayout throws
                                // ClassCastException before the remaining four views are checked.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                id = ViewIdRefs.reactionListView;
                                EmojiReactionListView emojiReactionListView = ViewBindings.findChildViewById(rootView, id);
                                if (emojiReactionListView != null) {
                                    id = ViewIdRefs.filesMessageView;
                                    MultipleFilesMessageView multipleFilesMessageView = ViewBindings.findChildViewById(rootView, id);
                                    if (multipleFilesMessageView != null) {
                                        id = ViewIdRefs.threadInfoView;
                                        ThreadInfoView threadInfoView = ViewBindings.findChildViewById(rootView, id);
                                        if (threadInfoView != null) {
                                            id = ViewIdRefs.timeText;
                                            TextView textView = ViewBindings.findChildViewById(rootView, id);
                                            if (textView != null) {
                                                // Argument order must line up with the constructor:
                                                // the cast root goes first and tenth as rootLayout,
                                                // and the nested contentLayout goes fifth.
                                                return new UserMessageDetailBinding(constraintLayout2, barrier, barrier2, contentDivider, constraintLayout, footerDivider, myMessageStatusView, newLineView, myQuotedMessageView, constraintLayout2, emojiReactionListView, multipleFilesMessageView, threadInfoView, textView);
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
        // Reached only when a lookup returned null; the exception text is the fixed prefix plus
        // the resource name of the recorded id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static UserMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent supplying layout parameters; when attachToParent is true
        // the view is then added to parent, which must be non-null.
        View inflate = inflater.inflate(LayoutRefs.userMessageDetail, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
