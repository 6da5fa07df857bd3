/*
 * Declares the view handles and the message input for a user list layout: a loading layout, a
 * message text view and a recycler view, all set once by the subclass constructor. The subclass
 * setter stores the message in mNoUserMessage, and the getter reads that field back.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class UserListViewBinding extends ViewDataBinding {
    public final LoadingLayout loadingLayout;
    public final TextView noContentsMessage;
    public final RecyclerView recyclerView;
    /**
     * Null until a message is set; the subclass uses null versus non-null to choose whether the
     * message or the list is visible.
     */
    protected String mNoUserMessage;

    protected UserListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingLayout loadingLayout, TextView noContentsMessage, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.noContentsMessage = noContentsMessage;
        this.recyclerView = recyclerView;
    }

    public abstract void setNoUserMessage(String noUserMessage);

    @androidx.annotation.Nullable
    public String getNoUserMessage() {
        return mNoUserMessage;
    }
}
