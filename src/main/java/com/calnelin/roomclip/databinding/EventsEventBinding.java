/*
 * Declares the binding for the events_event layout: a badge image, a banner image and a date text
 * view, plus a date Spannable and a card click listener as variables. The getters read the stored
 * fields, which are null until set. EventsEventBindingImpl implements the abstract setters and
 * also refreshes the views. inflate resolves the layout through inflateInternal and casts the
 * result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class EventsEventBinding extends ViewDataBinding {

    // views
    public final ImageView badgeImageView;
    public final RoundedCornersImageView bannerImageView;
    public final TextView dateTextView;
    // variables
    protected Spannable mDateTextSpannable;
    protected View.OnClickListener mOnClickCard;

    protected EventsEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView badgeImageView
        , RoundedCornersImageView bannerImageView
        , TextView dateTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImageView = badgeImageView;
        this.bannerImageView = bannerImageView;
        this.dateTextView = dateTextView;
    }
    /**
     * The setter is abstract so that setting the date can also mark it dirty and schedule a
     * rebind.
     */
    public abstract void setDateTextSpannable(Spannable dateTextSpannable);

    @androidx.annotation.Nullable
    public Spannable getDateTextSpannable() {
        return mDateTextSpannable;
    }
    public abstract void setOnClickCard(View.OnClickListener onClickCard);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickCard() {
        return mOnClickCard;
    }
    public static EventsEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventsEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails unless inflateInternal builds an EventsEventBinding for events_event.
        return ((EventsEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.events_event, root, attachToRoot, component));
    }
}
