/*
 * Holds the six views of the event photos screen as final fields: a recycler list, a button, a
 * loading layout, a swipe-refresh layout, and a no-photo container with its banner image. It
 * declares no variables and no inflate methods, so the binding itself writes nothing into these
 * views.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class EventPhotosActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentView;
    @NonNull
    public final Button fab;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final RoundedCornersImageView noPhotoBannerImageView;
    @NonNull
    public final LinearLayout noPhotoView;
    @NonNull
    public final RcSwipeRefreshLayout refreshLayout;
    /**
     * The subclass passes each view already cast; the parameters run alphabetically by field name,
     * not in the order of the bindings array (3, 6, 1, 5, 4, 2).
     */
    protected EventPhotosActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView contentView
        , android.widget.Button fab
        , com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView noPhotoBannerImageView
        , android.widget.LinearLayout noPhotoView
        , com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.fab = fab;
        this.loadingLayout = loadingLayout;
        this.noPhotoBannerImageView = noPhotoBannerImageView;
        this.noPhotoView = noPhotoView;
        this.refreshLayout = refreshLayout;
    }
}
