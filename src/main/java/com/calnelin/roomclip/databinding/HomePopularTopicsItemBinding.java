/*
 * Declares the typed handle for one popular-topic tile: the rounded image view plus four bindable
 * values (title, visibility, click listener and tracker). The setters are abstract so the concrete
 * binding can record which value changed and schedule a rebind. Each getter returns its protected
 * field, which stays null or false until a setter assigns it.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calnelin.roomclip.app.social.internal.home.home.PopularTopicsSectionActionTracker;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class HomePopularTopicsItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedCornersImageView image;

    /**
     * Holds the last title stored by the concrete setter; the bind pass reads this field.
     */
    protected String mTitle;

    protected boolean mVisible;

    protected View.OnClickListener mOnClick;

    protected PopularTopicsSectionActionTracker mTracker;

    protected HomePopularTopicsItemBinding(final DataBindingComponent bindingComponent, final View _root,
                                           final int localFieldCount, final RoundedCornersImageView image) {
        super(bindingComponent, _root, localFieldCount);
        this.image = image;
    }

    /**
     * The implementation stores the value in mTitle before requesting a rebind, since both
     * getTitle and the bind pass read that field.
     */
    public abstract void setTitle(@Nullable final String title);

    @Nullable
    public final String getTitle() {
        return mTitle;
    }

    public abstract void setVisible(final boolean visible);

    @androidx.annotation.Nullable
    public final boolean getVisible() {
        return mVisible;
    }

    public abstract void setOnClick(
            @Nullable final View.OnClickListener onClick);

    @Nullable
    public final View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setTracker(
            @Nullable final PopularTopicsSectionActionTracker tracker);

    @Nullable
    public final PopularTopicsSectionActionTracker getTracker() {
        return mTracker;
    }
}
