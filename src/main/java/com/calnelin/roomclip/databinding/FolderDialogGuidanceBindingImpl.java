/*
 * Keeps the guidance layout's checkbox, row and OK button in step with three variables using a
 * dirty bit mask, and writes the checkbox state back into the flag when the user toggles it.
 * Setters store a value, set a bit and request a rebind; executeBindings reads and clears the mask
 * and updates only the affected views. The inverse listener is installed on a full pass. After
 * that, a user toggle calls setIsNeverShowAgain, which sets bit 0x1 and rebinds the checkbox to
 * the state it already shows.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FolderDialogGuidanceBindingImpl extends FolderDialogGuidanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings finds all four views through
        // their binding tags, in slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final CheckBox mboundView2;
    @NonNull
    private final Button mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse of isNeverShowAgain
            boolean viewModelSetNeverShowAgain = mboundView2.isChecked();
            boolean viewModelIsNeverShowAgain = mIsNeverShowAgain;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (FolderDialogGuidanceBindingImpl.this != null);
            if (viewModelJavaLangObjectNull) {

                // Routes the checkbox value through the public setter. The change therefore also
                // fires notifyPropertyChanged(55) and sets bit 0x1 for the next pass.
                setIsNeverShowAgain(viewModelSetNeverShowAgain);

            }

        }
    };
    /**
     * Bit 0x1 marks isNeverShowAgain, 0x2 onClickOkButton, 0x4 onClickNeverShowAgain, and 0x8 a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public FolderDialogGuidanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FolderDialogGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x8, so the checked state, both click listeners and
        // the inverse listener are all applied.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 55, 110 and 107 map to the setters that pass those same ids to
        // notifyPropertyChanged. Any other id returns false, and a null for id 55 fails on
        // unboxing.
        if (55 == variableId) {
            setIsNeverShowAgain((boolean) variable);
        }
        else if (110 == variableId) {
            setOnClickOkButton((android.view.View.OnClickListener) variable);
        }
        else if (107 == variableId) {
            setOnClickNeverShowAgain((android.view.View.OnClickListener) variable);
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
    public void setIsNeverShowAgain(boolean IsNeverShowAgain) {
        this.mIsNeverShowAgain = IsNeverShowAgain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setOnClickOkButton(@Nullable android.view.View.OnClickListener OnClickOkButton) {
        this.mOnClickOkButton = OnClickOkButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setOnClickNeverShowAgain(@Nullable android.view.View.OnClickListener OnClickNeverShowAgain) {
        this.mOnClickNeverShowAgain = OnClickNeverShowAgain;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNeverShowAgain = mIsNeverShowAgain;
        android.view.View.OnClickListener onClickOkButton = mOnClickOkButton;
        android.view.View.OnClickListener onClickNeverShowAgain = mOnClickNeverShowAgain;

        // Mask 0xc means onClickNeverShowAgain changed (0x4) or a full pass (0x8). The listener
        // goes on the row mboundView1, not on the checkbox.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(onClickNeverShowAgain);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The library adapter skips setChecked when the checkbox already has that state. This
            // stops the write-back from the inverse listener from toggling the box again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, isNeverShowAgain);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full pass (0x8). Passing a null OnCheckedChangeListener means
            // the inverse listener is the only code that reacts to toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Mask 0xa means the OK listener changed (0x2) or a full pass (0x8).
            this.mboundView3.setOnClickListener(onClickOkButton);
        }
    }
}
