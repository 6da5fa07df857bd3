/*
 * Declares the user list row binding. It exposes the follow toggle, user image and name views as
 * fields, plus the follow state, follow-button listener and row click listener values. Two inflate
 * overloads create it from user_list_item; the overload that takes a component casts what
 * inflateInternal returns. The getters return stored values, which are null until set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class UserListItemBinding extends ViewDataBinding {

    public final com.calnelin.roomclip.common.design.RcToggleButton followButton;
    protected Boolean mHasFollowed;
    protected View.OnClickListener mOnClickFollowButton;
    protected View.OnClickListener mOnItemClick;
    public final com.calnelin.roomclip.common.design.image.CycleImageLoadingView userImage;
    public final TextView userName;

    protected UserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.RcToggleButton followButton
        , com.calnelin.roomclip.common.design.image.CycleImageLoadingView userImage
        , TextView userName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.userImage = userImage;
        // All three views are final and come from the implementation's slots 1, 2 and 3.
        this.userName = userName;
    }
    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then inflates user_list_item with that binding component.
     */
    public static UserListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (UserListItemBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.user_list_item, root, attachToRoot, bindingComponent);
    }
    public abstract void setHasFollowed(Boolean hasFollowed);

    @androidx.annotation.Nullable
    public Boolean getHasFollowed() {
        return mHasFollowed;
    }
    public abstract void setOnClickFollowButton(View.OnClickListener onClickFollowButton);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickFollowButton() {
        return mOnClickFollowButton;
    }
    public abstract void setOnItemClick(View.OnClickListener onItemClick);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnItemClick() {
        return mOnItemClick;
    }
}
