/*
 * Declares the event card binding: the banner image view plus three variables, a title, a date and
 * a banner click listener, held in protected fields. Getters read those fields directly, while
 * setters are abstract so that the subclass stores the value and schedules a rebind. The inflate
 * methods build it from the event_awards_event layout, with the shorter one using
 * DataBindingUtil's default component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class EventAwardsEventBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RoundedCornersImageView bannerImageView;

    protected EventAwardsEventBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , RoundedCornersImageView bannerImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImageView = bannerImageView;
    }
    /**
     * An implementation has to write mDateText, since getDateText returns that field unchanged;
     * the same holds for the listener and the title below.
     */
    public abstract void setDateText(@Nullable String DateText);

    @Nullable
    public String getDateText() {
        return mDateText;
    }

    public abstract void setOnClickBannerImage(@Nullable View.OnClickListener OnClickBannerImage);

    @Nullable
    public View.OnClickListener getOnClickBannerImage() {
        return mOnClickBannerImage;
    }

    public abstract void setTitleText(@Nullable String TitleText);

    @Nullable
    public String getTitleText() {
        return mTitleText;
    }

    @NonNull
    public static EventAwardsEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventAwardsEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast throws ClassCastException if the layout yields a binding of any other class.
        return (EventAwardsEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_awards_event, root, attachToRoot, bindingComponent);
    }

    /**
     * Written by the subclass setters; null until a setter has run.
     */
    protected String mDateText;

    protected View.OnClickListener mOnClickBannerImage;

    protected String mTitleText;
}
