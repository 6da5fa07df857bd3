/*
 * Declares the abstract binding for the monitor_photo_list_info_header layout, which holds no
 * variables of its own and only exposes a nested monitor_card binding. inflate routes the layout
 * through DataBindingUtil and casts the result.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MonitorPhotoListInfoHeaderBinding extends ViewDataBinding {
    @NonNull
    public final MonitorCardBinding card;

    protected MonitorPhotoListInfoHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MonitorCardBinding card) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        // Records this binding as the card's container, so rebind requests raised inside the card
        // are routed through this header.
        setContainedBinding(this.card);
    }

    @NonNull
    public static MonitorPhotoListInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static MonitorPhotoListInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MonitorPhotoListInfoHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.monitor_photo_list_info_header, root, attachToRoot, bindingComponent);
    }

}
