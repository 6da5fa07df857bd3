/*
 * Declares the event photos header binding: it exposes the banner image view and keeps the photo
 * count text for getPhotoCountText. The setter is abstract, so storing the value and rebinding are
 * left to a subclass. The inflate methods build the binding from the event_photos_header layout,
 * the three-argument form using the default binding component.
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
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class EventPhotosHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RoundedCornersImageView bannerImageView;
    /**
     * getPhotoCountText returns this field as stored, so it may be null.
     */
    protected String mPhotoCountText;
    protected EventPhotosHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView bannerImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImageView = bannerImageView;
    }
    public abstract void setPhotoCountText(@Nullable String PhotoCountText);

    @Nullable
    public String getPhotoCountText() {
        return mPhotoCountText;
    }
    @NonNull
    public static EventPhotosHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventPhotosHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component, possibly null, is passed through to inflateInternal unchanged.
        return ViewDataBinding.<EventPhotosHeaderBinding>inflateInternal(inflater, R.layout.event_photos_header, root, attachToRoot, component);
    }
}
