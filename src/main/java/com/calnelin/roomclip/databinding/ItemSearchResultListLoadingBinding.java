/*
 * Declares the binding type for the loading row of the search result list. It exposes that row's
 * single LoadingLayout as a public field and inflates the layout through the data binding library.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ItemSearchResultListLoadingBinding extends ViewDataBinding {
    public final LoadingLayout loadingLayout;

    protected ItemSearchResultListLoadingBinding(Object bindingComponent, View root, int localFieldCount
            , LoadingLayout loadingLayout
) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
    }
    /**
     * This overload fills in the library's default binding component and then delegates to the
     * four-argument overload.
     */
    public static ItemSearchResultListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchResultListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_search_result_list_loading into root and returns the
        // binding cast to this type. attachToRoot decides whether the new view is added to root.
        return androidx.databinding.ViewDataBinding.<ItemSearchResultListLoadingBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_search_result_list_loading, root, attachToRoot, component);
    }
}
