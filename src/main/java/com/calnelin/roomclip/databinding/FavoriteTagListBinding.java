/*
 * Declares the binding for a layout holding a favorite tag RecyclerView and a LoadingLayout, plus
 * three variables: an edit-mode flag, an edit click listener and a FavoriteTagListPageTracker. The
 * getters return the stored fields. Because the setters are abstract, pushing these values into
 * the views is left to a subclass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.app.user.internal.mypage.FavoriteTagListPageTracker;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class FavoriteTagListBinding extends ViewDataBinding {

    // views
    public final RecyclerView favoriteTagList;
    public final LoadingLayout loadingLayout;
    // variables
    protected boolean mIsEditMode;
    protected View.OnClickListener mOnClickEdit;
    protected FavoriteTagListPageTracker mTracker;

    protected FavoriteTagListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView favoriteTagList
        , LoadingLayout loadingLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteTagList = favoriteTagList;
        this.loadingLayout = loadingLayout;
    }
    /**
     * mIsEditMode is a primitive boolean, so getIsEditMode returns false until it is set, while
     * the other two getters can return null.
     */
    public abstract void setIsEditMode(boolean isEditMode);

    public boolean getIsEditMode() {
        return mIsEditMode;
    }
    public abstract void setTracker(FavoriteTagListPageTracker tracker);

    @androidx.annotation.Nullable
    public FavoriteTagListPageTracker getTracker() {
        return mTracker;
    }
    public abstract void setOnClickEdit(View.OnClickListener onClickEdit);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickEdit() {
        return mOnClickEdit;
    }
}
