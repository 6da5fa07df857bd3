/*
 * Holds the photo grid image view and three inputs for one place photo cell: edit mode, selected
 * state and a click listener. Each input is stored by a subclass setter and read back through its
 * getter. The static inflate methods build the cell from R.layout.user_place_photo. The
 * three-argument form uses the default binding component, and the four-argument form passes the
 * given component to inflateInternal and casts the result to this type.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class UserPlacePhotoBinding extends ViewDataBinding {
    public final ImageLoadingView placePhotoGridImage;
    protected boolean mEditMode;
    protected View.OnClickListener mOnClick;
    protected boolean mSelected;

    public abstract void setEditMode(boolean editMode);

    public boolean getEditMode() {
        return mEditMode;
    }

    public abstract void setOnClick(View.OnClickListener onClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

    protected UserPlacePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageLoadingView placePhotoGridImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placePhotoGridImage = placePhotoGridImage;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root at once.
     */
    public static UserPlacePhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserPlacePhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (UserPlacePhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_place_photo, root, attachToRoot, component);
    }
}
