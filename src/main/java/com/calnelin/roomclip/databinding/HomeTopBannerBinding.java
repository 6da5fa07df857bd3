/*
 * Declares the binding type for a top banner. It holds one rounded-corner image view as a public
 * final field, set once by the constructor, and declares no variables or inflate methods.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class HomeTopBannerBinding extends ViewDataBinding {

    @NonNull
    public final RoundedCornersImageView imageView;

    protected HomeTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedCornersImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
