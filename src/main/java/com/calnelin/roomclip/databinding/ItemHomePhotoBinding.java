/*
 * Declares the bindable state of a photo card: an image view plus four values, namely a name, a
 * price, a point-back string and a click listener. The setters are abstract, so the subclass
 * decides how each value reaches the views. The getters here simply return the stored fields.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomePhotoBinding extends ViewDataBinding {
    @NonNull
    public final com.calnelin.roomclip.common.design.image.ImageLoadingView image;
    @Bindable
    protected String mPointBack;
    @Bindable
    protected String mName;
    @Bindable
    protected View.OnClickListener mOnClick;
    @Bindable
    protected String mPrice;
    protected ItemHomePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.ImageLoadingView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The image view is exposed to callers, who load pictures into it directly rather than
        // through a bound variable.
        this.image = image;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public abstract void setPrice(@Nullable String Price);

    public abstract void setPointBack(@Nullable String PointBack);

    @Nullable
    public String getPrice() {
        return mPrice;
    }
}
