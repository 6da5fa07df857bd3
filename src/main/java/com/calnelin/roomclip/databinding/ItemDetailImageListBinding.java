/*
 * Declares the binding for a block of nine image views under a sub-header, with five bound
 * variables: a border colour, a count, a more-click listener, a show-more flag and a visibility
 * flag. The constructor only stores the views it is given. The abstract setters are left to an
 * implementation, and the final getters return the protected fields those setters fill. No inflate
 * method is offered here, so instances come from elsewhere.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnelin.roomclip.common.design.SubHeaderView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class ItemDetailImageListBinding extends ViewDataBinding {

    /**
     * The nine images are separate named fields with no indexed access, so a caller that loops
     * over them must list each field itself.
     */
    @NonNull
    public final ImageLoadingView itemDetailImage1;
    @NonNull
    public final ImageLoadingView itemDetailImage2;
    @NonNull
    public final ImageLoadingView itemDetailImage3;
    @NonNull
    public final ImageLoadingView itemDetailImage4;
    @NonNull
    public final ImageLoadingView itemDetailImage5;
    @NonNull
    public final ImageLoadingView itemDetailImage6;
    @NonNull
    public final ImageLoadingView itemDetailImage7;
    @NonNull
    public final ImageLoadingView itemDetailImage8;
    @NonNull
    public final ImageLoadingView itemDetailImage9;
    @NonNull
    public final SubHeaderView subHeader;
    /**
     * The primitive fields start at 0 or false until their setters run, unlike boxed variables,
     * which start null.
     */
    protected int mBorderColor;
    protected int mCount;
    protected View.OnClickListener mOnClickMore;
    protected boolean mShowMore;
    protected boolean mVisible;

    protected ItemDetailImageListBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final ImageLoadingView itemDetailImage1, final ImageLoadingView itemDetailImage2, final ImageLoadingView itemDetailImage3, final ImageLoadingView itemDetailImage4, final ImageLoadingView itemDetailImage5, final ImageLoadingView itemDetailImage6, final ImageLoadingView itemDetailImage7, final ImageLoadingView itemDetailImage8, final ImageLoadingView itemDetailImage9, final SubHeaderView subHeader) {
        super(bindingComponent, root, localFieldCount);
        this.itemDetailImage1 = itemDetailImage1;
        this.itemDetailImage2 = itemDetailImage2;
        this.itemDetailImage3 = itemDetailImage3;
        this.itemDetailImage4 = itemDetailImage4;
        this.itemDetailImage5 = itemDetailImage5;
        this.itemDetailImage6 = itemDetailImage6;
        this.itemDetailImage7 = itemDetailImage7;
        this.itemDetailImage8 = itemDetailImage8;
        this.itemDetailImage9 = itemDetailImage9;
        this.subHeader = subHeader;
    }

    public abstract void setBorderColor(final int BorderColor);

    public abstract void setCount(final int Count);

    @androidx.annotation.Nullable
    public final int getCount() {
        return mCount;
    }

    public abstract void setOnClickMore(@Nullable final android.view.View.OnClickListener OnClickMore);

    @Nullable
    public final android.view.View.OnClickListener getOnClickMore() {
        return mOnClickMore;
    }

    public abstract void setShowMore(final boolean ShowMore);

    @androidx.annotation.Nullable
    public final boolean getShowMore() {
        return mShowMore;
    }

    public abstract void setVisible(final boolean Visible);

    @androidx.annotation.Nullable
    public final boolean getVisible() {
        return mVisible;
    }
}
