/*
 * Declares the abstract binding for the monitor_photo_list_count_header layout, which carries one
 * nullable string, the count, to be shown as text. inflate hands that layout to DataBindingUtil
 * and casts the result. The shorter overload only supplies DataBindingUtil's default component.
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

public abstract class MonitorPhotoListCountHeaderBinding extends ViewDataBinding {
    /**
     * Held as a String rather than a number, so any formatting of the count happens before
     * setCount. getCount returns null until setCount has run.
     */
    protected String mCount;

    protected MonitorPhotoListCountHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCount(@Nullable String Count);

    @Nullable
    public String getCount() {
        return mCount;
    }

    @NonNull
    public static MonitorPhotoListCountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static MonitorPhotoListCountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MonitorPhotoListCountHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.monitor_photo_list_count_header, root, attachToRoot, bindingComponent);
    }

}
