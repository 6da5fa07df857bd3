/*
 * Concrete binding for the selection list screen that forwards its title variable to the toolbar.
 * setTitle records bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock and, when the title or invalidateAll bit is set, calls setTitle on the toolbar. The
 * list and loading views are only exposed for callers to configure.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;
import com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout;

public class RcsSelectionItemsActivityBindingImpl extends RcsSelectionItemsActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The loading, refresh and recycler views are found by id, in slots 2, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final RcSimpleToolbar mboundView1;

    public RcsSelectionItemsActivityBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RcsSelectionItemsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. Slot 4 is passed as recyclerView and slot 3 as
        // refreshLayout, matching the id table.
        super(bindingComponent, root, 0
            , (LoadingLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (RcSwipeRefreshLayout) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar is tagged as slot 1 and is the only view this binding writes to.
        this.mboundView1 = (RcSimpleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate marker, and it lies inside the 0x3 mask used in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 170 matches the notifyPropertyChanged call in setTitle; a value that is not a String
        // throws at the cast.
        if (170 == variableId) {
            setTitle((String) variable);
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
    public void setTitle(@androidx.annotation.Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks the title, and it is set under the lock that executeBindings uses to
            // clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x3 covers the title bit and the invalidate bit, so the first bind pushes the title even
        // if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setTitle(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): set by invalidateAll
    */
}
