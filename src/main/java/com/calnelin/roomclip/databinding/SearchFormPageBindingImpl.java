/*
 * Implements the search form page binding: it maps four views, keeps the included search box as a
 * child binding, and shows or hides the RecyclerView from showListView. setShowListView sets bit
 * 0x2 and invalidateAll sets bit 0x4. executeBindings copies and clears the flags, then turns the
 * boxed flag into VISIBLE or GONE when either bit is set, with null counting as false, and finally
 * runs the child's pending bindings. invalidateAll and hasPendingBindings also reach into the
 * child, so one rebind of the page covers the search box too.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class SearchFormPageBindingImpl extends SearchFormPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: slot 0 is the root FrameLayout, slot 1 the RecyclerView,
        // slot 2 the search_box include placed under slot 0, and slot 3 the status bar guard view
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"search_box"}, new int[]{2}, new int[]{R.layout.search_box});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_guard_view, 3);
    }
    // views
    private final FrameLayout mboundView0;

    public SearchFormPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchFormPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, and slots 2, 1 and 3 are passed in the order the base
        // constructor expects.
        super(bindingComponent, root, 1
            , (com.calnelin.roomclip.databinding.SearchBoxBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the search box binding as a child, so its bindings are driven from this one.
        setContainedBinding(this.searchTopEdittext);
        this.searchTopRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops the initial all-ones value. The child is invalidated as
                // well, so a full rebind refreshes both bindings.
                mDirtyFlags = 0x4L;
        }
        searchTopEdittext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the page, even when this binding's own
        // flags are zero.
        if (searchTopEdittext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 156 is handled, and every other id returns false.
        if (156 == variableId) {
            setShowListView((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowListView(Boolean ShowListView) {
        this.mShowListView = ShowListView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This uses the same id as setVariable. The RecyclerView's visibility changes only in the
        // next executeBindings.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showListView
        java.lang.Boolean showListView = mShowListView;
        // showListView unboxed, null as false
        boolean showListViewGet = false;
        // showListViewGet ? View.VISIBLE : View.GONE
        int showListViewViewVISIBLEViewGONE = 0;


        // Mask 0x6 is the setter bit 0x2 plus the full-rebind bit 0x4. For example,
        // setShowListView(null) sets 0x2, safeUnbox gives false, and the list becomes GONE. With
        // Boolean.TRUE the list becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                    showListViewGet = ViewDataBinding.safeUnbox(showListView);
                if((dirtyFlags & 0x6L) != 0) {
                    if(showListViewGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    showListViewViewVISIBLEViewGONE = (showListViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.searchTopRecyclerview.setVisibility(showListViewViewVISIBLEViewGONE);
        }
        // Runs on every pass, after this binding's own views and even when none of its bits were
        // set, so the child's pending changes are applied here.
        executeBindingsOn(searchTopEdittext);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
