/*
 * Implements the sign-up introduction dialog binding for a FrameLayout root holding an ImageButton
 * and a Button. The two setters record dirty bits, notify property listeners and request a rebind.
 * executeBindings then attaches the cancel listener to the ImageButton and the sign-up listener to
 * the Button, each only when its bit or the invalidate-all bit is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignUpIntroductionDialogFragmentBindingImpl extends SignUpIntroductionDialogFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Bit 0x1 is onClickSignUp, 0x2 onClickCancel and 0x4 invalidate-all. The initial -1 is
     * replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SignUpIntroductionDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root and the two buttons, all found through binding tags because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SignUpIntroductionDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone makes both masks below match, so both listeners are written,
                // even if they are still null.
                mDirtyFlags = 0x4L;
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
        // The ids match those passed to notifyPropertyChanged in the two setters. Other ids return
        // false.
        if (121 == variableId) {
            setOnClickSignUp((android.view.View.OnClickListener) variable);
        }
        else if (85 == variableId) {
            setOnClickCancel((android.view.View.OnClickListener) variable);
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
    public void setOnClickSignUp(android.view.View.OnClickListener OnClickSignUp) {
        this.mOnClickSignUp = OnClickSignUp;
        synchronized(this) {
            // The lock keeps this update from racing with executeBindings, which reads and clears
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setOnClickCancel(android.view.View.OnClickListener OnClickCancel) {
        this.mOnClickCancel = OnClickCancel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags lets the pass work from a fixed snapshot while new
        // setter calls set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickSignUp = mOnClickSignUp;
        android.view.View.OnClickListener onClickCancel = mOnClickCancel;

        // Mask 0x6 is cancel plus invalidate-all. After only setOnClickSignUp, dirtyFlags is 0x1:
        // 0x1 & 0x6 = 0 leaves the ImageButton as it is, and 0x1 & 0x5 = 0x1 rebinds the Button.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(onClickCancel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setOnClickListener(onClickSignUp);
        }
    }
    // flag mapping
        // flag 0 (0x1L): onClickSignUp
        // flag 1 (0x2L): onClickCancel
        // flag 2 (0x4L): invalidate all
}
