/*
 * Declares the binding type for the shop pages tab screen. It holds three views, a loading layout,
 * a swipe refresh layout and a recycler view, as public final fields set once by the constructor.
 * It declares no variables, so callers use it only to reach these views.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class HomeShopPagesTabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RcSwipeRefreshLayout swipeRefreshView;

    protected HomeShopPagesTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingLayout loadingLayout, RecyclerView recyclerView, RcSwipeRefreshLayout swipeRefreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshView = swipeRefreshView;
    }

}
