/*
 * Declares the binding for the event_top_event layout: a banner image view and a date text view,
 * plus two variables, a Spannable for the date and a click listener for the card. The getters
 * return the stored fields. EventTopEventBindingImpl implements the abstract setters, which also
 * schedule the view update.
 */
package com.calnelin.roomclip.databinding;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class EventTopEventBinding extends ViewDataBinding {

    // views
    public final RoundedCornersImageView bannerImageView;
    public final TextView dateTextView;
    // variables
    protected Spannable mDateTextSpannable;
    protected View.OnClickListener mOnClickCard;

    protected EventTopEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedCornersImageView bannerImageView
        , TextView dateTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImageView = bannerImageView;
        this.dateTextView = dateTextView;
    }
    /**
     * Storing the field alone would not refresh the view, which is why the implementation also
     * marks a dirty bit and requests a rebind.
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
    public static EventTopEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventTopEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the binding that inflateInternal builds for event_top_event; the three-argument
        // overload passes the default component.
        return ((EventTopEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_top_event, root, attachToRoot, component));
    }
}
