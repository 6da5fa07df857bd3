/*
 * Binds a click listener onto a camera button inside a FrameLayout root, using dirty bits.
 * setOnClick (directly or through setVariable) stores the listener, marks bit 0x1 and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings later takes and clears the flags
 * under the object's lock and sets the listener on the button only when either bit is set. The
 * constructor maps two views from the root and ends by invalidating, so the first pass applies the
 * listener even if it is still null.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

public class ItemDetailPostButtonBindingImpl extends ItemDetailPostButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    // every bit set, so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailPostButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for 2 bound views; with no includes and no id table, index 0
        // is the FrameLayout root and index 1 the Button passed up to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDetailPostButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.cameraButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested; it also
        // replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone meets the 0x3 mask in executeBindings, so the
                // listener is rebound whatever other bits were pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted; any other id returns false and changes nothing, while a value of
        // the wrong type for 79 fails the cast with ClassCastException.
        if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        // requestRebind schedules executeBindings rather than binding at once, so several setter
        // calls can be folded into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a setter running meanwhile sets a fresh bit for the
            // next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers the listener bit 0x1 and the full-rebind bit 0x2; a null listener is
            // passed through unchanged.
            this.cameraButton.setOnClickListener(onClick);
        }
    }
}
