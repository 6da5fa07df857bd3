package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.f_2;
import androidx.databinding.h_2;

import com.calnelin.roomclip.R$layout;

/**
 * Abstract binding for the want_items_sub_header layout; the generated subclass implements
 * setTitle.
 */
public abstract class WantItemsSubHeaderBinding extends h_2 {

    protected String mTitle;

    protected WantItemsSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static WantItemsSubHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        f_2.g();
        // Passes a null binding component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static WantItemsSubHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if this layout inflates to this binding type.
        return (WantItemsSubHeaderBinding) h_2.inflateInternal(inflater, R$layout.want_items_sub_header, root, attachToRoot, bindingComponent);
    }

    public abstract void setTitle(String Title);

}
