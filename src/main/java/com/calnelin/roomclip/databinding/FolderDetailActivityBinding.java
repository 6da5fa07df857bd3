/*
 * Declares the folder-detail screen binding. It gives public references to the loading layout,
 * list, swipe-refresh layout, subtitle text and toolbar. It also holds four variables: owner flag,
 * name, photo count and edit-button listener. Their setters are abstract, and their getters return
 * the stored value. The concrete binding fills the view fields once in its constructor and writes
 * the variable fields from its setters.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class FolderDetailActivityBinding extends ViewDataBinding {

    public final LoadingLayout loadingLayout;
    public final RecyclerView recyclerView;
    public final RcSwipeRefreshLayout refreshLayout;
    /**
     * The binding also writes this view, so text set on it directly is replaced the next time the
     * photo count is bound.
     */
    public final TextView subtitle;
    public final RcSimpleToolbar toolbar;
    protected boolean mIsMyFolder;
    protected String mName;
    /**
     * Reads 0 until setPhotoCount stores a value.
     */
    protected int mPhotoCount;
    protected View.OnClickListener mOnClickEditButton;

    protected FolderDetailActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView,
            RcSwipeRefreshLayout refreshLayout, TextView subtitle, RcSimpleToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    public abstract void setIsMyFolder(boolean isMyFolder);

    public boolean getIsMyFolder() {
        return mIsMyFolder;
    }


    public abstract void setName(String name);

    @androidx.annotation.Nullable
    public String getName() {
        return mName;
    }

    public abstract void setPhotoCount(int photoCount);

    public int getPhotoCount() {
        return mPhotoCount;
    }

    public abstract void setOnClickEditButton(View.OnClickListener onClickEditButton);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickEditButton() {
        return mOnClickEditButton;
    }
}
