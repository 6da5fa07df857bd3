/*
 * Exposes the views of a block-user list screen as public final fields: a loading layout, an
 * empty-state message and a RecyclerView. It also holds a nullable needsShowNoDataMessage flag.
 * The constructor only stores the views that the subclass found in the layout. The subclass
 * implements the setter to store the flag and switch between the message and the list.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BlockUserListActivityBinding extends ViewDataBinding {
    public final com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout;
    public final android.widget.TextView noContentsMessage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected Boolean mNeedsShowNoDataMessage;

    protected BlockUserListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout, android.widget.TextView noContentsMessage
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.noContentsMessage = noContentsMessage;
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations store the flag and update the visibility of noContentsMessage and
     * recyclerView.
     */
    public abstract void setNeedsShowNoDataMessage(Boolean needsShowNoDataMessage);

    @androidx.annotation.Nullable
    public Boolean getNeedsShowNoDataMessage() {
        return mNeedsShowNoDataMessage;
    }
}
