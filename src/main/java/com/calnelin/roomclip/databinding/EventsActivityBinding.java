/*
 * Exposes the three views of a layout holding a RecyclerView content list, a LoadingLayout and an
 * RcSwipeRefreshLayout, for callers to use directly. It declares no variables and no inflate
 * method, so every interaction goes through these fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class EventsActivityBinding extends ViewDataBinding {

    // views
    public final RecyclerView contentView;
    public final LoadingLayout loadingLayout;
    public final RcSwipeRefreshLayout refreshLayout;

    /**
     * The subclass constructor passes the views in, and the local field count goes to
     * ViewDataBinding.
     */
    protected EventsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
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
