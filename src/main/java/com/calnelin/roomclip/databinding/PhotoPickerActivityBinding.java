/*
 * Base binding type for the photo picker screen. It exposes the inflated layout's loading view,
 * list, swipe-refresh container and spinner, plus the nested permission-request binding, as final
 * fields. It also holds the permission flag that the implementation turns into the panel's
 * visibility.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class PhotoPickerActivityBinding extends ViewDataBinding {

    public final LoadingLayout loadingLayout;

    public final RecyclerView recyclerView;

    public final RcSwipeRefreshLayout refreshLayout;

    public final PhotoPickerRequestPermissionBinding requestPermission;

    public final AppCompatSpinner spinner;

    /**
     * Last value passed to setIsGrantedPermission, and the value getIsGrantedPermission returns as
     * is; null until set.
     */
    protected Boolean mIsGrantedPermission;

    protected PhotoPickerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingLayout loadingLayout
        , RecyclerView recyclerView
        , RcSwipeRefreshLayout refreshLayout
        , PhotoPickerRequestPermissionBinding requestPermission
        , AppCompatSpinner spinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.requestPermission = requestPermission;
        this.spinner = spinner;
    }
    /**
     * Implementations store the flag, mark it dirty and request a rebind.
     */
    public abstract void setIsGrantedPermission(Boolean isGrantedPermission);

    @androidx.annotation.Nullable
    public Boolean getIsGrantedPermission() {
        return mIsGrantedPermission;
    }
}
