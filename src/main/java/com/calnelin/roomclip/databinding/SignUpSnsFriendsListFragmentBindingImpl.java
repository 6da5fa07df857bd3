/*
 * Binds the done listener and the enabled state to a button in the SNS friends sign-up layout, and
 * passes the friends list view to the superclass. Setters store the value, raise bit 0x1 or 0x2
 * and request a rebind. executeBindings snapshots and clears the bits under the lock, then updates
 * the button for each mask they meet.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class SignUpSnsFriendsListFragmentBindingImpl extends SignUpSnsFriendsListFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the friends list is found by id, in slot 2; the root and the button are tagged
        // views in slots 0 and 1.
        sViewsWithIds.put(R.id.friends_list, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;

    public SignUpSnsFriendsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SignUpSnsFriendsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.app.user.external.SnsFriendsListView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit 0x4 meets both masks, so the first pass sets the button's enabled
                // state from mIsEnabled (false unless already set) and attaches the listener,
                // which may be null.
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
        // Id 116 is the done listener and 60 the enabled flag; other ids return false. The
        // (boolean) cast unboxes a Boolean, so passing null for id 60 throws NullPointerException.
        if (116 == variableId) {
            setOnClickDone((android.view.View.OnClickListener) variable);
        }
        else if (60 == variableId) {
            setIsEnabled((boolean) variable);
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
    public void setOnClickDone(@Nullable android.view.View.OnClickListener OnClickDone) {
        this.mOnClickDone = OnClickDone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickDone = this.mOnClickDone;
        boolean isEnabled = this.mIsEnabled;
        // Mask 0x6 is the isEnabled bit or the all bit, and 0x5 the listener bit or the all bit.
        // After only setIsEnabled(true) the snapshot is 0x2, so the button is enabled and its
        // listener left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setEnabled(isEnabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(onClickDone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): onClickDone
        flag 1 (0x2L): isEnabled
        flag 2 (0x4L): all
    flag mapping end*/
}
