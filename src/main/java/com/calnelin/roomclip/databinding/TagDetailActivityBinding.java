/*
 * Declares the binding for the tag detail screen. It exposes the camera button, the loading and
 * swipe refresh layouts, the photo RecyclerView, the toolbar and a nested header binding. It also
 * holds three bindable values: a camera click listener, a title string and a TagDetailPageTracker.
 * The setters are abstract, and the getters return the protected fields that an implementing
 * subclass writes.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TagDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button cameraButton;
    @NonNull
    public final com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout;
    @NonNull
    public final com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout swipeRefreshView;
    /**
     * This is the binding of an included header layout rather than a view, so header views and
     * variables are reached through it.
     */
    @NonNull
    public final TagDetailHeaderBinding tagDetailHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagPhotoList;
    @NonNull
    public final com.calnelin.roomclip.views.RcSimpleToolbar toolBar;
    /**
     * Starts null and is returned by getOnClickCamera until a subclass setter stores a listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickCamera;
    @Bindable
    protected java.lang.String mTitle;
    /**
     * The tracker is held like any other bindable value, and its use is left to the layout's
     * binding expressions.
     */
    @Bindable
    protected com.calnelin.roomclip.generated.tracking.TagDetailPageTracker mTracker;
    protected TagDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cameraButton
        , com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout
        , com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout swipeRefreshView
        , com.calnelin.roomclip.databinding.TagDetailHeaderBinding tagDetailHeader
        , androidx.recyclerview.widget.RecyclerView tagPhotoList
        , com.calnelin.roomclip.views.RcSimpleToolbar toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraButton = cameraButton;
        this.loadingLayout = loadingLayout;
        this.swipeRefreshView = swipeRefreshView;
        this.tagDetailHeader = tagDetailHeader;
        this.tagPhotoList = tagPhotoList;
        this.toolBar = toolBar;
    }
    public abstract void setOnClickCamera(android.view.View.OnClickListener OnClickCamera);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClickCamera() {
        return mOnClickCamera;
    }
    /**
     * The getter is marked Nullable because mTitle stays null until this setter is called.
     */
    public abstract void setTitle(java.lang.String Title);

    @androidx.annotation.Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setTracker(com.calnelin.roomclip.generated.tracking.TagDetailPageTracker Tracker);

    @androidx.annotation.Nullable
    public com.calnelin.roomclip.generated.tracking.TagDetailPageTracker getTracker() {
        return mTracker;
    }
}
