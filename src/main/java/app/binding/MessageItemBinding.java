/*
 * Gives typed, final references to the fourteen views of the message item layout, so later code
 * can fill them without searching by id. inflate builds the layout under parent and passes its
 * root to bind. bind walks thirteen ids in a fixed order, each lookup nested inside the previous
 * null check, and returns a populated binding only when all of them succeed. The first absent id
 * ends the walk and is named in a NullPointerException. The root view itself fills the remaining
 * field, messageLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.MyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the message item layout.
 */
public final class MessageItemBinding implements a_2 {
    /**
     * Returned by getRoot; it refers to the same view as messageLayout.
     */
    private final ConstraintLayout root;

    /**
     * The two barriers are the first two ids checked, so a layout without them fails before any
     * other view is looked at.
     */
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final View divider;
    /**
     * Found by id as a child, unlike messageLayout, which is the root itself.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout threadLayout;
    public final View spacer;
    public final MyMessageStatusView statusView;
    public final NewLineView newLine;
    /**
     * Looked up ninth, as the last view before the root is reused as messageLayout.
     */
    public final MyQuotedMessageView quotedView;
    public final ConstraintLayout messageLayout;
    public final EmojiReactionListView reactionList;
    public final ThreadInfoView threadInfo;
    /**
     * Filled from the view with id ViewIdRefs.detailText, not an id that matches the field name.
     */
    public final TextView timeText;
    public final VoiceMessageView voiceMessage;

    private MessageItemBinding(ConstraintLayout root, Barrier topBarrier, Barrier bottomBarrier,
            View divider, ConstraintLayout contentLayout, ConstraintLayout threadLayout,
            View spacer, MyMessageStatusView statusView, NewLineView newLine,
            MyQuotedMessageView quotedView, ConstraintLayout messageLayout,
            EmojiReactionListView reactionList, ThreadInfoView threadInfo, TextView timeText,
            VoiceMessageView voiceMessage) {
        this.root = root;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.threadLayout = threadLayout;
        this.spacer = spacer;
        this.statusView = statusView;
        this.newLine = newLine;
        this.quotedView = quotedView;
        this.messageLayout = messageLayout;
        this.reactionList = reactionList;
        this.threadInfo = threadInfo;
        this.timeText = timeText;
        this.voiceMessage = voiceMessage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static MessageItemBinding bind(View view) {
        // Lookups follow field order. resId always holds the id currently being searched for, so
        // the final throw can report it.
        int resId = ViewIdRefs.topBarrier;
        Barrier topBarrier = (Barrier) b_2.a(view, resId);
        if (topBarrier != null) {
            resId = ViewIdRefs.bottomBarrier;
            Barrier bottomBarrier = (Barrier) b_2.a(view, resId);
            if (bottomBarrier != null) {
                resId = ViewIdRefs.divider;
                View divider = b_2.a(view, resId);
                if (divider != null) {
                    resId = ViewIdRefs.contentLayout;
                    ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(view, resId);
                    if (contentLayout != null) {
                        resId = ViewIdRefs.threadLayout;
                        ConstraintLayout threadLayout = (ConstraintLayout) b_2.a(view, resId);
                        if (threadLayout != null) {
                            resId = ViewIdRefs.spacer;
                            View spacer = b_2.a(view, resId);
                            if (spacer != null) {
                                resId = ViewIdRefs.statusView;
                                MyMessageStatusView statusView = (MyMessageStatusView) b_2.a(view, resId);
                                if (statusView != null) {
                                    resId = ViewIdRefs.newLine;
                                    NewLineView newLine = (NewLineView) b_2.a(view, resId);
                                    if (newLine != null) {
                                        resId = ViewIdRefs.quotedView;
                                        MyQuotedMessageView quotedView = (MyQuotedMessageView) b_2.a(view, resId);
                                        if (quotedView != null) {
                                            // No lookup happens here: the root is cast and reused,
                                            // so this step is never the one reported as missing. A
                                            // root that is not a ConstraintLayout throws
                                            // ClassCastException instead.
                                            ConstraintLayout messageLayout = (ConstraintLayout) view;
                                            resId = ViewIdRefs.reactionList;
                                            EmojiReactionListView reactionList = (EmojiReactionListView) b_2.a(view, resId);
                                            if (reactionList != null) {
                                                resId = ViewIdRefs.threadInfo;
                                                ThreadInfoView threadInfo = (ThreadInfoView) b_2.a(view, resId);
                                                if (threadInfo != null) {
                                                    // The time text is read from the detailText id; a
                                                    // layout that lacks that id fails here even if it
                                                    // has some other time view.
                                                    resId = ViewIdRefs.detailText;
                                                    TextView timeText = (TextView) b_2.a(view, resId);
                                                    if (timeText != null) {
                                                        resId = ViewIdRefs.voiceMessage;
                                                        VoiceMessageView voiceMessage = (VoiceMessageView) b_2.a(view, resId);
                                                        if (voiceMessage != null) {
                                                            // All thirteen lookups have passed. The root is cast
                                                            // again and passed twice, once as root and once as
                                                            // messageLayout.
                                                            return new MessageItemBinding((ConstraintLayout) view, topBarrier, bottomBarrier, divider, contentLayout, threadLayout, spacer, statusView, newLine, quotedView, messageLayout, reactionList, threadInfo, timeText, voiceMessage);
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
                }
            }
        }
        // Reached on the first null result. For example, if the first ten lookups succeed and
        // nothing carries ViewIdRefs.threadInfo, resId equals that id and its resource name is
        // appended. Later ids are never checked, so each call reports at most one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params. It is added by
        // hand when the flag is set, before bind, so a bind failure leaves it inside parent. A
        // true flag with a null parent fails at addView.
        View view = inflater.inflate(LayoutRefs.messageItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
