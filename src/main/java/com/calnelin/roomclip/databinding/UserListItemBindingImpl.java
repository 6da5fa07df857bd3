/*
 * Binds a user row: the follow toggle's checked state and click listener, and the row's click
 * listener. The image and name views are exposed but not bound here. Bits 0x1, 0x2 and 0x4 belong
 * to hasFollowed, onClickFollowButton and onItemClick, and 0x8 belongs to invalidateAll.
 * executeBindings copies and clears these bits and updates only the views they affect.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class UserListItemBindingImpl extends UserListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and name are id-only views at slots 2 and 3. The follow button is at slot 1
        // and the root at slot 0, both located by tag.
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.user_name, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public UserListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.RcToggleButton) bindings[1]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.followButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask (0x9, 0xa, 0xc), so a full invalidate refreshes the
                // toggle state, both listeners and the row's clickable state.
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
        // Ids 37, 96 and 132 go to the matching setters. Any other id returns false.
        if (37 == variableId) {
            setHasFollowed((Boolean) variable);
        }
        else if (96 == variableId) {
            setOnClickFollowButton((View.OnClickListener) variable);
        }
        else if (132 == variableId) {
            setOnItemClick((View.OnClickListener) variable);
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
    public void setHasFollowed(Boolean HasFollowed) {
        this.mHasFollowed = HasFollowed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setOnClickFollowButton(View.OnClickListener OnClickFollowButton) {
        this.mOnClickFollowButton = OnClickFollowButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(View.OnClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock keeps updates made during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // hasFollowed
        java.lang.Boolean hasFollowed = mHasFollowed;
        // hasFollowed.safeUnbox()
        boolean hasFollowedBoolean = false;
        // onClickFollowButton
        View.OnClickListener onClickFollowButton = mOnClickFollowButton;
        // onItemClick
        View.OnClickListener onItemClick = mOnItemClick;
        // onItemClick != null
        boolean onItemClickNotNull = false;

        // 0x9 is hasFollowed | invalidate-all. A null hasFollowed leaves hasFollowedBoolean false,
        // so an unknown follow state shows unchecked.
        if ((dirtyFlags & 0x9L) != 0) {

                if(hasFollowed != null) {
                    // read hasFollowed.safeUnbox()
                    hasFollowedBoolean = ViewDataBinding.safeUnbox(hasFollowed);
                }
        }
        // 0xc is onItemClick | invalidate-all. The clickable flag comes from the same snapshot as
        // the listener it goes with.
        if ((dirtyFlags & 0xcL) != 0) {

                // read onItemClick != null
                onItemClickNotNull = (onItemClick) != (null);
        }
        // 0xa is onClickFollowButton | invalidate-all. A null listener clears the toggle's
        // handler.
        if ((dirtyFlags & 0xaL) != 0) {

            this.followButton.setOnClickListener(onClickFollowButton);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.followButton, hasFollowedBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setOnClick sets the listener and then sets clickable to onItemClickNotNull. A null
            // onItemClick therefore leaves the row not clickable, which plain
            // setOnClickListener(null) would not do.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, onItemClick, onItemClickNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasFollowed
        flag 1 (0x2L): onClickFollowButton
        flag 2 (0x4L): onItemClick
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
