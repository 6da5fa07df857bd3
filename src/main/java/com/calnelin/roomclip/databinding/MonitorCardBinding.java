/*
 * Declares the abstract binding for the monitor_card layout. It keeps a reference to the card's
 * image view, plus the title, subtitle and click listener meant for the card's other views.
 * Callers get an instance from inflate, which passes the layout to DataBindingUtil and casts the
 * result. The setters are abstract, so a subclass decides how a new value reaches the views; the
 * getters here only return the last value stored.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class MonitorCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    /**
     * Each of these fields stays null until a subclass setter assigns it, so the getters below
     * return null for a card that was never given a value.
     */
    protected String mTitle;

    protected String mSubtitle;

    protected View.OnClickListener mOnClick;

    protected MonitorCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView image
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setSubtitle(@Nullable String Subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @NonNull
    public static MonitorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static MonitorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MonitorCardBinding)DataBindingUtil.inflate(inflater, R.layout.monitor_card, root, attachToRoot, bindingComponent);
    }

}
