/*
 * Concrete binding for the event photos screen: the constructor locates the root LinearLayout by
 * tag and the six named views by ID, then schedules one rebind. With no variables or expressions,
 * setVariable accepts nothing and executeBindings only clears the dirty flags, so
 * hasPendingBindings is true just until that first pass runs.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class EventPhotosActivityBindingImpl extends EventPhotosActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.no_photo_view, 4);
        sViewsWithIds.put(R.id.no_photo_banner_image_view, 5);
        // Index 0 is kept for the tagged root, so the six ID views take 1 to 6 and the array
        // length passed to mapBindings is 7.
        sViewsWithIds.put(R.id.fab, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EventPhotosActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EventPhotosActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[1]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.calnelin.roomclip.views.loading.RcSwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and requests a rebind, which executeBindings answers by
        // resetting the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = false;
            // There are no variables, so every id returns false and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
