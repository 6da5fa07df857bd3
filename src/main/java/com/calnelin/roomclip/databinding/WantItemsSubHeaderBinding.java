/*
 * Base type for the sub-header layout's binding. It keeps the title in a protected field that a
 * concrete subclass writes through setTitle. Its static inflate methods inflate
 * R.layout.want_items_sub_header and return that layout's binding.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class WantItemsSubHeaderBinding extends ViewDataBinding {

    protected String mTitle;

    protected WantItemsSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static WantItemsSubHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WantItemsSubHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding that inflateInternal creates for this layout is a
        // WantItemsSubHeaderBinding.
        return (WantItemsSubHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.want_items_sub_header, root, attachToRoot, bindingComponent);
    }

    public abstract void setTitle(String Title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

}
