/*
 * Binds an inflated layout whose root is a ConstraintLayout and exposes fifteen public view
 * fields. inflate loads the layout detached, adds it to the parent only on request and passes the
 * root to bind. bind fetches each view by id under the root, reuses the root itself for
 * innerLayout, and builds the binding only after every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id not found. Lookup order follows the constructor's
 * argument order, and two barrier fields are filled from ids whose names differ from the fields'.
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
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class VoiceMessageWithQuoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Barrier topBarrier;

    /**
     * Filled from ViewIdRefs.innerBarrier; the id named bottomBarrier fills footerBarrier instead,
     * so editing either id changes which field holds which barrier.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final ConstraintLayout quoteLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final Barrier footerBarrier;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final NewLineView newLineView;

    @NonNull
    public final OtherQuotedMessageView quotedMessageView;

    /**
     * Same object as the root, filled by a cast in bind rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final EmojiReactionListView reactionList;

    @NonNull
    public final ThreadInfoView threadInfoView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final VoiceMessageView voiceMessageView;

    private VoiceMessageWithQuoteBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull Barrier topBarrier,
        @NonNull Barrier bottomBarrier,
        @NonNull ConstraintLayout quoteLayout,
        @NonNull ConstraintLayout bodyLayout,
        @NonNull Barrier footerBarrier,
        @NonNull View divider,
        @NonNull ImageView iconView,
        @NonNull NewLineView newLineView,
        @NonNull OtherQuotedMessageView quotedMessageView,
        @NonNull ConstraintLayout innerLayout,
        @NonNull EmojiReactionListView reactionList,
        @NonNull ThreadInfoView threadInfoView,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText,
        @NonNull VoiceMessageView voiceMessageView
    ) {
        this.rootLayout = rootLayout;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.quoteLayout = quoteLayout;
        this.bodyLayout = bodyLayout;
        this.footerBarrier = footerBarrier;
        this.divider = divider;
        this.iconView = iconView;
        this.newLineView = newLineView;
        this.quotedMessageView = quotedMessageView;
        this.innerLayout = innerLayout;
        this.reactionList = reactionList;
        this.threadInfoView = threadInfoView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.voiceMessageView = voiceMessageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoiceMessageWithQuoteBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. Example: if topBarrier is found but
        // the innerBarrier lookup returns null, id is ViewIdRefs.innerBarrier when the block is
        // left, and that name appears in the message.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below, so the return
        // inside runs only when all fourteen lookups have returned a view.
        missingId: {
            id = ViewIdRefs.topBarrier;
            // findChildViewById returns through a generic type, so a view with the right id but
            // another class throws ClassCastException at this assignment rather than being
            // reported as missing.
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            // The local is named bottomBarrier but reads ViewIdRefs.innerBarrier; the constructor
            // stores it in the bottomBarrier field by position.
            id = ViewIdRefs.innerBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = ViewIdRefs.quoteLayout;
            ConstraintLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (quoteLayout == null) {
                break missingId;
            }

            id = ViewIdRefs.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            // ViewIdRefs.bottomBarrier is stored in footerBarrier, the sixth constructor argument.
            id = ViewIdRefs.bottomBarrier;
            Barrier footerBarrier = ViewBindings.findChildViewById(rootView, id);
            if (footerBarrier == null) {
                break missingId;
            }

            id = ViewIdRefs.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIdRefs.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIdRefs.newLineView;
            NewLineView newLineView = ViewBindings.findChildViewById(rootView, id);
            if (newLineView == null) {
                break missingId;
            }

            id = ViewIdRefs.quotedMessageView;
            OtherQuotedMessageView quotedMessageView = ViewBindings.findChildViewById(rootView, id);
            if (quotedMessageView == null) {
                break missingId;
            }

            // No lookup: the root is cast and reused, so a root that is not a ConstraintLayout
            // throws ClassCastException before the remaining ids are checked.
            ConstraintLayout innerLayout = (ConstraintLayout) rootView;

            id = ViewIdRefs.reactionList;
            EmojiReactionListView reactionList = ViewBindings.findChildViewById(rootView, id);
            if (reactionList == null) {
                break missingId;
            }

            id = ViewIdRefs.threadInfoView;
            ThreadInfoView threadInfoView = ViewBindings.findChildViewById(rootView, id);
            if (threadInfoView == null) {
                break missingId;
            }

            id = ViewIdRefs.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIdRefs.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ViewIdRefs.voiceMessageView;
            VoiceMessageView voiceMessageView = ViewBindings.findChildViewById(rootView, id);
            if (voiceMessageView == null) {
                break missingId;
            }

            // Arguments are matched by position; three Barriers and three ConstraintLayouts
            // besides the root share types, so swapping two of them still compiles but binds the
            // wrong views.
            return new VoiceMessageWithQuoteBinding((ConstraintLayout) rootView, topBarrier, bottomBarrier,
                quoteLayout, bodyLayout, footerBarrier, divider, iconView, newLineView, quotedMessageView,
                innerLayout, reactionList, threadInfoView, primaryText, secondaryText, voiceMessageView);
        }
        // getResourceName expands the missing id to its package:type/entry name and throws
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VoiceMessageWithQuoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return this layout's root instead of the parent, while a given
        // parent still supplies layout params; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(LayoutRefs.voiceMessageWithQuote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
