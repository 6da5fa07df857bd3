/*
 * Exposes a gift row layout's description TextView and rounded image view as fields and holds a
 * title and a Spannable description whose setters are left abstract. Its static inflate methods
 * build the event_detail_gift_row layout and return the binding as this type.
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

public abstract class EventDetailGiftRowBinding extends ViewDataBinding {

    protected String mTitle;
    protected Spannable mDescription;
    public final TextView descriptionTextView;
    public final RoundedCornersImageView giftImageView;


    protected EventDetailGiftRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionTextView, RoundedCornersImageView giftImageView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.descriptionTextView = descriptionTextView;
        this.giftImageView = giftImageView;
    }
    public abstract void setTitle(String Title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setDescription(Spannable Description);

    @androidx.annotation.Nullable
    public Spannable getDescription() {
        return mDescription;
    }

    /**
     * Overload for callers without a custom binding component. It delegates to the deprecated
     * overload below, so both paths inflate the same layout.
     */
    public static EventDetailGiftRowBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // The default component is passed on to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal to this type, which relies on event_detail_gift_row
     * producing a binding of this class. attachToRoot decides whether the inflated view is added
     * to root.
     */
    @Deprecated
    public static EventDetailGiftRowBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (EventDetailGiftRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_gift_row, root, attachToRoot, bindingComponent);
    }

}
