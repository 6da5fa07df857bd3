/*
 * Declares the binding for a news cell with a sender image, body text and an image on the right.
 * It carries three nullable variables: an elapsed-time text, a shop-page flag and a click listener
 * for the right image. Implementations store each value in its protected field and apply it during
 * binding; the getters here return the stored values.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class NewsViewRightImageBinding extends ViewDataBinding {
    protected String mElapsedTimeText;
    /**
     * This is a Boolean object, so null is a possible value, separate from false until it is
     * unboxed.
     */
    protected Boolean mIsShopPage;
    protected View.OnClickListener mOnClickRightImage;
    @NonNull
    public final TextView bodyTextView;
    @NonNull
    public final RelativeLayout cellRootView;
    @NonNull
    public final ImageLoadingView rightImage;
    @NonNull
    public final CycleImageLoadingView senderImageView;

    /**
     * Only four views are exposed as fields; the elapsed time exists here as a variable, not as a
     * view field.
     */
    protected NewsViewRightImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView bodyTextView, RelativeLayout cellRootView, ImageLoadingView rightImage, CycleImageLoadingView senderImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextView = bodyTextView;
        this.cellRootView = cellRootView;
        this.rightImage = rightImage;
        this.senderImageView = senderImageView;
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

    public abstract void setOnClickRightImage(@Nullable View.OnClickListener OnClickRightImage);

    @Nullable
    public View.OnClickListener getOnClickRightImage() {
        return mOnClickRightImage;
    }
}
