/*
 * Abstract binding for a selection list screen with a loading layout, a swipe-refresh layout and a
 * RecyclerView. It has one String variable, a title, which the subclass setter stores and getTitle
 * returns.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class RcsSelectionItemsActivityBinding extends ViewDataBinding {

    public final LoadingLayout loadingLayout;
    public final RecyclerView recyclerView;
    public final RcSwipeRefreshLayout refreshLayout;
    /**
     * Written only by setTitle in the subclass, which pushes it to the toolbar on the next bind.
     */
    protected String mTitle;

    protected RcsSelectionItemsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingLayout loadingLayout, RecyclerView recyclerView, RcSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitle(@androidx.annotation.Nullable String title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

}
