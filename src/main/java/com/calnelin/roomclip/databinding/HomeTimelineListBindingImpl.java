/*
 * Locates the four views of the timeline list layout once, when the binding is built, and has
 * nothing to update afterwards because the layout binds no expressions. Its flag only tracks
 * whether invalidateAll has run without a following executeBindings, which is what
 * hasPendingBindings reports.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class HomeTimelineListBindingImpl extends HomeTimelineListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root LoadingLayout takes slot 0 through its binding tag; the three nested views are
        // found by id in slots 1 to 3.
        sViewsWithIds.put(R.id.timeline_refresh_view, 1);
        sViewsWithIds.put(R.id.timeline_each_list, 2);
        sViewsWithIds.put(R.id.timeline_more_user, 3);
    }

    private long mDirtyFlags;

    public HomeTimelineListBindingImpl(DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, mapBindings(bindable, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeTimelineListBindingImpl(DataBindingComponent bindable, @NonNull View root, Object[] bindings) {
        // The bindings array order differs from the parameter order: timelineEachList is slot 2
        // and the LoadingLayout root is slot 0.
        super(bindable, root, 0
                , (RecyclerView) bindings[2]
                , (LoadingLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (RcSwipeRefreshLayout) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.timelineLoadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
