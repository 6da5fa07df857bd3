package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.h_2;

/**
 * Has no variables or includes, so binding only clears dirty state.
 */
public class ActivityUserAcceptSettingsBindingImpl extends ActivityUserAcceptSettingsBinding {

    private static final h_2.i_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnelin.roomclip.R.id.loading_layout, 1);
        sViewsWithIds.put(com.calnelin.roomclip.R.id.recycler_view, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserAcceptSettingsBindingImpl(e_2 _bindingComponent, View _root) {
        // Three slots: root, loading layout and recycler view, matching the ids above.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserAcceptSettingsBindingImpl(e_2 _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, meaning "needs a pass".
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
    protected void executeBindings() {
        // No views to update; clearing flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
