/*
 * Declares a row binding that exposes two nested award bindings and inflates the
 * event_awards_awards_row layout. The two static inflate methods differ only in the binding
 * component; the shorter one passes DataBindingUtil's default component. The inflated result is
 * cast to this abstract type, so that layout has to produce a subclass such as
 * EventAwardsAwardsRowBindingImpl.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class EventAwardsAwardsRowBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both fields are final and set once in the constructor; they hold the bindings of the two
     * included award layouts.
     */
    @NonNull
    public final com.calnelin.roomclip.databinding.EventAwardsAwardBinding awardView1;
    @NonNull
    public final com.calnelin.roomclip.databinding.EventAwardsAwardBinding awardView2;

    protected EventAwardsAwardsRowBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.calnelin.roomclip.databinding.EventAwardsAwardBinding awardView1
        , com.calnelin.roomclip.databinding.EventAwardsAwardBinding awardView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awardView1 = awardView1;
        this.awardView2 = awardView2;
    }
    @NonNull
    public static com.calnelin.roomclip.databinding.EventAwardsAwardsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.calnelin.roomclip.databinding.EventAwardsAwardsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast throws ClassCastException if the layout yields a binding of any other class.
        return (EventAwardsAwardsRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_awards_awards_row, root, attachToRoot, bindingComponent);
    }
}
