/*
 * Declares the two values an event detail entry section shows, a title and a description. The
 * getters read the protected fields, and EventDetailEntrySectionBindingImpl implements the
 * abstract setters to store each value, mark it dirty and rebind.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EventDetailEntrySectionBinding extends ViewDataBinding {

    protected String mTitle;
    protected String mDescription;


    protected EventDetailEntrySectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setTitle(String Title);

    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setDescription(String Description);

    @androidx.annotation.Nullable
    public String getDescription() {
        return mDescription;
    }

}
