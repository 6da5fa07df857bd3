/*
 * Binds a folder row's name, checked state and click listener onto its TextView, CheckBox and root
 * FrameLayout through a dirty bit mask. Each setter stores the value, sets its bit and requests a
 * rebind. executeBindings copies and clears the mask, then updates only the views whose bits are
 * set. No listener writes the checkbox state back, so mChecked changes only through setChecked.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FolderDialogListRowBindingImpl extends FolderDialogListRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks folderName, 0x2 onClick, 0x4 checked, and 0x8 a full rebind. The bit order
     * differs from the order of ids in setVariable.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final CheckBox mboundView2;

    public FolderDialogListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FolderDialogListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every test mask in executeBindings, so a full invalidation
                // refreshes the text, the checkbox and the listener.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 11, 31 and 79 go to setChecked, setFolderName and setOnClick. A null for id 11 fails
        // on unboxing, and unknown ids return false.
        if (11 == variableId) {
            setChecked((boolean) variable);
        }
        else if (31 == variableId) {
            setFolderName((String) variable);
        }
        else if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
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
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFolderName(@Nullable String FolderName) {
        this.mFolderName = FolderName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask inside the lock means a setter that runs during this pass schedules
        // its own rebind rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String folderName = mFolderName;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean checked = mChecked;

        if ((dirtyFlags & 0xaL) != 0) {

            // A click anywhere on the row root reaches onClick; a null listener leaves the row
            // without a handler.
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The adapter skips the update when the text is unchanged, and folderName may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, folderName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // For example, setChecked(true) sets 0x4, and 0x4 & 0xc is nonzero, so the checkbox
            // updates while the text and listener tests fail on that pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, checked);
        }
    }
}
