/*
 * Binds a message-row layout rooted in a ConstraintLayout to fourteen typed, non-null fields.
 * These cover the sender's profile image, name and time, the content frame, quoted message,
 * reaction list, thread info, a new-line marker, a divider and three barriers. inflate builds the
 * tree from LayoutRefs.frameMessageLayout and hands the root to bind. bind resolves thirteen
 * children by id in a fixed order and fills layoutBody with the root itself. The binding is
 * constructed only when every lookup succeeds; otherwise an exception names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.messages.NewLineView;
import com.sendbird.uikit.internal.ui.messages.OtherQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class FrameMessageBinding implements ViewBinding {
    /**
     * Private root; the public layoutBody field refers to the same object.
     */
    private final @NonNull ConstraintLayout root;

    public final @NonNull Barrier barrierBottom;

    public final @NonNull Barrier barrierEnd;

    public final @NonNull Barrier barrierTop;

    /**
     * Looked up by id here, while layoutBody is the root; the same two names are assigned the
     * other way round in the auto-link binding.
     */
    public final @NonNull ConstraintLayout layoutContent;

    public final @NonNull NewLineView newLine;

    public final @NonNull OtherQuotedMessageView quotedMessage;

    public final @NonNull EmojiReactionListView reactionList;

    public final @NonNull FrameLayout frameContainer;

    public final @NonNull ConstraintLayout layoutBody;

    /**
     * Filled from ViewIdRefs.profileImageId, the same id constant other bindings use for their
     * icon or profile image.
     */
    public final @NonNull ImageView imageProfile;

    public final @NonNull TextView nameText;

    public final @NonNull ThreadInfoView threadInfo;

    public final @NonNull TextView timeText;

    public final @NonNull View divider;

    /**
     * Private so that only bind can create an instance, after it has checked every view.
     */
    private FrameMessageBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrierBottom,
            @NonNull Barrier barrierEnd, @NonNull Barrier barrierTop,
            @NonNull ConstraintLayout layoutContent,
            @NonNull NewLineView newLine, @NonNull OtherQuotedMessageView quotedMessage,
            @NonNull EmojiReactionListView reactionList,
            @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout layoutBody,
            @NonNull ImageView imageProfile, @NonNull TextView nameText,
            @NonNull ThreadInfoView threadInfo, @NonNull TextView timeText,
            @NonNull View divider) {
        this.root = root;
        this.barrierBottom = barrierBottom;
        this.barrierEnd = barrierEnd;
        this.barrierTop = barrierTop;
        this.layoutContent = layoutContent;
        this.newLine = newLine;
        this.quotedMessage = quotedMessage;
        this.reactionList = reactionList;
        this.frameContainer = frameContainer;
        this.layoutBody = layoutBody;
        this.imageProfile = imageProfile;
        this.nameText = nameText;
        this.threadInfo = threadInfo;
        this.timeText = timeText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching, when requested, is done explicitly by
        // addView.
        View root = inflater.inflate(LayoutRefs.frameMessageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameMessageBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so after a break this names the failed lookup;
        // for example, if the barriers, content layout and frame are found but the divider is not,
        // id holds ViewIdRefs.dividerId.
        int id;
        missingId: {
            // Order matters only for the error: with several views absent, the earliest one in
            // this sequence is the one reported.
            id = ViewIdRefs.barrierBottomId;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = ViewIdRefs.barrierEndId;
            Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierEnd == null) {
                break missingId;
            }

            id = ViewIdRefs.layoutContentId;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = ViewIdRefs.barrierTopId;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = ViewIdRefs.frameContainerId;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ViewIdRefs.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIdRefs.profileImageId;
            ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = ViewIdRefs.newLineId;
            NewLineView newLine = ViewBindings.findChildViewById(rootView, id);
            if (newLine == null) {
                break missingId;
            }

            id = ViewIdRefs.quotedMessageId;
            OtherQuotedMessageView quotedMessage = ViewBindings.findChildViewById(rootView, id);
            if (quotedMessage == null) {
                break missingId;
            }

            // No lookup for layoutBody; the cast of the root throws ClassCastException if the root
            // is not a ConstraintLayout, and id keeps the previous value.
            ConstraintLayout layoutBody = (ConstraintLayout) rootView;

            id = ViewIdRefs.reactionListId;
            EmojiReactionListView reactionList = ViewBindings.findChildViewById(rootView, id);
            if (reactionList == null) {
                break missingId;
            }

            id = ViewIdRefs.threadInfoId;
            ThreadInfoView threadInfo = ViewBindings.findChildViewById(rootView, id);
            if (threadInfo == null) {
                break missingId;
            }

            id = ViewIdRefs.nameTextId;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIdRefs.timeTextId;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned views.
            return new FrameMessageBinding((ConstraintLayout) rootView, barrierBottom, barrierEnd, barrierTop, layoutContent, newLine, quotedMessage, reactionList, frameContainer, layoutBody, imageProfile, nameText, threadInfo, timeText, divider);
        }
        // getResourceName gives a readable package:type/name string for the message and throws its
        // own exception if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
