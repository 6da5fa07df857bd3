/*
 * Binds a grid user-list card: a user name text and three click listeners, each wrapped by a part
 * of the ActionTracker before it is set on a view. Setters store a value, set one bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits and, for each group
 * of views, rebuilds the listeners only when their own listener, the tracker or a full
 * invalidation is pending. Because every listener goes through the tracker, a null tracker or a
 * null tracker part leaves the matching view with a null listener. The name text is rewritten only
 * when the name or a full invalidation is pending.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.internal.home.timeline.GridUserListAdapter;
import com.calnelin.roomclip.common.design.RcToggleButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class GridUserListItemBindingImpl extends GridUserListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The follow button is found by id at slot 6; no variable touches it here, so this class
        // never gives it a listener.
        sViewsWithIds.put(R.id.follow_button, 6);
    }
    // views
    private final CardView mboundView0;
    /**
     * Receives the user-name tracker's wrap of the user-info listener.
     */
    private final FrameLayout mboundView2;
    private final TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public GridUserListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the bindings array for slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GridUserListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RcToggleButton) bindings[6]
            , (ImageLoadingView) bindings[4]
            , (ImageView) bindings[5]
            , (CycleImageLoadingView) bindings[1]
            );
        // Each tag was needed only to find its view during mapBindings, so it is cleared after the
        // view is held.
        this.mainPhoto.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.photoLikeButton.setTag(null);
        this.userImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 photo listener, 0x2 user-info listener, 0x4 name, 0x8 like
                // listener, 0x10 tracker and 0x20 full invalidation. 0x20 lies in every mask that
                // executeBindings tests, so every view is rewritten.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id stores
        // nothing and returns false.
        if (111 == variableId) {
            setOnClickPhoto((View.OnClickListener) variable);
        }
        else if (129 == variableId) {
            setOnClickUserInfo((View.OnClickListener) variable);
        }
        else if (176 == variableId) {
            setUserName((String) variable);
        }
        else if (102 == variableId) {
            setOnClickLikeButton((View.OnClickListener) variable);
        }
        else if (174 == variableId) {
            setTracker((GridUserListAdapter.ActionTracker) variable);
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
    public void setOnClickPhoto(View.OnClickListener OnClickPhoto) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new listener.
        this.mOnClickPhoto = OnClickPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setOnClickUserInfo(View.OnClickListener OnClickUserInfo) {
        this.mOnClickUserInfo = OnClickUserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setUserName(String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setOnClickLikeButton(View.OnClickListener OnClickLikeButton) {
        this.mOnClickLikeButton = OnClickLikeButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setTracker(GridUserListAdapter.ActionTracker Tracker) {
        // Bit 0x10 lies in all three listener masks but not in the name mask 0x24, so a tracker
        // change rebuilds all four listeners and leaves the text alone.
        this.mTracker = Tracker;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a setter that runs during the
            // pass marks its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickPhoto = mOnClickPhoto;
        android.view.View.OnClickListener onClickUserInfo = mOnClickUserInfo;
        java.lang.String userName = mUserName;
        android.view.View.OnClickListener onClickLikeButton = mOnClickLikeButton;
        GridUserListAdapter.ActionTracker tracker = mTracker;

        // True when the photo listener, the tracker or a full invalidation is pending (0x31); it
        // governs only mainPhoto.
        final boolean viewMainPhotogetTrackerNull3 = (dirtyFlags & 0x31L) != 0;
        // Despite its name, true when the user-info listener, the tracker or a full invalidation
        // is pending (0x32); it governs both userImage and the FrameLayout.
        final boolean viewMboundView00 = (dirtyFlags & 0x32L) != 0;
        // True when the like listener, the tracker or a full invalidation is pending (0x38).
        final boolean trackerNullPhotoLikeButtongetTrackerNull = (dirtyFlags & 0x38L) != 0;
        // True only for a name change or a full invalidation (0x24), the one group that does not
        // depend on the tracker.
        final boolean userNameNullTrackerNullAndroidxDatabindingViewDataBindingSafeUnboxUserNameUserNameEmpty = (dirtyFlags & 0x24L) != 0;

        AbstractActionTracker.ViewTracker trackerLikeButton = null;
        android.view.View.OnClickListener trackerLikeButtonOnClick = null;
        AbstractActionTracker.ViewTracker trackerUserName = null;
        android.view.View.OnClickListener trackerUserNameOnClick = null;
        AbstractActionTracker.ViewTracker trackerUserImage = null;
        android.view.View.OnClickListener trackerUserImageOnClick = null;
        AbstractActionTracker.ViewTracker trackerMainPhoto = null;
        android.view.View.OnClickListener viewMainPhotogetTrackerMainPhoto = null;

        // 0x3b joins the three listener masks and leaves out the name bit, so a name-only change
        // skips every tracker lookup: dirtyFlags 0x4 gives 0x4 & 0x3b = 0.
        if ((dirtyFlags & 0x3bL) != 0) {
            // Example: with a null tracker, trackerLikeButton stays null and the like button gets
            // a null listener even when onClickLikeButton was set.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read tracker != null ? tracker.getLikeButton() : null
                    trackerLikeButton = ((tracker != null) ? (tracker.getLikeButton()) : (null));
                    // read tracker.getLikeButton() != null ? tracker.getLikeButton().onClick(onClickLikeButton) : null
                    trackerLikeButtonOnClick = (((trackerLikeButton) != (null)) ? (trackerLikeButton.onClick(onClickLikeButton)) : (null));
            }
            // Both wraps use onClickUserInfo, so the user image and the name area run the same
            // listener, each through its own tracker part.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read tracker != null ? tracker.getUserImage() : null
                    trackerUserImage = ((tracker != null) ? (tracker.getUserImage()) : (null));
                    // read tracker != null ? tracker.getUserName() : null
                    trackerUserName = ((tracker != null) ? (tracker.getUserName()) : (null));
                    // read tracker.getUserImage() != null ? tracker.getUserImage().onClick(onClickUserInfo) : null
                    trackerUserImageOnClick = (((trackerUserImage) != (null)) ? (trackerUserImage.onClick(onClickUserInfo)) : (null));
                    // read tracker.getUserName() != null ? tracker.getUserName().onClick(onClickUserInfo) : null
                    trackerUserNameOnClick = (((trackerUserName) != (null)) ? (trackerUserName.onClick(onClickUserInfo)) : (null));
            }
            // The main photo's listener depends on getMainPhoto; if that returns null, the photo
            // gets no listener.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read tracker != null ? tracker.getMainPhoto() : null
                    trackerMainPhoto = ((tracker != null) ? (tracker.getMainPhoto()) : (null));
                    // read tracker.getMainPhoto() != null ? tracker.getMainPhoto().onClick(onClickPhoto) : null
                    viewMainPhotogetTrackerMainPhoto = (((trackerMainPhoto) != (null)) ? (trackerMainPhoto.onClick(onClickPhoto)) : (null));
            }
        }
        if (viewMainPhotogetTrackerNull3) {
            // The listener is set even when it is null, which removes any listener from an earlier
            // pass.
            this.mainPhoto.setOnClickListener(viewMainPhotogetTrackerMainPhoto);
        }
        if (viewMboundView00) {
            this.mboundView2.setOnClickListener(trackerUserNameOnClick);
            this.userImage.setOnClickListener(trackerUserImageOnClick);
        }
        if (trackerNullPhotoLikeButtongetTrackerNull) {
            this.photoLikeButton.setOnClickListener(trackerLikeButtonOnClick);
        }
        if (userNameNullTrackerNullAndroidxDatabindingViewDataBindingSafeUnboxUserNameUserNameEmpty) {
            // The text goes through TextViewBindingAdapter and not setText directly.
            TextViewBindingAdapter.setText(this.mboundView3, userName);
        }
    }
}
