/*
 * Binds the confirmation dialog's checkbox both ways and wires two click listeners. The setters
 * mark 0x1 for the button listener, 0x2 for the checkbox click listener and 0x4 for dontShowAgain,
 * and 0x8 means full refresh. When the user toggles the checkbox, the inverse listener copies
 * isChecked back through setDontShowAgain. That marks 0x4 and schedules a pass that writes the
 * same value to the checkbox again.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import com.calnelin.roomclip.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ItemAddConfirmationDialogBindingImpl extends ItemAddConfirmationDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image has an id, so it takes slot 3. Slots 0 to 2 are the root, the checkbox
        // and the button.
        sViewsWithIds.put(R.id.item_add_confirmation_image, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.CheckBox mboundView1;
    private final android.widget.Button mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dontShowAgain
            //         is dontShowAgain = checkBox.isChecked()
            boolean dontShowAgain = mboundView1.isChecked();

            // setDontShowAgain reruns the binding. CompoundButtonBindingAdapter.setChecked leaves
            // the checkbox alone when it already holds that value, so the round trip does not
            // loop.
            ItemAddConfirmationDialogBindingImpl.this.setDontShowAgain(dontShowAgain);
        }
    };

    public ItemAddConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested by executeBindings, so this one bit forces
                // every block.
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
        // Unknown ids return false. A null for id 23 throws NullPointerException when it is
        // unboxed to boolean.
        if (83 == variableId) {
            setOnClickButton((android.view.View.OnClickListener) variable);
        }
        else if (91 == variableId) {
            setOnClickDontShowAgain((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setDontShowAgain((boolean) variable);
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
    public void setOnClickButton(android.view.View.OnClickListener OnClickButton) {
        this.mOnClickButton = OnClickButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setOnClickDontShowAgain(android.view.View.OnClickListener OnClickDontShowAgain) {
        this.mOnClickDontShowAgain = OnClickDontShowAgain;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setDontShowAgain(boolean DontShowAgain) {
        this.mDontShowAgain = DontShowAgain;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so a setter that runs mid-pass keeps its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickButton = mOnClickButton;
        android.view.View.OnClickListener onClickDontShowAgain = mOnClickDontShowAgain;
        boolean dontShowAgain = mDontShowAgain;

        // 0xc is dontShowAgain or full refresh. On the first pass this writes false unless the
        // variable was already set.
        if ((dirtyFlags & 0xcL) != 0) {



                // read checkBox.isChecked = dontShowAgain
                CompoundButtonBindingAdapter.setChecked(this.mboundView1, dontShowAgain);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The checkbox's click listener is bound separately from its checked state, through
            // bit 0x2.
            this.mboundView1.setOnClickListener(onClickDontShowAgain);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Registered only on a full refresh, normally once after construction. No
            // OnCheckedChangeListener is passed, so only the inverse listener reacts to checked
            // changes.
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // mboundView2 is the dialog's button; a null onClickButton leaves it without a click
            // listener.
            this.mboundView2.setOnClickListener(onClickButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
