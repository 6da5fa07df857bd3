/*
 * Declares the binding type for a list item that shows one text value. It holds the value in a
 * nullable field, leaves the setter to a subclass, and has static inflate methods. These inflate
 * layout home_monitors_tab_list_item_no_monitor through ViewDataBinding and cast the result to
 * this type.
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

public abstract class HomeMonitorsTabListItemNoMonitorBinding extends ViewDataBinding {

    /**
     * Holds whatever the subclass setter last stored; getText returns null until setText has run.
     */
    protected String mText;

    protected HomeMonitorsTabListItemNoMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static HomeMonitorsTabListItemNoMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, using the default data binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeMonitorsTabListItemNoMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only succeeds if the binding created for this layout is a subtype of this
        // class; otherwise it throws ClassCastException.
        return (HomeMonitorsTabListItemNoMonitorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_monitors_tab_list_item_no_monitor, root, attachToRoot, component);
    }
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

}
