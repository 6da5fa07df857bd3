/*
 * Declares the binding API for the shops button layout: a click listener held in a protected
 * field, read by the nullable getter and written by the abstract setOnClick that a subclass
 * implements. The inflate methods inflate R.layout.item_detail_shops_button through
 * ViewDataBinding and cast the result to this type; the three-argument form supplies
 * DataBindingUtil's default component, and the four-argument form is deprecated.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemDetailShopsButtonBinding extends ViewDataBinding {
    /**
     * Null until setOnClick runs, so getOnClick may return null.
     */
    protected View.OnClickListener mOnClick;

    protected ItemDetailShopsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOnClick(android.view.View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public static ItemDetailShopsButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailShopsButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemDetailShopsButtonBinding)inflateInternal(inflater, R.layout.item_detail_shops_button, root, attachToRoot, bindingComponent);
    }
}
