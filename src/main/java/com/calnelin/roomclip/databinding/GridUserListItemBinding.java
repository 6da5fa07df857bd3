/*
 * Declares the views and bindable variables of a grid user-list item: four views, three click
 * listeners, a user name and an ActionTracker from GridUserListAdapter. Subclasses implement the
 * setters, and each getter returns the last value stored in its protected field, which is null
 * before any set. The static inflate methods build the item from R.layout.grid_user_list_item, and
 * the shorter one passes the DataBindingUtil default component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.internal.home.timeline.GridUserListAdapter;
import com.calnelin.roomclip.common.design.RcToggleButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class GridUserListItemBinding extends ViewDataBinding {

    /**
     * The view references are final and assigned once in the constructor, so callers can reach the
     * views directly, including followButton, to which no variable is bound.
     */
    public final RcToggleButton followButton;

    public final ImageLoadingView mainPhoto;

    public final ImageView photoLikeButton;

    public final CycleImageLoadingView userImage;

    /**
     * The listeners are not attached to views as given; the subclass wraps each one with a part of
     * the tracker first.
     */
    protected View.OnClickListener mOnClickPhoto;

    protected View.OnClickListener mOnClickUserInfo;

    protected String mUserName;

    protected View.OnClickListener mOnClickLikeButton;

    /**
     * Supplies the per-view wrappers that the listeners pass through before they are attached.
     */
    protected GridUserListAdapter.ActionTracker mTracker;

    /**
     * The subclass constructor passes views it has already located, in the order of these
     * parameters.
     */
    protected GridUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RcToggleButton followButton, ImageLoadingView mainPhoto, ImageView photoLikeButton,
        CycleImageLoadingView userImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.mainPhoto = mainPhoto;
        this.photoLikeButton = photoLikeButton;
        this.userImage = userImage;
    }

    public abstract void setOnClickPhoto(View.OnClickListener onClickPhoto);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickPhoto() {
        return mOnClickPhoto;
    }

    public abstract void setOnClickUserInfo(View.OnClickListener onClickUserInfo);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickUserInfo() {
        return mOnClickUserInfo;
    }

    public abstract void setUserName(String userName);

    @androidx.annotation.Nullable
    public String getUserName() {
        return mUserName;
    }

    public abstract void setOnClickLikeButton(View.OnClickListener onClickLikeButton);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickLikeButton() {
        return mOnClickLikeButton;
    }

    public abstract void setTracker(GridUserListAdapter.ActionTracker tracker);

    @androidx.annotation.Nullable
    public GridUserListAdapter.ActionTracker getTracker() {
        return mTracker;
    }

    public static GridUserListItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload with the default component, so both methods produce the same
        // binding type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridUserListItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the item layout and returns its binding, attached to root only
        // when attachToRoot is true.
        return ViewDataBinding.<GridUserListItemBinding>inflateInternal(inflater, R.layout.grid_user_list_item, root, attachToRoot, component);
    }
}
