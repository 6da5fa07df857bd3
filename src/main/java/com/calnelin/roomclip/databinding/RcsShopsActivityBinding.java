/*
 * Holds five views (loading layout, list, swipe-refresh layout, root LinearLayout and toolbar) as
 * public final fields, set once by a subclass constructor that has already located them; it
 * declares no bindable variables.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class RcsShopsActivityBinding extends ViewDataBinding {
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RcSwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootFrame;
    @NonNull
    public final RcSimpleToolbar toolBar;
    protected RcsShopsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingLayout loadingLayout
        , RecyclerView recyclerView
        , RcSwipeRefreshLayout refreshLayout
        , LinearLayout rootFrame
        , RcSimpleToolbar toolBar
    ) {
        // _localFieldCount tells the base class how many observable fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootFrame = rootFrame;
        this.toolBar = toolBar;
    }
}
