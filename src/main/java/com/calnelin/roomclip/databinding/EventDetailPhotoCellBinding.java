/*
 * Exposes the single photo view of the event_detail_photo_cell layout and inflates that layout
 * into a binding. The three-argument inflate fetches the default binding component and forwards to
 * the four-argument one, which hands off to ViewDataBinding.inflateInternal.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class EventDetailPhotoCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageLoadingView photoImageView;
    /**
     * Receives the photo view already cast by the subclass; the other arguments go straight to
     * ViewDataBinding.
     */
    protected EventDetailPhotoCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.ImageLoadingView photoImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImageView = photoImageView;
    }
    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static EventDetailPhotoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventDetailPhotoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return the binding typed as this class.
        return ViewDataBinding.<EventDetailPhotoCellBinding>inflateInternal(inflater, R.layout.event_detail_photo_cell, root, attachToRoot, component);
    }
}
