/*
 * Binds an inflated layout whose root is a ConstraintLayout and exposes seventeen public view
 * fields alongside the root. inflate loads the layout detached, adds it to the parent only on
 * request and passes the root to bind. bind fetches each view by id under the root, in declaration
 * order, while the root itself fills both the private root and bodyLayout. A view that cannot be
 * found stops the lookups and is reported by resource name in a NullPointerException, so a binding
 * is built only when every required view exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;
import com.sendbird.uikit.widgets.FeedbackView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class MessageWithQuoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Barrier is a ConstraintLayout helper view; it is looked up by id like any other child and
     * must be present for bind to succeed.
     */
    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final ConstraintLayout quoteLayout;

    @NonNull
    public final Barrier bottomBarrier;

    /**
     * Typed as a plain View, as is separatorView, so a view of any class with the matching id
     * satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FeedbackView feedbackView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final NewLineView newLineView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final FrameLayout quoteFrame;

    @NonNull
    public final OtherQuotedMessageView quotedMessageView;

    /**
     * Same object as the root, filled by a cast in bind rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final EmojiReactionListView reactionList;

    /**
     * Holds the ViewStub found at bind time. A ViewStub removes itself from its parent once
     * inflated, so binding a tree whose stub was already inflated will not find it under
     * ViewIdRefs.viewStub unless the inflated view carries that id.
     */
    @NonNull
    public final ViewStub stub;

    @NonNull
    public final ThreadInfoView threadInfoView;

    @NonNull
    public final AutoLinkTextView autoLinkText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private MessageWithQuoteBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull Barrier topBarrier,
        @NonNull ConstraintLayout quoteLayout,
        @NonNull Barrier bottomBarrier,
        @NonNull View divider,
        @NonNull FeedbackView feedbackView,
        @NonNull ImageView iconView,
        @NonNull NewLineView newLineView,
        @NonNull View separatorView,
        @NonNull FrameLayout quoteFrame,
        @NonNull OtherQuotedMessageView quotedMessageView,
        @NonNull ConstraintLayout bodyLayout,
        @NonNull EmojiReactionListView reactionList,
        @NonNull ViewStub stub,
        @NonNull ThreadInfoView threadInfoView,
        @NonNull AutoLinkTextView autoLinkText,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText
    ) {
        this.rootLayout = rootLayout;
        this.topBarrier = topBarrier;
        this.quoteLayout = quoteLayout;
        this.bottomBarrier = bottomBarrier;
        this.divider = divider;
        this.feedbackView = feedbackView;
        this.iconView = iconView;
        this.newLineView = newLineView;
        this.separatorView = separatorView;
        this.quoteFrame = quoteFrame;
        this.quotedMessageView = quotedMessageView;
        this.bodyLayout = bodyLayout;
        this.reactionList = reactionList;
        this.stub = stub;
        this.threadInfoView = threadInfoView;
        this.autoLinkText = autoLinkText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MessageWithQuoteBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so the error path knows which one failed. Example: if
        // every view through newLineView is found but separatorView is not, id holds
        // ViewIdRefs.separatorView at the break and that name goes into the message.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below; the constructor is
        // reached only after all sixteen lookups succeed.
        missingId: {
            id = ViewIdRefs.topBarrier;
            // The generic return of findChildViewById is assigned straight to the declared type,
            // so a view with this id but another class throws ClassCastException here rather than
            // counting as missing.
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = ViewIdRefs.quoteLayout;
            ConstraintLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (quoteLayout == null) {
                break missingId;
            }

            id = ViewIdRefs.bottomBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = ViewIdRefs.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIdRefs.feedbackView;
            FeedbackView feedbackView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackView == null) {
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

            id = ViewIdRefs.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ViewIdRefs.quoteFrame;
            FrameLayout quoteFrame = ViewBindings.findChildViewById(rootView, id);
            if (quoteFrame == null) {
                break missingId;
            }

            id = ViewIdRefs.quotedMessageView;
            OtherQuotedMessageView quotedMessageView = ViewBindings.findChildViewById(rootView, id);
            if (quotedMessageView == null) {
                break missingId;
            }

            // No lookup: the root is cast and reused, so a root that is not a ConstraintLayout
            // throws ClassCastException before the remaining ids are checked.
            ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

            id = ViewIdRefs.reactionList;
            EmojiReactionListView reactionList = ViewBindings.findChildViewById(rootView, id);
            if (reactionList == null) {
                break missingId;
            }

            id = ViewIdRefs.viewStub;
            ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = ViewIdRefs.threadInfoView;
            ThreadInfoView threadInfoView = ViewBindings.findChildViewById(rootView, id);
            if (threadInfoView == null) {
                break missingId;
            }

            id = ViewIdRefs.autoLinkText;
            AutoLinkTextView autoLinkText = ViewBindings.findChildViewById(rootView, id);
            if (autoLinkText == null) {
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

            // Arguments are matched by position and several share a type, such as the two Barriers
            // and the two ConstraintLayouts besides the root, so swapping them still compiles but
            // binds the wrong views.
            return new MessageWithQuoteBinding((ConstraintLayout) rootView, topBarrier, quoteLayout,
                bottomBarrier, divider, feedbackView, iconView, newLineView, separatorView, quoteFrame,
                quotedMessageView, bodyLayout, reactionList, stub, threadInfoView, autoLinkText, primaryText,
                secondaryText);
        }
        // getResourceName gives the full package:type/entry name of the missing id and itself
        // throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MessageWithQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return this layout's root instead of the parent, while a given
        // parent still supplies layout params; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(LayoutRefs.messageWithQuote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
