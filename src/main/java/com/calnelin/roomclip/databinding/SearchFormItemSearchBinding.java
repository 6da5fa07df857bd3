/*
 * Declares one bindable click listener, mOnClickCategories, with an abstract setter and a getter,
 * plus static inflate methods for the search_form_item_search layout; no views are exposed as
 * fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFormItemSearchBinding extends ViewDataBinding {
    /**
     * Stored by the subclass setter; the getter returns it as last set, or null before any set.
     */
    @Bindable
    protected View.OnClickListener mOnClickCategories;
    /**
     * No views are passed, because this binding exposes only the listener variable.
     */
    protected SearchFormItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOnClickCategories(@Nullable View.OnClickListener OnClickCategories);

    @Nullable
    public View.OnClickListener getOnClickCategories() {
        return mOnClickCategories;
    }

    /**
     * The default component is passed on as the component.
     */
    public static SearchFormItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchFormItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates search_form_item_search and casts the binding created for it; the cast fails if
        // the layout maps to another binding type.
        return (SearchFormItemSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater
            , com.calnelin.roomclip.R.layout.search_form_item_search
            , root
            , attachToRoot
            , component
            );
    }
}
