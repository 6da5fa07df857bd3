/*
 * Abstract binding for the rc_border layout. It declares no views and no variables. Its inflate
 * methods pass R.layout.rc_border to ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class RcBorderBinding extends ViewDataBinding {

    protected RcBorderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static RcBorderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() first, in the same way as the other bindings.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.rc_border with an explicit binding component; the three-argument overload
     * above forwards here.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static RcBorderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (RcBorderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rc_border, root, attachToRoot, component);
    }

}
