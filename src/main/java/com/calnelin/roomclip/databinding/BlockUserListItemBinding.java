/*
 * Declares the binding for a blocked-user list item. It exposes the user image and name views as
 * public final fields. It also holds an isBlocked flag, a click listener for the whole item and a
 * click listener for an unblock button. The static inflate methods inflate the
 * block_user_list_item layout and return its binding, with the three-argument form using the
 * default binding component.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class BlockUserListItemBinding extends ViewDataBinding {
    public final com.calnelin.roomclip.common.design.image.CycleImageLoadingView userImage;
    public final android.widget.TextView userName;
    protected Boolean mIsBlocked;
    protected android.view.View.OnClickListener mOnItemClick;
    protected android.view.View.OnClickListener mOnClickUnblockButton;

    protected BlockUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.CycleImageLoadingView userImage, android.widget.TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userImage = userImage;
        this.userName = userName;
    }
    /**
     * Implementations store the flag and show the unblock button when it is true.
     */
    public abstract void setIsBlocked(Boolean isBlocked);

    @androidx.annotation.Nullable
    public Boolean getIsBlocked() {
        return mIsBlocked;
    }
    /**
     * Implementations attach this listener to the item's root view.
     */
    public abstract void setOnItemClick(android.view.View.OnClickListener onItemClick);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnItemClick() {
        return mOnItemClick;
    }
    /**
     * Implementations attach this listener to the unblock button.
     */
    public abstract void setOnClickUnblockButton(android.view.View.OnClickListener onClickUnblockButton);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClickUnblockButton() {
        return mOnClickUnblockButton;
    }

    /**
     * Inflates with the default binding component.
     */
    public static BlockUserListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing whatever component DataBindingUtil has
        // registered as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockUserListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.block_user_list_item with the given parent and attach
        // flag and returns the binding cast to this type.
        return ViewDataBinding.<BlockUserListItemBinding>inflateInternal(inflater, R.layout.block_user_list_item, root, attachToRoot, component);
    }
}
