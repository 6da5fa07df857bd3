/*
 * Wires up the news screen layout and forwards binding work to the included filtering layout. It
 * has no variables of its own: setVariable accepts none, and executeBindings only clears its flags
 * and runs the child's bindings. invalidateAll, setLifecycleOwner and hasPendingBindings each also
 * act on the filtering binding, so parent and child stay in step.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class NewsViewBindingImpl extends NewsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The layout at slot 1 includes news_filtering_view, and that layout's binding
        // is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"news_filtering_view"}, new int[]{2}, new int[]{R.layout.news_filtering_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.swipe_refresh_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;
    // dirtyMask
    private long mDirtyFlags = -1L;

    public NewsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The included binding is cast from slot 2; slots 3 to 5 are the views found by id.
        super(bindingComponent, root, 1
                , (NewsFilteringViewBinding) bindings[2]
                , (LoadingLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (RcSwipeRefreshLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the filtering binding as a child of this one, which lets it take part in the
        // parent's binding pass.
        setContainedBinding(filteringView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still has bindings to run.
        return filteringView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false: this layout declares no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same owner, so both bindings observe under one lifecycle.
        filteringView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, so one pass on the parent
        // also updates the filter views.
        executeBindingsOn(filteringView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind is requested, so the next pass refreshes the
        // filtering layout as well.
        filteringView.invalidateAll();
        requestRebind();
    }
}
