/*
 * Binds a settings row made of a LinearLayout, a TextView and a material switch to three values: a
 * title string, a checked state and a click listener. Each setter stores its value, sets its own
 * bit in mDirtyFlags, notifies listeners for that property id and asks for a rebind.
 * executeBindings later takes the accumulated bits and pushes to the views only the values whose
 * bit, or the invalidate-all bit, is set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SettingContentsviewRowBindingImpl extends SettingContentsviewRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView2;
    /**
     * Bit 0x1 is title, 0x2 isChecked, 0x4 onChange and 0x8 invalidate-all. The initial -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public SettingContentsviewRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has three bound views, and sViewsWithIds is null, so only the tagged views
        // fill array slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingContentsviewRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last means the first binding pass writes all three values, even if
        // no setter is ever called.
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
        // Each id here matches the id its setter passes to notifyPropertyChanged. Any other id
        // leaves variableSet false, and nothing is stored.
        if (170 == variableId) {
            setTitle((String) variable);
        }
        else if (46 == variableId) {
            // The cast requires a Boolean (null is allowed); any other type throws
            // ClassCastException.
            setIsChecked((Boolean) variable);
        }
        else if (78 == variableId) {
            setOnChange((View.OnClickListener) variable);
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
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a concurrent change is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setOnChange(View.OnClickListener OnChange) {
        this.mOnChange = OnChange;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during the rest
        // of the pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean isChecked = mIsChecked;
        android.view.View.OnClickListener onChange = mOnChange;

        // Mask 0x9 is the title bit plus invalidate-all. If only setIsChecked ran, dirtyFlags is
        // 0x2: 0x2 & 0x9 = 0 skips the text, and 0x2 & 0xa = 0x2 updates the switch.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null isChecked into false, so a null value unchecks the switch
            // instead of throwing.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, ViewDataBinding.safeUnbox(isChecked));
        }
        // The listener goes on the switch itself. A null onChange clears any earlier listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnClickListener(onChange);
        }
    }
    // flag mapping
        // flag 0 (0x1L): title
        // flag 1 (0x2L): isChecked
        // flag 2 (0x4L): onChange
        // flag 3 (0x8L): invalidate all
}
