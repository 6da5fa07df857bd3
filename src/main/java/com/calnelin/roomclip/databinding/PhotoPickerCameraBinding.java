/*
 * Base binding for the camera layout. It holds the camera click listener that the implementation
 * applies, and inflates photo_picker_camera, with both inflate overloads ending in
 * inflateInternal.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class PhotoPickerCameraBinding extends ViewDataBinding {

    /**
     * Listener last passed to setOnClickCamera; null until set.
     */
    protected View.OnClickListener mOnClickCamera;

    protected PhotoPickerCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOnClickCamera(View.OnClickListener onClickCamera);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickCamera() {
        return mOnClickCamera;
    }
    /**
     * Two-argument form delegating with the default binding component.
     */
    public static PhotoPickerCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PhotoPickerCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if this layout resolves to this binding type; attachToRoot decides
        // whether the inflated view is added to root.
        return (PhotoPickerCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.photo_picker_camera, root, attachToRoot, bindingComponent);
    }
}
