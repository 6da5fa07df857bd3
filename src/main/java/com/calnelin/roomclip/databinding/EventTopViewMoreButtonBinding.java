/*
 * Declares the binding for the event_top_view_more_button layout, which exposes no views and
 * carries one variable, a click listener. The getter returns the stored listener, which is null
 * until set. The abstract setter lets EventTopViewMoreButtonBindingImpl also apply the listener to
 * its button. The inflate overloads pass the layout to inflateInternal and cast the result.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class EventTopViewMoreButtonBinding extends ViewDataBinding {

    // variables
    protected View.OnClickListener mOnClickListener;

    protected EventTopViewMoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * This belongs to the binding, not to a View; it only records the listener for a later pass.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public static EventTopViewMoreButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventTopViewMoreButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((EventTopViewMoreButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_top_view_more_button, root, attachToRoot, component));
    }
}
