/*
 * Binds the camera layout's two views and applies one value: the stored camera click listener goes
 * onto the inner LinearLayout. Setting the listener raises bit 0x1 and requests a rebind.
 * executeBindings then swaps out the bits under the lock and reapplies the listener when either
 * bit of 0x3 is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoPickerCameraBindingImpl extends PhotoPickerCameraBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both null there are no included layouts and no views looked up by id, so only the
        // two views at indices 0 and 1 are mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;

    public PhotoPickerCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoPickerCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It passes the 0x3 check, so the first pass sets
                // the listener even while it is still null.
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
        // 90 is the only accepted id, for onClickCamera; other ids return false.
        if (90 == variableId) {
            setOnClickCamera((View.OnClickListener) variable);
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
    public void setOnClickCamera(View.OnClickListener OnClickCamera) {
        this.mOnClickCamera = OnClickCamera;
        synchronized(this) {
            // The lock keeps this OR from being lost to the swap in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside the lock means a setter racing with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener OnClickCamera = this.mOnClickCamera;

        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null listener replaces any earlier click handler on this view with none.
            this.mboundView1.setOnClickListener(OnClickCamera);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnClickCamera
        flag 1 (0x2L): null
    flag mapping end*/
}
