/*
 * Holds the three views of the awards screen layout: a swipe-refresh container, a loading layout
 * and a recycler view for the content. The constructor only stores the views passed up by the
 * subclass; the class declares no variables and no inflate helpers.
 */
package com.calnelin.roomclip.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class EventAwardsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView contentView;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final RcSwipeRefreshLayout refreshLayout;

    protected EventAwardsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , RecyclerView contentView
        , LoadingLayout loadingLayout
        , RcSwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
    }
}
