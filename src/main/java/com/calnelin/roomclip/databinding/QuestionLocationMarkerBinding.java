/*
 * Declares the binding for a location marker layout whose only public handle is its icon image
 * view; it has no bindable variables. The three-argument inflate passes the default binding
 * component to the four-argument one, which inflates question_location_marker and casts the result
 * to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class QuestionLocationMarkerBinding extends ViewDataBinding {
    /**
     * Final, so it is set once by the constructor.
     */
    public final ImageView icon;

    protected QuestionLocationMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * The value from getDefaultComponent is passed on.
     */
    public static QuestionLocationMarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionLocationMarkerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (QuestionLocationMarkerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.question_location_marker, root, attachToRoot, component);
    }
}
