/*
 * Implements the recommended-user card binding. Its four variables go to three views: the name to
 * a TextView, the card listener to the root CardView, and the followed flag and follow listener to
 * the toggle button. Each setter sets one dirty bit and requests a rebind. executeBindings applies
 * only the values whose bits, or the full-invalidation bit 0x10, are set. The icon and photo views
 * are only located and exposed, with no data bound to them here.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeUsersuggestCardBindingImpl extends HomeUsersuggestCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by ID; slots 0 to 2 (root card, name text and follow button) come
        // from the layout's other bound views.
        sViewsWithIds.put(R.id.timeline_recommended_user_photo1, 3);
        sViewsWithIds.put(R.id.timeline_recommended_user_photo2, 4);
        sViewsWithIds.put(R.id.timeline_recommended_user_photo3, 5);
        sViewsWithIds.put(R.id.timeline_recommended_user_icon, 6);
    }
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.TextView mboundView1;

    /**
     * All bits set, so a pass is pending from the start; invalidateAll in the constructor then
     * narrows this to 0x10.
     */
    private long mDirtyFlags = -1;

    public HomeUsersuggestCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeUsersuggestCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The follow button comes from slot 2 and the icon from slot 6, matching the superclass
        // parameter order rather than the slot order.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.RcToggleButton) bindings[2]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[6]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[3]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[4]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The follow button's tag is cleared like the other bound views, because it also receives
        // values during binding.
        this.timelineRecommendedUserFollowButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x14, 0x18, 0x11, 0x12),
                // so every view update runs on the next pass.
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
        // Maps ids 38, 75, 91 and 102 to their setters. The dirty bits do not follow id order:
        // setName uses 0x1 and setHasFollowed uses 0x4.
        boolean variableSet = true;
        if (38 == variableId) {
            setHasFollowed((Boolean) variable);
        }
        else if (75 == variableId) {
            setName((String) variable);
        }
        else if (91 == variableId) {
            setOnClickCard((android.view.View.OnClickListener) variable);
        }
        else if (102 == variableId) {
            setOnClickFollowButton((android.view.View.OnClickListener) variable);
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
        // Sets bit 0x4, which drives the unboxing step and setChecked on the follow button.
        this.mHasFollowed = HasFollowed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        // Sets bit 0x1; only the text of mboundView1 depends on it.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setOnClickCard(android.view.View.OnClickListener OnClickCard) {
        // Sets bit 0x8; only the root card's click listener depends on it.
        this.mOnClickCard = OnClickCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setOnClickFollowButton(android.view.View.OnClickListener OnClickFollowButton) {
        // Sets bit 0x2; only the follow button's click listener depends on it.
        this.mOnClickFollowButton = OnClickFollowButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits in one locked step, so a setter that runs during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        android.view.View.OnClickListener onClickFollowButton = mOnClickFollowButton;
        java.lang.Boolean hasFollowed = mHasFollowed;
        android.view.View.OnClickListener onClickCard = mOnClickCard;
        boolean androidXDatabindingViewDataBindingSafeUnboxHasFollowed = false;


        // safeUnbox turns a null Boolean into false. For example, setHasFollowed(null) leaves the
        // toggle unchecked rather than throwing during unboxing.
        if ((dirtyFlags & 0x14L) != 0) {
            // read safeUnbox(hasFollowed)
            androidXDatabindingViewDataBindingSafeUnboxHasFollowed = ViewDataBinding.safeUnbox(hasFollowed);
        }

        // Mask 0x18 covers the card listener plus a full pass; the listener goes on the root
        // CardView, so a tap anywhere on the card reaches it.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setOnClickListener(onClickCard);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // The follow button's listener and its checked state use separate bits, so replacing the
        // listener alone (0x2) does not reapply the checked state.
        if ((dirtyFlags & 0x12L) != 0) {

            this.timelineRecommendedUserFollowButton.setOnClickListener(onClickFollowButton);
        }
        // Reuses the value unboxed above, which was computed under the same 0x14 mask, so it is
        // never the default false by accident when this block runs.
        if ((dirtyFlags & 0x14L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.timelineRecommendedUserFollowButton, androidXDatabindingViewDataBindingSafeUnboxHasFollowed);
        }
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): onClickFollowButton
        flag 2 (0x4L): hasFollowed
        flag 3 (0x8L): onClickCard
        flag 4 (0x10L): null
    flag mapping end*/
}
