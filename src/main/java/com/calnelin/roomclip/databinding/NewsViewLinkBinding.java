/*
 * Declares the binding for a news cell with a sender image, body text, elapsed-time label and text
 * link button. It carries seven variables: two texts, three visibility flags, a click listener and
 * a NewsActionTracker. Implementations store each value in its protected field, mark it dirty and
 * apply it on the next binding pass. The getters here only read those fields back.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.app.social.internal.news.NewsActionTracker;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public abstract class NewsViewLinkBinding extends ViewDataBinding {
    protected String mElapsedTimeText;
    /**
     * These Boolean fields can be null; the binding pass unboxes them with safeUnbox, which turns
     * null into false.
     */
    protected Boolean mIsShopPage;
    protected String mLinkText;
    protected View.OnClickListener mOnClickLink;
    protected Boolean mShouldShowRectangleLink;
    protected Boolean mShouldShowTextLink;
    /**
     * The tracker wraps the link listener before either button gets it, so a change to the tracker
     * or to the listener rebuilds both buttons' listeners.
     */
    protected NewsActionTracker mTracker;
    @NonNull
    public final TextView bodyTextView;
    @NonNull
    public final RelativeLayout cellRootView;
    @NonNull
    public final TextView elapsedTimeView;
    @NonNull
    public final CycleImageLoadingView senderImageView;
    /**
     * Shown only when shouldShowTextLink is true; the button tied to shouldShowRectangleLink is a
     * separate, unnamed view in the implementation.
     */
    @NonNull
    public final Button textLinkButton;

    protected NewsViewLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView bodyTextView, RelativeLayout cellRootView, TextView elapsedTimeView, CycleImageLoadingView senderImageView, Button textLinkButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextView = bodyTextView;
        this.cellRootView = cellRootView;
        this.elapsedTimeView = elapsedTimeView;
        this.senderImageView = senderImageView;
        this.textLinkButton = textLinkButton;
    }

    public abstract void setElapsedTimeText(@Nullable String elapsedTimeText);

    @Nullable
    public String getElapsedTimeText() {
        return mElapsedTimeText;
    }

    public abstract void setIsShopPage(@Nullable Boolean isShopPage);

    @Nullable
    public Boolean getIsShopPage() {
        return mIsShopPage;
    }

    public abstract void setLinkText(@Nullable String linkText);

    @Nullable
    public String getLinkText() {
        return mLinkText;
    }

    public abstract void setOnClickLink(@Nullable View.OnClickListener OnClickLink);

    @Nullable
    public View.OnClickListener getOnClickLink() {
        return mOnClickLink;
    }

    public abstract void setShouldShowRectangleLink(@Nullable Boolean shouldShowRectangleLink);

    @Nullable
    public Boolean getShouldShowRectangleLink() {
        return mShouldShowRectangleLink;
    }

    public abstract void setShouldShowTextLink(@Nullable Boolean shouldShowTextLink);

    @Nullable
    public Boolean getShouldShowTextLink() {
        return mShouldShowTextLink;
    }

    public abstract void setTracker(@Nullable NewsActionTracker tracker);

    @Nullable
    public NewsActionTracker getTracker() {
        return mTracker;
    }
}
