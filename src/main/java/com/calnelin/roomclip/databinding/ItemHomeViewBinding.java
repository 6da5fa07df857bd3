/*
 * Exposes the views of a list screen to callers: a loading layout, a swipe-refresh container, a
 * RecyclerView, and the binding of an included search box layout. The static inflate methods
 * inflate the item_home_view layout and return this binding. The subclass fills the fields from
 * the views it finds in the inflated layout.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeViewBinding extends ViewDataBinding {
    @NonNull
    public final com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This field holds the included search box's own binding, not a text view. Its views and
     * variables are reached through that binding.
     */
    @NonNull
    public final com.calnelin.roomclip.databinding.SearchBoxBinding searchEditText;
    @NonNull
    public final com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout swipeRefreshLayout;
    protected ItemHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.calnelin.roomclip.databinding.SearchBoxBinding searchEditText
        , com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout swipeRefreshLayout
        ) {
        // The base class receives the local field count, which the subclass sets to 1 for the one
        // included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    @NonNull
    public static ItemHomeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate using the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item_home_view layout into root, attaching only when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.<ItemHomeViewBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_home_view, root, attachToRoot, component);
    }
}
