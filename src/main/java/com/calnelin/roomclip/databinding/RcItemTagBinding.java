/*
 * Abstract binding for a layout made of a single RoundedCornersImageView, exposed as itemImage,
 * with no variables.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class RcItemTagBinding extends ViewDataBinding {

    public final RoundedCornersImageView itemImage;

    protected RcItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedCornersImageView itemImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
    }

}
