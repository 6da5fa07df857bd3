/*
 * Drives one RadioButton from four variables: keyword sets its text, isChecked its checked state,
 * the Integer tag its view tag, and onClick its listener. Each setter stores the value, sets its
 * own bit (0x1, 0x2, 0x4 or 0x8) and requests a rebind. executeBindings snapshots and clears the
 * bits under a lock and applies only the matching properties. invalidateAll sets 0x10, which every
 * mask includes, so construction ends with a full pass.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnboardingKeywordRadioButtonBindingImpl extends OnboardingKeywordRadioButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; the one slot, index 0, is the RadioButton root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RadioButton mboundView0;

    public OnboardingKeywordRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OnboardingKeywordRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RadioButton) bindings[0];
        // The button starts with a null view tag; the Integer tag variable replaces it in
        // executeBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Four ids map to the four setters; any other id returns false and changes nothing.
        if (64 == variableId) {
            setKeyword((String) variable);
        }
        else if (168 == variableId) {
            setTag((Integer) variable);
        }
        else if (46 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (79 == variableId) {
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

    public void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setTag(@Nullable Integer Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setIsChecked(@Nullable Boolean isChecked) {
        this.mIsChecked = isChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock keeps a setter that runs during the pass from being lost;
            // its bit triggers another rebind.
            mDirtyFlags = 0;
        }
        String keyword = mKeyword;
        Integer tag = mTag;
        Boolean isChecked = mIsChecked;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean isCheckedGet = false;

        if ((dirtyFlags & 0x14L) != 0) {
            // read safeUnbox(isChecked)
            isCheckedGet = ViewDataBinding.safeUnbox(isChecked);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, keyword);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the state only when it differs from
            // the current one, so a repeated value does not fire checked-change listeners again.
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, isCheckedGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Stores the Integer on the button with View.setTag, so the click listener can read it
            // back with getTag(); for example, setTag(3) sets bit 0x2, 0x2 & 0x12 is nonzero, and
            // the button's tag becomes 3.
            this.mboundView0.setTag(tag);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener is passed straight through and replaces any earlier one.
            this.mboundView0.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): tag
        flag 2 (0x4L): isChecked
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}
