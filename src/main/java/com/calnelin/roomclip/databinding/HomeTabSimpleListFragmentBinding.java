/*
 * Declares the binding type for a simple list tab. It exposes a loading layout, a recycler view
 * and a swipe refresh view as public final fields, and holds one nullable message variable. The
 * static inflate methods inflate home_tab_simple_list_fragment and cast the result to this type;
 * the three-argument overload forwards with the default component. A subclass implements
 * setNoContentsMessage and decides how the message affects the views.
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

public abstract class HomeTabSimpleListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RcSwipeRefreshLayout swipeRefreshView;
    /**
     * Stays null until setNoContentsMessage runs; getNoContentsMessage returns it as stored.
     */
    protected String mNoContentsMessage;

    protected HomeTabSimpleListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingLayout loadingLayout, RecyclerView recyclerView, RcSwipeRefreshLayout swipeRefreshView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshView = swipeRefreshView;
    }
    @NonNull
    public static HomeTabSimpleListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTabSimpleListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException unless the binding created for this layout extends
        // this class.
        return (HomeTabSimpleListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_tab_simple_list_fragment, root, attachToRoot, component);
    }
    public abstract void setNoContentsMessage(@Nullable String NoContentsMessage);

    @Nullable
    public String getNoContentsMessage() {
        return mNoContentsMessage;
    }

}
