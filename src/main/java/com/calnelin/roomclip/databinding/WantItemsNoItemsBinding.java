/*
 * Binds the want_items_no_items layout without exposing any view handles; its only input is an
 * onClickSearch listener, which the subclass setter stores and the getter returns, null until set.
 * The inflate methods build it from that layout, with the default binding component or with one
 * passed to the deprecated form, and cast the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class WantItemsNoItemsBinding extends ViewDataBinding {
    protected View.OnClickListener mOnClickSearch;

    public abstract void setOnClickSearch(View.OnClickListener onClickSearch);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickSearch() {
        return mOnClickSearch;
    }

    protected WantItemsNoItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static WantItemsNoItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WantItemsNoItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (WantItemsNoItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.want_items_no_items, root, attachToRoot, component);
    }
}
