/*
 * Binds the otherQuotedMessageLinear layout, a ConstraintLayout root whose content panel is a
 * LinearLayout, to typed fields. This layout adds senderText and has no rounded-corner view or
 * thumbnail. inflate builds the layout detached, adds it to the parent if asked, and hands the
 * root to bind. bind runs fifteen nested child lookups in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws a NullPointerException naming the first
 * missing view. containerLayout is the root itself, not a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.OtherQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

/**
 * Other 메시지에 대한 View 바인딩 구현입니다.
 */
public final class OtherQuotedMessageLinearBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier bottomBarrier;
    @NonNull
    public final Barrier topBarrier;
    @NonNull
    public final View divider;
    @NonNull
    public final Barrier endBarrier;

    /**
     * Found under the imageView ID, after the divider lookup.
     */
    @NonNull
    public final ImageView imageView;
    /**
     * Found under the contentPanel ID, which in this layout must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView timeText;

    /**
     * Not a child lookup: bind casts the root to ConstraintLayout, so this is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * Found under its own contentLayout ID, the lookup right after contentPanel.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EmojiReactionListView reactionListView;

    /**
     * Found under the iconView ID, after imageView.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final NewLineView newLineView;
    @NonNull
    public final OtherQuotedMessageView quotedMessageView;
    @NonNull
    public final ThreadInfoView threadInfoView;
    /**
     * Found under the senderText ID, between the threadInfoView and timeText lookups.
     */
    @NonNull
    public final TextView senderText;
    @NonNull
    public final TextView statusText;

    /**
     * The parameter order differs from the field order. The constraintLayout parameter fills
     * containerLayout. The call in bind must keep this order, since many parameters share a type
     * and a swap would still compile.
     */
    private OtherQuotedMessageLinearBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
                                            @NonNull Barrier topBarrier, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout contentLayout,
                                            @NonNull Barrier endBarrier, @NonNull View divider,
                                            @NonNull ImageView imageView, @NonNull ImageView iconView,
                                            @NonNull NewLineView newLineView, @NonNull OtherQuotedMessageView quotedMessageView, @NonNull ConstraintLayout constraintLayout, @NonNull EmojiReactionListView reactionListView, @NonNull ThreadInfoView threadInfoView, @NonNull TextView senderText, @NonNull TextView timeText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.topBarrier = topBarrier;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.endBarrier = endBarrier;
        this.divider = divider;
        this.iconView = iconView;
        this.imageView = imageView;
        this.newLineView = newLineView;
        this.quotedMessageView = quotedMessageView;
        this.containerLayout = constraintLayout;
        this.reactionListView =reactionListView;
        this.threadInfoView = threadInfoView;
        this.senderText = senderText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherQuotedMessageLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the new root, not the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.otherQuotedMessageLinear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherQuotedMessageLinearBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup, so the code after the nested checks
        // reports exactly the first missing view.
        int id;
        id = app.resources2.ViewIdRefs.bottomBarrier;
        Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
        if (bottomBarrier != null) {
            id = app.resources2.ViewIdRefs.topBarrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier != null) {
                id = app.resources2.ViewIdRefs.contentPanel;
                // The contentPanel view is assigned to a LinearLayout variable here. A view of
                // another type under that ID throws ClassCastException, not the missing-view
                // error.
                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = app.resources2.ViewIdRefs.contentLayout;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {

                        id = app.resources2.ViewIdRefs.endBarrier;
                        Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
                        if (endBarrier != null) {
                            id = app.resources2.ViewIdRefs.divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = app.resources2.ViewIdRefs.imageView;
                                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    id = app.resources2.ViewIdRefs.iconView;
                                    ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                                    if (iconView != null) {
                                        id = app.resources2.ViewIdRefs.newLineView;
                                        NewLineView newLineView = ViewBindings.findChildViewById(rootView, id);
                                        if (newLineView != null) {
                                            id = app.resources2.ViewIdRefs.quotedMessageView;
                                            OtherQuotedMessageView quotedMessageView = ViewBindings.findChildViewById(rootView, id);
                                            if (quotedMessageView != null) {
                                                // The root is cast at this point, after the first
                                                // ten lookups. A non-ConstraintLayout root throws
                                                // ClassCastException here, before reactionListView
                                                // is searched.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                id = app.resources2.ViewIdRefs.reactionListView;
                                                // The local name reactionView differs from the
                                                // field, but it is passed as the reactionListView
                                                // argument.
                                                EmojiReactionListView reactionView = ViewBindings.findChildViewById(rootView, id);
                                                if (reactionView != null) {
                                                    id = app.resources2.ViewIdRefs.threadInfoView;
                                                    ThreadInfoView threadInfoView = ViewBindings.findChildViewById(rootView, id);
                                                    if (threadInfoView != null) {
                                                        id = app.resources2.ViewIdRefs.senderText;
                                                        TextView senderText = ViewBindings.findChildViewById(rootView, id);
                                                        if (senderText != null) {
                                                            id = app.resources2.ViewIdRefs.timeText;
                                                            TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                            if (timeText != null) {
                                                                id = app.resources2.ViewIdRefs.statusText;
                                                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                if (statusText != null) {
                                                                    // Reached only after all fifteen lookups succeed.
                                                                    // The second cast of rootView gives the same object
                                                                    // already held in constraintLayout.
                                                                    return new OtherQuotedMessageLinearBinding((ConstraintLayout) rootView, bottomBarrier, topBarrier, linearLayout, contentLayout,
                                                                            endBarrier, divider, imageView, iconView, newLineView,
                                                                            quotedMessageView, constraintLayout, reactionView, threadInfoView, senderText, timeText, statusText);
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
            }
        }
        // For example, if senderText is missing, id still holds the senderText ID. The message
        // ends with its resource name, and timeText and statusText are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
