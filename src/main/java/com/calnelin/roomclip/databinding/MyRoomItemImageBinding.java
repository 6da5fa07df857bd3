/*
 * Abstract binding exposing an ImageView and a rounded-corner image view, with static factories
 * that inflate the my_room_item_image layout and return its binding. The three-argument inflate
 * fills in the default binding component and delegates to the four-argument one. That one passes
 * the layout id, parent and attachToRoot to inflateInternal and casts the result.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class MyRoomItemImageBinding extends ViewDataBinding {
    public final ImageView deleteFrame;
    public final RoundedCornersImageView image;

    protected MyRoomItemImageBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, RoundedCornersImageView roundedCornersImageView) {
        super(bindingComponent, view, localFieldCount);
        this.deleteFrame = imageView;
        this.image = roundedCornersImageView;
    }

    public static MyRoomItemImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyRoomItemImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return (MyRoomItemImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_room_item_image, viewGroup, attachToRoot, bindingComponent);
    }
}
