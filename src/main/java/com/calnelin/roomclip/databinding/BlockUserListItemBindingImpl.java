/*
 * Binds a blocked-user list item: the root view gets the item click listener, and the unblock
 * button gets its own listener. The button's visibility comes from isBlocked. Each setter owns one
 * dirty bit: 0x1 for isBlocked, 0x2 for the item listener and 0x4 for the button listener.
 * invalidateAll sets 0x8, which every mask includes. executeBindings copies and clears the bits
 * under the lock and touches only the views whose bits are set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class BlockUserListItemBindingImpl extends BlockUserListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Image and name are found by id in slots 2 and 3; slot 0 is the root and slot 1 the
        // unblock button, both located by tag.
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.user_name, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.Button mboundView1;

    public BlockUserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots in all: root, button, image and name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlockUserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in the 0x9, 0xa, 0xc and 0xe masks, so a full invalidation
                // refreshes the listeners and the visibility together.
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
        // 45, 132 and 125 are the variable ids for isBlocked, the item listener and the unblock
        // listener; unknown ids return false.
        if (45 == variableId) {
            setIsBlocked((Boolean) variable);
        }
        else if (132 == variableId) {
            setOnItemClick((android.view.View.OnClickListener) variable);
        }
        else if (125 == variableId) {
            setOnClickUnblockButton((android.view.View.OnClickListener) variable);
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
    public void setIsBlocked(Boolean IsBlocked) {
        // Each setter writes its field, sets its own bit under the lock, notifies observers with
        // its id and schedules a rebind.
        this.mIsBlocked = IsBlocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(android.view.View.OnClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setOnClickUnblockButton(android.view.View.OnClickListener OnClickUnblockButton) {
        this.mOnClickUnblockButton = OnClickUnblockButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isBlocked = mIsBlocked;
        int mboundView1AndroidVisibilityIsBlockedVISIBLEGONE = 0;
        android.view.View.OnClickListener onItemClick = mOnItemClick;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBlocked = false;
        android.view.View.OnClickListener onClickUnblockButton = mOnClickUnblockButton;

        if ((dirtyFlags & 0x9L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isBlocked)
                androidxDatabindingViewDataBindingSafeUnboxIsBlocked = androidx.databinding.ViewDataBinding.safeUnbox(isBlocked);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsBlocked) {
                        dirtyFlags |= 0x20L;
                    // 0 is View.VISIBLE; the added bits only mark the branch in the local copy and
                    // are not read again.
                    mboundView1AndroidVisibilityIsBlockedVISIBLEGONE= 0;
                }
                else {
                        dirtyFlags |= 0x10L;
                    // 4 is View.INVISIBLE, so the hidden button still takes up its space in the
                    // layout instead of collapsing as GONE would.
                    mboundView1AndroidVisibilityIsBlockedVISIBLEGONE= 4;
                }
            }
        }
        // Example: after only setOnItemClick the flags are 0x2; 0xe and 0xa match, but 0xc does
        // not, so only the root's listener is reassigned.
        if ((dirtyFlags & 0xeL) != 0) {
            // data execution for mboundView0
            if ((dirtyFlags & 0xaL) != 0) {
                this.mboundView0.setOnClickListener(onItemClick);
            }
            // data execution for mboundView1
            if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView1.setOnClickListener(onClickUnblockButton);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // data execution for mboundView1
            if ((dirtyFlags & 0x9L) != 0) {
                // Applied only under the 0x9 mask, so changing a listener alone never touches the
                // button's visibility.
                this.mboundView1.setVisibility(mboundView1AndroidVisibilityIsBlockedVISIBLEGONE);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
