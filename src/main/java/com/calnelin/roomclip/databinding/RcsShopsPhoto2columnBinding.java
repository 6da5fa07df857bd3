/*
 * Exposes the two included photo bindings of a two-column row and supplies static inflate methods
 * that turn the rcs_shops_photo_2column layout into this binding.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RcsShopsPhoto2columnBinding extends ViewDataBinding {
    @NonNull
    public final RcsShopItemPhotoBinding photo1;
    @NonNull
    public final RcsShopItemPhotoBinding photo2;
    /**
     * photo1 and photo2 are child bindings rather than views; the subclass constructor registers
     * them so that rebinds reach them.
     */
    protected RcsShopsPhoto2columnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RcsShopItemPhotoBinding photo1
        , RcsShopItemPhotoBinding photo2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo1 = photo1;
        this.photo2 = photo2;
    }
    public static RcsShopsPhoto2columnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RcsShopsPhoto2columnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // fails if that layout maps to another binding class.
        return (RcsShopsPhoto2columnBinding)androidx.databinding.ViewDataBinding.inflateInternal(
            inflater
            , com.calnelin.roomclip.R.layout.rcs_shops_photo_2column
            , root
            , attachToRoot
            , component
            );
    }
}
