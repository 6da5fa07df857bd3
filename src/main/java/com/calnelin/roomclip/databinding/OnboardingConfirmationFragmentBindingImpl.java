/*
 * Puts the layout and style strings into two text views and a listener onto a button of the
 * confirmation screen. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under a lock, then updates only the views whose
 * masks match. The constructor ends with invalidateAll, whose 0x8 bit matches all three masks, so
 * the first pass fills every view.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnboardingConfirmationFragmentBindingImpl extends OnboardingConfirmationFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, at slot 4; slots 0 to 3 are the root layout,
        // layoutView, styleView and the button, as the private constructor casts them.
        sViewsWithIds.put(R.id.rc_toolbar, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView3;

    public OnboardingConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.styleView.setTag(null);
        setRootTag(root);
        // Comes after all view fields are set, because the pass it schedules writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright, dropping any single bits, since this one bit is in every
                // mask.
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
        // Ids do not follow flag order: 65 sets layout on bit 0x2 and 166 sets style on bit 0x1;
        // any other id returns false with no side effects.
        if (65 == variableId) {
            setLayout((String) variable);
        }
        else if (166 == variableId) {
            setStyle((String) variable);
        }
        else if (106 == variableId) {
            setOnClickMoveToSearch((View.OnClickListener) variable);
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

    public void setLayout(@Nullable String Layout) {
        this.mLayout = Layout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setStyle(@Nullable String Style) {
        this.mStyle = Style;
        synchronized(this) {
            // style owns bit 0x1, which only mask 0x9 tests, so a style change refreshes styleView
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    public void setOnClickMoveToSearch(@Nullable View.OnClickListener OnClickMoveToSearch) {
        this.mOnClickMoveToSearch = OnClickMoveToSearch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during the pass raises a new bit
            // and triggers another rebind.
            mDirtyFlags = 0;
        }
        String style = mStyle;
        String layout = mLayout;
        android.view.View.OnClickListener onClickMoveToSearch = mOnClickMoveToSearch;

        // Example: setLayout alone leaves 0x2; 0x2 & 0xa is nonzero, so layoutView is set, while
        // 0x2 & 0xc and 0x2 & 0x9 are zero, so the button and styleView are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.layoutView, layout);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setOnClickListener(onClickMoveToSearch);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.styleView, style);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): layout
        flag 2 (0x4L): onClickMoveToSearch
        flag 3 (0x8L): null
    flag mapping end*/
}
