/*
 * Base binding for the permission-request panel, holding the settings click listener that the
 * implementation applies; the getter returns the last value set, or null before any is set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoPickerRequestPermissionBinding extends ViewDataBinding {

    protected View.OnClickListener mOnClickSetting;

    protected PhotoPickerRequestPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOnClickSetting(View.OnClickListener onClickSetting);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickSetting() {
        return mOnClickSetting;
    }
}
