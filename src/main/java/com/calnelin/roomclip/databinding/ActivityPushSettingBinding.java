/*
 * Holds typed references to the list view and loading layout of the push-setting layout, set once
 * through the constructor by a subclass that has already found the views.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ActivityPushSettingBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;
    @NonNull
    public final LoadingLayout loadingLayout;

    protected ActivityPushSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ListView listView, LoadingLayout loadingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.loadingLayout = loadingLayout;
    }
}
