/*
 * Holds the three views of the WantItems activity layout, a loading layout, a recycler view and a
 * swipe-refresh layout, which the subclass constructor passes in once. No bound inputs exist, so
 * callers use these handles directly.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class WantItemsActivityBinding extends ViewDataBinding {
    public final LoadingLayout loadingLayout;
    public final RecyclerView recyclerView;
    public final RcSwipeRefreshLayout refreshLayout;

    protected WantItemsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView, RcSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
