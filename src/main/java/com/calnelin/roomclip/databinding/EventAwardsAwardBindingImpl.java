/*
 * Binds three nullable strings to the text views of one award card: the award title, a second
 * title and a user name shown on a button. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears all bits at once, then writes only the views whose own bit, or the full-refresh bit 0x8,
 * is set. invalidateAll sets just 0x8, and every mask in executeBindings includes 0x8, so a full
 * refresh rewrites all three texts.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelin.roomclip.R;

public class EventAwardsAwardBindingImpl extends EventAwardsAwardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two image view ids to slots 4 and 5 of the six-element bindings array that the
        // private constructor reads from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_image_view, 4);
        sViewsWithIds.put(R.id.user_image_view, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public EventAwardsAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the length of the bindings array, and indexes 0 to 5 are cast below, so this
        // count, the casts and sViewsWithIds must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventAwardsAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // returns false; slot 0, the card, is handed up as the root view field.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        // Each bound view's tag is set to null once the bindings array has been built.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        this.userNameButton.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first executeBindings write all three texts, even while
        // every value is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any per-field bits are replaced by the single bit
                // 0x8, which all three masks test.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the setters and executeBindings use, so it sees
            // either the flags before a pass or the cleared value after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong type for a known id
        // throws ClassCastException at the cast.
        if (5 == variableId) {
            setAwardTitle((String) variable);
        }
        else if (24 == variableId) {
            setDummyAwardTitle((String) variable);
        }
        else if (176 == variableId) {
            setUserName((String) variable);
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
    public void setAwardTitle(@Nullable String AwardTitle) {
        this.mAwardTitle = AwardTitle;
        synchronized(this) {
            // Bit 0x1 pairs with mask 0x9, that is 0x1 plus 0x8, in executeBindings; likewise 0x2
            // with 0xa and 0x4 with 0xc below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDummyAwardTitle(@Nullable String DummyAwardTitle) {
        this.mDummyAwardTitle = DummyAwardTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked block means a setter that runs after this point
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String awardTitle = mAwardTitle;
        java.lang.String dummyAwardTitle = mDummyAwardTitle;
        java.lang.String userName = mUserName;
        // Example: after only setAwardTitle, dirtyFlags is 0x1; 0x1 & 0x9 is nonzero so
        // mboundView1 updates, while 0x1 & 0xa and 0x1 & 0xc are zero and the other two texts stay
        // as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, awardTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dummyAwardTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameButton, userName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): awardTitle
        flag 1 (0x2L): dummyAwardTitle
        flag 2 (0x4L): userName
        flag 3 (0x8L): null
    flag mapping end*/
}
