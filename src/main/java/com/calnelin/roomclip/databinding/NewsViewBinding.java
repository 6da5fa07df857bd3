/*
 * Holds the views of a news screen layout: an included filtering layout exposed as its own
 * binding, a loading layout, a swipe-refresh layout and a recycler view. It declares no bindable
 * variables; the subclass fills these final fields from the mapped view array.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class NewsViewBinding extends ViewDataBinding {
    /**
     * This is a nested binding rather than a plain view, so the included layout's own variables
     * and bound views are reached through it.
     */
    @NonNull
    public final NewsFilteringViewBinding filteringView;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RcSwipeRefreshLayout swipeRefreshView;

    protected NewsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              NewsFilteringViewBinding filteringView, LoadingLayout loadingLayout, RecyclerView recyclerView, RcSwipeRefreshLayout swipeRefreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filteringView = filteringView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshView = swipeRefreshView;
    }
}
