/*
 * Declares the folder list screen binding. It exposes the list, loading layout, swipe refresh
 * layout, root frame and toolbar as final fields set once by the subclass constructor. It also
 * holds editable and has-item flags behind getters and abstract setters.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class FolderListActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootFrame;
    @NonNull
    public final RcSimpleToolbar toolBar;
    // variables
    protected boolean mEditable;
    /**
     * Written only by the concrete subclass's setters; both getters return false until a value is
     * set.
     */
    protected boolean mHasItem;

    protected FolderListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RecyclerView list
        ,LoadingLayout loadingLayout
        ,com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout refreshLayout
        ,LinearLayout rootFrame
        ,RcSimpleToolbar toolBar
    ) {
        // The superclass is set up first, then the views are stored. Because the fields are final,
        // these view references never change for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
        this.rootFrame = rootFrame;
        this.toolBar = toolBar;
    }
    public abstract void setEditable(boolean Editable);

    public boolean getEditable() {
        return mEditable;
    }
    public abstract void setHasItem(boolean HasItem);

    public boolean getHasItem() {
        return mHasItem;
    }
}
