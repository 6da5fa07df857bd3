/*
 * Abstract binding exposing a list, a loading layout, a text view and a swipe-refresh layout, plus
 * three variables: an edit-mode flag, an edit click listener and a title. Their values live in the
 * protected fields mIsEditMode, mOnClickEdit and mTitle, which the subclass setters write and its
 * binding pass reads. The getters only return those fields, so mIsEditMode starts false and
 * mOnClickEdit starts null.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class MyRoomItemListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final LoadingLayout loadingLayout;
    public final TextView noItemText;
    protected boolean mIsEditMode;
    public final RcSwipeRefreshLayout refreshLayout;

    public abstract void setIsEditMode(boolean editMode);

    public boolean getIsEditMode() {
        return mIsEditMode;
    }

    public abstract void setOnClickEdit(View.OnClickListener onClickListener);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickEdit() {
        return mOnClickEdit;
    }
    protected View.OnClickListener mOnClickEdit;

    public abstract void setTitle(String title);

    protected String mTitle;

    protected MyRoomItemListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, LoadingLayout loadingLayout, TextView textView, RcSwipeRefreshLayout rcSwipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.list = recyclerView;
        this.loadingLayout = loadingLayout;
        this.noItemText = textView;
        this.refreshLayout = rcSwipeRefreshLayout;
    }
}
