/*
 * Binds a prefecture row: the text goes into a TextView, the click listener onto the LinearLayout
 * root, and the checked flag into the ImageButton's visibility. Each setter stores its value, sets
 * one dirty bit (onClick 0x1, checked 0x2, text 0x4) and requests a rebind; invalidateAll sets
 * 0x8. executeBindings takes and clears the bits under the lock and updates only the views whose
 * mask meets a set bit, so changing one variable leaves the other views untouched.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailPrefectureListItemBindingImpl extends ItemDetailPrefectureListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageButton mboundView2;
    // every bit set, so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailPrefectureListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped by index: 0 the root LinearLayout, 1 the TextView, 2 the
        // ImageButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailPrefectureListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough because every mask in executeBindings (0x9, 0xa, 0xc)
                // includes it.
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
        // Dispatch by id: 11 to setChecked, 79 to setOnClick, 169 to setText; unknown ids return
        // false. A null value for id 11 makes the unboxing cast throw NullPointerException.
        if (11 == variableId) {
            setChecked((boolean) variable);
        }
        else if (79 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (169 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(169);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        boolean checked = mChecked;
        // Stays 0 unless the checked bits are dirty, and it is only applied under the same 0xa
        // mask, so the 0 default never reaches the view.
        int viewVISIBLEViewGONE = 0;
        java.lang.String text = mText;

        // Mask 0xa is the checked bit 0x2 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                if (checked) {
                    // Bits 0x20 and 0x10 record which branch was taken; no later mask in this
                    // method reads them.
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }

            // Example: checked true gives View.VISIBLE and false gives View.GONE, so an unchecked
            // row's button takes no layout space.
            viewVISIBLEViewGONE = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x9 is the listener bit 0x1 or a full rebind; the listener goes on the root, making
        // the whole row clickable.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(onClick);
        }
        // Mask 0xc is the text bit 0x4 or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
        }
    }
}
