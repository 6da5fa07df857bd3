/*
 * Defines the binding for a banner cell. The cell holds two layout variants (containers D and E,
 * each with its image), a body text, a caption image and an elapsed-time label. Subclasses keep
 * the elapsed-time text and one banner click listener in the protected fields and apply them to
 * views. The public final fields expose the views so callers can work on them directly, for
 * example to choose which variant to show.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsViewBannerBinding extends ViewDataBinding {
    /**
     * Both variables may be null; each getter simply returns the last stored value.
     */
    protected String mElapsedTimeText;
    protected View.OnClickListener mOnClickBanner;
    @NonNull
    public final TextView bodyTextView;
    @NonNull
    public final ImageView captionImage;
    @NonNull
    public final RelativeLayout cellRootView;
    @NonNull
    public final FrameLayout containerTypeD;
    @NonNull
    public final FrameLayout containerTypeE;
    @NonNull
    public final TextView elapsedTimeView;
    @NonNull
    public final ImageView imageTypeD;
    @NonNull
    public final ImageView imageTypeE;

    protected NewsViewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView bodyTextView, ImageView captionImage, RelativeLayout cellRootView, FrameLayout containerTypeD, FrameLayout containerTypeE, TextView elapsedTimeView, ImageView imageTypeD, ImageView imageTypeE) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextView = bodyTextView;
        this.captionImage = captionImage;
        this.cellRootView = cellRootView;
        this.containerTypeD = containerTypeD;
        this.containerTypeE = containerTypeE;
        this.elapsedTimeView = elapsedTimeView;
        this.imageTypeD = imageTypeD;
        this.imageTypeE = imageTypeE;
    }

    /**
     * The implementation stores the value in mElapsedTimeText before requesting a rebind, which is
     * what getElapsedTimeText reads.
     */
    public abstract void setElapsedTimeText(@Nullable String elapsedTimeText);

    @Nullable
    public String getElapsedTimeText() {
        return mElapsedTimeText;
    }

    public abstract void setOnClickBanner(@Nullable View.OnClickListener OnClickBanner);

    @Nullable
    public View.OnClickListener getOnClickBanner() {
        return mOnClickBanner;
    }
}
