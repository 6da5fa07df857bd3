/*
 * Declares the bindable state of a photo-detail header, a help click listener and a title string,
 * with abstract setters and getters that return the stored fields. How each value reaches the
 * header's views is left to the subclass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoDetailItemHeaderBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickHelp;
    @Bindable
    protected String mTitle;
    protected PhotoDetailItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The header exposes no views directly, so the constructor only passes its arguments to
        // the base class.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClickHelp(@Nullable View.OnClickListener ClickHelp);

    @Nullable
    public View.OnClickListener getClickHelp() {
        return mClickHelp;
    }
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
