/*
 * Feeds a title, subtitle and finish listener into the toolbar view of the search activity layout.
 * Setters store the value, set a bit under the lock (title 0x1, listener 0x2, subtitle 0x4),
 * notify the property id and request a rebind. executeBindings takes and clears the bits and calls
 * only the matching toolbar setters. The full-invalidate bit 0x8 is part of every mask, so the
 * first pass after construction sets all three.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.calnelin.roomclip.R;

public class ItemAddSearchActivityBindingImpl extends ItemAddSearchActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The loading layout goes to slot 2, the list to slot 3 and the progress container to slot
        // 4. The root LinearLayout (slot 0) and the toolbar (slot 1) are unpacked in the private
        // constructor.
        sViewsWithIds.put(R.id.item_search_loading_layout, 2);
        sViewsWithIds.put(R.id.item_search_list, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    private final android.widget.LinearLayout mboundView0;
    private final com.calnelin.roomclip.views.RcSimpleToolbar mboundView1;

    public ItemAddSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments do not follow slot order: the list comes from slot 3 and the
        // loading layout from slot 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 131, 167 and 170 map to the finish listener, subtitle and title. A value of the
            // wrong type throws ClassCastException, and an unknown id returns false.
            if (131 == variableId) {
                setOnFinish((com.calnelin.roomclip.views.RcSimpleToolbar.OnFinishListener) variable);
            }
            else if (167 == variableId) {
                setSubtitle((String) variable);
            }
            else if (170 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnFinish(com.calnelin.roomclip.views.RcSimpleToolbar.OnFinishListener OnFinish) {
        this.mOnFinish = OnFinish;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter called mid-pass schedules
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.calnelin.roomclip.views.RcSimpleToolbar.OnFinishListener onFinish = mOnFinish;
        java.lang.String subtitle = mSubtitle;

        // Example: after setSubtitle("x") only 0x4 is set. 0x4 & 0x9 and 0x4 & 0xa are both zero
        // while 0x4 & 0xc is non-zero, so only the toolbar's setSubtitle runs.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setTitle(title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnFinishListener(onFinish);
        }
    }
    /**
     * The constructor's invalidateAll replaces this start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
