/*
 * Declares an article list item for a magazine tab. It holds a nested PR badge binding, an
 * eye-catch image view, a title text view and three bindable values: a title, a subtitle and an
 * item click listener. The badge is registered as a contained binding of this one. Setters are
 * abstract so the subclass can mark them dirty and schedule a rebind; getters return the stored
 * values, any of which may be null.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class HomeMagTabNormalArticleBinding extends ViewDataBinding {
    @NonNull
    public final BadgeMagArticleListPrBinding badgePr;
    @NonNull
    public final ImageLoadingView eyeCatch;
    @NonNull
    public final TextView titleView;
    protected String mTitle;
    protected String mSubTitle;
    protected View.OnClickListener mOnClickItem;

    protected HomeMagTabNormalArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, BadgeMagArticleListPrBinding badgePr, ImageLoadingView eyeCatch, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.badgePr = badgePr;
        setContainedBinding(this.badgePr);
        this.eyeCatch = eyeCatch;
        this.titleView = titleView;
    }
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setSubTitle(@Nullable String subTitle);

    @Nullable
    public String getSubTitle() {
        return mSubTitle;
    }
    public abstract void setOnClickItem(@Nullable View.OnClickListener onClickItem);

    @Nullable
    public View.OnClickListener getOnClickItem() {
        return mOnClickItem;
    }
}
