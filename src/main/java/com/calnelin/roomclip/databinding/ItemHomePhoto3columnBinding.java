/*
 * Exposes a row layout made of three included grid cells, each reachable through its own cell
 * binding as photo1, photo2 and photo3. The static inflate methods inflate the row layout and
 * return its binding. Callers then reach individual cells through the three public fields, which
 * the subclass fills in.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomePhoto3columnBinding extends ViewDataBinding {
    @NonNull
    public final com.calnelin.roomclip.databinding.ItemGridSmallBinding photo1;
    @NonNull
    public final com.calnelin.roomclip.databinding.ItemGridSmallBinding photo2;
    @NonNull
    public final com.calnelin.roomclip.databinding.ItemGridSmallBinding photo3;
    protected ItemHomePhoto3columnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.databinding.ItemGridSmallBinding photo1
        , com.calnelin.roomclip.databinding.ItemGridSmallBinding photo2
        , com.calnelin.roomclip.databinding.ItemGridSmallBinding photo3
        ) {
        // The base class receives the local field count, which the subclass sets to one per
        // included cell.
        super(_bindingComponent, _root, _localFieldCount);
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
    }
    @NonNull
    public static ItemHomePhoto3columnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate using the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomePhoto3columnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the item_home_photo_3column layout into root, attaching it only
        // if attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<ItemHomePhoto3columnBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.item_home_photo_3column, root, attachToRoot, component);
    }
}
