/*
 * Implements the password dialog binding by pushing the dialog text into the TextView in slot 1
 * through TextViewBindingAdapter.setText. The LinearLayout root fills slot 0, and the password
 * field is found by id in slot 2. setDialogText stores the text, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets the full-rebind bit 0x2. executeBindings copies and clears both
 * bits under the lock, and writes the text when either one is set.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class GoogleRcPasswordInputDialogBindingImpl extends GoogleRcPasswordInputDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the password field is located by id; it goes to slot 2, after the tagged root and
        // TextView in slots 0 and 1.
        sViewsWithIds.put(R.id.password_edit_text, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GoogleRcPasswordInputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the text view and the password field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoogleRcPasswordInputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The root view is also textInputContainer, so its tag is cleared through that superclass
        // field rather than through a separate mboundView0.
        this.textInputContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; setting it alone makes the next pass rewrite the
                // text whatever its value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.dialogText leaves the state unchanged and returns false.
        boolean variableSet = true;
        if (BR.dialogText == variableId) {
            setDialogText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogText(@Nullable java.lang.String DialogText) {
        this.mDialogText = DialogText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of dialogText are told of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.dialogText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setter uses means a setDialogText call that comes
            // after this point keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dialogText = mDialogText;

        // 0x3 is the dialogText bit 0x1 plus the full-rebind bit 0x2, so the first pass writes the
        // text even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogText
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
