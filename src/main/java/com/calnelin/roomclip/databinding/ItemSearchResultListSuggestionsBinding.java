/*
 * Declares the binding type for the suggestions block of the search result list. The block has two
 * variables, a title and a "see more" listener, held in protected fields for the implementation,
 * plus a public RecyclerView. The binding never gives the RecyclerView an adapter or items, so
 * whoever holds the binding must fill the list.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchResultListSuggestionsBinding extends ViewDataBinding {
    protected String mTitle;
    protected android.view.View.OnClickListener mOnClickSeeMore;
    /**
     * The recycler view is captured by id alone and no expression writes to it.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ItemSearchResultListSuggestionsBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * The implementation stores the title and schedules a rebind that pushes it into the
     * sub-header.
     */
    public abstract void setTitle(String title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * The implementation stores the listener. That listener's nullness also decides whether the
     * button is shown.
     */
    public abstract void setOnClickSeeMore(android.view.View.OnClickListener onClickSeeMore);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClickSeeMore() {
        return mOnClickSeeMore;
    }
    public static ItemSearchResultListSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchResultListSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_search_result_list_suggestions and returns the binding
        // cast to this type.
        return androidx.databinding.ViewDataBinding.<ItemSearchResultListSuggestionsBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_search_result_list_suggestions, root, attachToRoot, component);
    }
}
