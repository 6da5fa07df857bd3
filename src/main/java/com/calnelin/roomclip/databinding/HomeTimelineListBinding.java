/*
 * Exposes the views of the home timeline list layout: a loading wrapper, a swipe-refresh container
 * and two RecyclerViews, timelineEachList and timelineMoreUser. The layout declares no variables,
 * so the binding only gives typed access to these views after one of the inflate methods builds
 * the hierarchy.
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

public abstract class HomeTimelineListBinding extends ViewDataBinding {

    // views
    public final RecyclerView timelineEachList;
    public final LoadingLayout timelineLoadingLayout;
    public final RecyclerView timelineMoreUser;
    public final RcSwipeRefreshLayout timelineRefreshView;

    protected HomeTimelineListBinding(Object bindable, View root, int localFieldCount, RecyclerView timelineEachList, LoadingLayout timelineLoadingLayout, RecyclerView timelineMoreUser, RcSwipeRefreshLayout timelineRefreshView) {
        super(bindable, root, localFieldCount);
        this.timelineEachList = timelineEachList;
        this.timelineLoadingLayout = timelineLoadingLayout;
        this.timelineMoreUser = timelineMoreUser;
        this.timelineRefreshView = timelineRefreshView;
    }

    /**
     * Uses the framework's default component; when attachToRoot is true the inflated hierarchy is
     * also added to root, and the returned binding still refers to the inflated layout's own
     * views.
     */
    @NonNull
    public static HomeTimelineListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTimelineListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeTimelineListBinding) inflateInternal(inflater, R.layout.home_timeline_list, root, attachToRoot, component);
    }
}
