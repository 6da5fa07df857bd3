/*
 * Declares the binding type for the message row of the search result list. It exposes no views and
 * no variables, only inflation of item_search_result_list_message.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchResultListMessageBinding extends ViewDataBinding {
    protected ItemSearchResultListMessageBinding(Object bindingComponent, View root, int localFieldCount
) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * This overload fills in the library's default binding component and delegates to the
     * four-argument overload.
     */
    public static ItemSearchResultListMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchResultListMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ItemSearchResultListMessageBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_search_result_list_message, root, attachToRoot, component);
    }
}
