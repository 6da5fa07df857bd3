/*
 * Holds the views of a place photo list layout: the app bar text button, the camera button
 * container and guidance text, a loading layout, the photo recycler view and a swipe-refresh
 * layout. The subclass constructor passes all of them in once. Two inputs drive the layout, a
 * camera click listener and a flag that shows the camera guidance. Each is stored by an abstract
 * setter in the subclass and read back through a getter; the listener reads null and the flag
 * false until set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class UserPlacePhotoListBinding extends ViewDataBinding {
    public final Button appBarTextButton;
    public final LinearLayout cameraButtonContainer;
    public final TextView cameraButtonGuidance;
    public final LoadingLayout loadingLayout;
    public final RecyclerView photoList;
    public final RcSwipeRefreshLayout refreshView;
    protected View.OnClickListener mOnClickCamera;
    protected boolean mShowCameraGuidance;

    public abstract void setOnClickCamera(View.OnClickListener onClickCamera);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickCamera() {
        return mOnClickCamera;
    }

    public abstract void setShowCameraGuidance(boolean showCameraGuidance);

    public boolean getShowCameraGuidance() {
        return mShowCameraGuidance;
    }

    protected UserPlacePhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button appBarTextButton, LinearLayout cameraButtonContainer, TextView cameraButtonGuidance, LoadingLayout loadingLayout, RecyclerView photoList, RcSwipeRefreshLayout refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarTextButton = appBarTextButton;
        this.cameraButtonContainer = cameraButtonContainer;
        this.cameraButtonGuidance = cameraButtonGuidance;
        this.loadingLayout = loadingLayout;
        this.photoList = photoList;
        this.refreshView = refreshView;
    }
}
