/*
 * Binds the permission panel's two views and applies one value: the stored settings click listener
 * goes onto the button. Setting the listener raises bit 0x1 and requests a rebind. executeBindings
 * then swaps out the bits under the lock and reapplies the listener when either bit of 0x3 is set.
 * The screen binding that contains this one also invalidates and executes it.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoPickerRequestPermissionBindingImpl extends PhotoPickerRequestPermissionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both null there are no included layouts and no views looked up by id, so only the
        // root and the button are mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final Button mboundView1;

    public PhotoPickerRequestPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoPickerRequestPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It passes the 0x3 check, so the first pass sets
                // the button's listener even while it is still null.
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
        // 128 is the only accepted id, for onClickSetting; other ids return false.
        if (128 == variableId) {
            setOnClickSetting((View.OnClickListener) variable);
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
    public void setOnClickSetting(View.OnClickListener OnClickSetting) {
        this.mOnClickSetting = OnClickSetting;
        synchronized(this) {
            // The lock keeps this OR from being lost to the swap in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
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
        View.OnClickListener OnClickSetting = this.mOnClickSetting;

        if ((dirtyFlags & 0x3L) != 0) {



                    // Passing a null listener leaves the button with no click handler.
                    mboundView1.setOnClickListener(OnClickSetting);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnClickSetting
        flag 1 (0x2L): null
    flag mapping end*/
}
