/*
 * Binds the winner row: the award title is written into the TextView held as mboundView2 and the
 * user name into userNameButton, while the user image, photo and review views are only exposed.
 * Each setter stores its value, sets one dirty bit, notifies property observers and schedules a
 * rebind. executeBindings takes and clears the bits under the object lock and writes only the
 * texts whose own bit, or the invalidateAll bit, is set.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventDetailWinnerRowBindingImpl extends EventDetailWinnerRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_image_button, 3);
        sViewsWithIds.put(R.id.photo_image_view, 4);
        // The three ID-only views fill indices 3 to 5; indices 0 to 2 are the tagged root, user
        // name button and award title view, so mapBindings builds an array of 6.
        sViewsWithIds.put(R.id.review_text_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public EventDetailWinnerRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventDetailWinnerRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Together with the two setTag calls above, this clears the tags mapBindings used to find
        // the bound views.
        this.userNameButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is needed: both masks in executeBindings include it, so one pass
                // rewrites both texts.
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
        // 5 and 176 match the ids the setters pass to notifyPropertyChanged; a non-String value
        // throws ClassCastException, and an unknown id returns false.
        if (5 == variableId) {
            setAwardTitle((java.lang.String) variable);
        }
        else if (176 == variableId) {
            setUserName((java.lang.String) variable);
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
    public void setAwardTitle(@Nullable java.lang.String AwardTitle) {
        this.mAwardTitle = AwardTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together lets a setter called during this pass leave
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // awardTitle
        java.lang.String awardTitle = mAwardTitle;
        // userName
        java.lang.String userName = mUserName;
        // award title changed or everything invalidated
        long awardTitleDirty = 0;

        // 0x5 is the award title bit 0x1 plus the invalidateAll bit 0x4; with flags 0x2 after only
        // setUserName, 0x2 & 0x5 = 0 skips the title and 0x2 & 0x6 = 2 writes the user name.
        awardTitleDirty = (dirtyFlags) & 0x5;

        if (awardTitleDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, awardTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.userNameButton, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awardTitle
        flag 1 (0x2L): userName
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
