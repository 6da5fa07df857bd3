/*
 * Binds a single click listener onto the button of a see-more item. setOnClick stores the
 * listener, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags and
 * sets the listener whenever that bit or a full invalidation (0x2) is pending.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeMagTabSeeMoreBindingImpl extends HomeMagTabSeeMoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no views are looked up by id; both slots are filled from the layout's
        // tagged views.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    private final Button mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HomeMagTabSeeMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the bindings array for the root at slot 0 and the button at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeMagTabSeeMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for the listener and 0x2 for a full invalidation.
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
        // An id other than 79 stores nothing and returns false.
        if (79 == variableId) {
            setOnClick((View.OnClickListener) variable);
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
    public void setOnClick(View.OnClickListener OnClick) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new
        // listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Despite its name, true when the listener changed or a full invalidation is pending (mask
        // 0x3), not when the listener is null.
        final boolean onClickNull = (dirtyFlags & 0x3L) != 0;
        if (onClickNull) {
            // A null listener is still set, which removes any earlier one from the button.
            this.mboundView1.setOnClickListener(onClick);
        }
    }
}
