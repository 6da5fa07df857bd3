/*
 * Binds the otherQuotedMessage layout, a ConstraintLayout root with barriers, a divider, images, a
 * rounded-corner view and message parts, to typed fields. inflate builds the layout detached, adds
 * it to the parent if asked, and passes the root to bind. bind runs fifteen child lookups in a
 * fixed order. Each lookup is nested in the previous one, so the first missing view ends the
 * search and is named in a NullPointerException. Several fields are filled from IDs that differ
 * from their names, and containerLayout is the root itself rather than a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

/**
 * Other 메시지에 대한 View 바인딩 구현입니다.
 */
public final class OtherQuotedMessageBinding implements ViewBinding {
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
     * Filled from the iconView ID, through the constructor parameter named imageView.
     */
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView timeText;

    /**
     * Found under the cornerView ID, between the iconView and thumbnailView lookups.
     */
    @NonNull
    public final RoundCornerView cornerView;
    /**
     * Not a child lookup: bind casts the root itself to ConstraintLayout, so this is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * Found under the contentPanel ID, which this layout must declare as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EmojiReactionListView reactionListView;

    /**
     * Filled from the secondaryIconView ID, not the iconView ID, which goes to fileIcon.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final NewLineView newLineView;
    @NonNull
    public final OtherQuotedMessageView quotedMessageView;
    @NonNull
    public final ThreadInfoView threadInfoView;
    @NonNull
    public final TextView statusText;

    /**
     * The parameter order differs from the field order, and the imageView and constraintLayout
     * parameters go to fileIcon and containerLayout. The argument list in bind must follow this
     * order exactly, since many parameters share a type and a swap would still compile.
     */
    private OtherQuotedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
                                      @NonNull Barrier topBarrier, @NonNull ConstraintLayout contentLayout,
                                      @NonNull Barrier endBarrier, @NonNull View divider,
                                      @NonNull ImageView imageView, @NonNull RoundCornerView cornerView,
                                      @NonNull ImageView thumbnailView, @NonNull ImageView iconView,
                                      @NonNull NewLineView newLineView, @NonNull OtherQuotedMessageView quotedMessageView, @NonNull ConstraintLayout constraintLayout, @NonNull EmojiReactionListView reactionListView, @NonNull ThreadInfoView threadInfoView, @NonNull TextView timeText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.topBarrier = topBarrier;
        this.contentLayout = contentLayout;
        this.endBarrier = endBarrier;
        this.divider = divider;
        this.cornerView = cornerView;
        this.iconView = iconView;
        this.fileIcon = imageView;
        this.thumbnailView = thumbnailView;
        this.newLineView = newLineView;
        this.quotedMessageView = quotedMessageView;
        this.containerLayout = constraintLayout;
        this.reactionListView =reactionListView;
        this.threadInfoView = threadInfoView;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherQuotedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the new root and not the parent. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.otherQuotedMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherQuotedMessageBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the failure path below reports the
        // first view that was not found.
        int id;
        id = app.resources2.ViewIdRefs.bottomBarrier;
        Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
        if (bottomBarrier != null) {
            id = app.resources2.ViewIdRefs.topBarrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier != null) {
                // The contentPanel ID fills contentLayout. The returned view is assigned to a
                // ConstraintLayout variable, and a view of another type there throws
                // ClassCastException.
                id = app.resources2.ViewIdRefs.contentPanel;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = app.resources2.ViewIdRefs.endBarrier;
                    Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
                    if (endBarrier != null) {
                        id = app.resources2.ViewIdRefs.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            // This iconView lookup fills fileIcon. The field named iconView comes
                            // from the secondaryIconView lookup further down.
                            id = app.resources2.ViewIdRefs.iconView;
                            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = app.resources2.ViewIdRefs.cornerView;
                                RoundCornerView cornerView = ViewBindings.findChildViewById(rootView, id);
                                if (cornerView != null) {
                                    id = app.resources2.ViewIdRefs.thumbnailView;
                                    ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
                                    if (thumbnailView != null) {
                                        id = app.resources2.ViewIdRefs.secondaryIconView;
                                        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                                        if (iconView != null) {
                                            id = app.resources2.ViewIdRefs.newLineView;
                                            NewLineView newLineView = ViewBindings.findChildViewById(rootView, id);
                                            if (newLineView != null) {
                                                id = app.resources2.ViewIdRefs.quotedMessageView;
                                                OtherQuotedMessageView quotedMessageView = ViewBindings.findChildViewById(rootView, id);
                                                if (quotedMessageView != null) {
                                                    // The root is cast here, between the
                                                    // quotedMessageView and reactionListView lookups. A
                                                    // non-ConstraintLayout root therefore passes the
                                                    // first eleven lookups and then throws
                                                    // ClassCastException, not the missing-view error.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                    id = app.resources2.ViewIdRefs.reactionListView;
                                                    // The local name reactionView differs from the
                                                    // field, but it is passed into the reactionListView
                                                    // parameter.
                                                    EmojiReactionListView reactionView = ViewBindings.findChildViewById(rootView, id);
                                                    if (reactionView != null) {
                                                        id = app.resources2.ViewIdRefs.threadInfoView;
                                                        ThreadInfoView threadInfoView = ViewBindings.findChildViewById(rootView, id);
                                                        if (threadInfoView != null) {
                                                            id = app.resources2.ViewIdRefs.timeText;
                                                            TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                            if (timeText != null) {
                                                                id = app.resources2.ViewIdRefs.statusText;
                                                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                if (statusText != null) {
                                                                    // Reached only after all fifteen lookups succeed.
                                                                    // rootView is cast again, and that cast yields the
                                                                    // same object already stored as constraintLayout.
                                                                    return new OtherQuotedMessageBinding((ConstraintLayout) rootView, bottomBarrier, topBarrier, contentLayout,
                                                                            endBarrier, divider, imageView, cornerView, thumbnailView, iconView, newLineView,
                                                                            quotedMessageView, constraintLayout, reactionView, threadInfoView, timeText, statusText);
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
        // For example, if thumbnailView is missing, the chain stops there with id still set to the
        // thumbnailView ID. The message then ends with that ID's resource name, and the lookups
        // from secondaryIconView on are never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
