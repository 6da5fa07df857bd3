/*
 * Declares the event top screen binding, holding its recycler list, loading layout and
 * swipe-refresh layout as final fields with no bound variables. The two inflate methods build the
 * binding from the event_top_activity layout. The three-argument one fetches the default binding
 * component and forwards to the four-argument one, which hands off to
 * ViewDataBinding.inflateInternal.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public abstract class EventTopActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentView;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final RcSwipeRefreshLayout refreshLayout;
    /**
     * The three views come in already cast by the subclass, in a different order from its bindings
     * array (2, 1, 0).
     */
    protected EventTopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView contentView
        , com.calnelin.roomclip.views.loading.LoadingLayout loadingLayout
        , com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static EventTopActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventTopActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component, possibly null, goes to inflateInternal unchanged.
        return ViewDataBinding.<EventTopActivityBinding>inflateInternal(inflater, R.layout.event_top_activity, root, attachToRoot, component);
    }
}
