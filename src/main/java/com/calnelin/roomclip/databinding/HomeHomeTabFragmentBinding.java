/*
 * Holds the loading layout, recycler view and swipe-refresh view of a home-tab fragment layout; it
 * declares no bindable variables, so a subclass only has to supply the three views.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class HomeHomeTabFragmentBinding extends ViewDataBinding {

    public final LoadingLayout loadingLayout;

    public final RecyclerView recyclerView;

    public final RcSwipeRefreshLayout swipeRefreshView;

    /**
     * The views arrive already located by the subclass and stay fixed for the binding's lifetime.
     */
    protected HomeHomeTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingLayout loadingLayout, RecyclerView recyclerView,
        RcSwipeRefreshLayout swipeRefreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshView = swipeRefreshView;
    }
}
