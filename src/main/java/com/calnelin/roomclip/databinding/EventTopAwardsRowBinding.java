/*
 * Declares the row binding for the event_top_awards_row layout and exposes its two nested award
 * bindings, awardView1 and awardView2, for callers to fill. Both inflate overloads hand the layout
 * to ViewDataBinding.inflateInternal, and the three-argument form supplies DataBindingUtil's
 * default component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class EventTopAwardsRowBinding extends ViewDataBinding {

    // views
    public final EventTopAwardBinding awardView1;
    public final EventTopAwardBinding awardView2;

    /**
     * The nested bindings come from the subclass constructor, and the local field count passes
     * straight to ViewDataBinding.
     */
    protected EventTopAwardsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EventTopAwardBinding awardView1
        , EventTopAwardBinding awardView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awardView1 = awardView1;
        this.awardView2 = awardView2;
    }
    public static EventTopAwardsRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventTopAwardsRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((EventTopAwardsRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_top_awards_row, root, attachToRoot, component));
    }
}
