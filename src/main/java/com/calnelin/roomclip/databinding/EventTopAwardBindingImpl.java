/*
 * Binds three strings to the text of two TextViews and the user name Button. Each setter stores
 * its value, sets one dirty bit and requests a rebind. executeBindings later takes the bits and
 * rewrites only the views whose bits are set. invalidateAll replaces the bits with 0x8, which
 * every view's mask includes, so the next pass refreshes all three views. The constructor maps the
 * views, clears their tags and calls invalidateAll, so the first pass writes every text.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventTopAwardBindingImpl extends EventTopAwardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the photo and user image views are looked up by id, at slots 4 and 5 of the six-slot
     * bindings array; mapBindings fills slots 0 to 3 from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_image_view, 4);
        sViewsWithIds.put(R.id.user_image_view, 5);
    }
    // views
    private final TextView mboundView1;
    private final TextView mboundView2;

    public EventTopAwardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));        
    }
    /**
     * Slot 0 is the root CardView, slots 1 and 2 the text views bound below, and slot 3 the user
     * name button. The local field count of 0 matches onFieldChange, which ignores every change.
     */
    private EventTopAwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.calnelin.roomclip.common.design.image.CycleImageLoadingView) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each bound view's tag is cleared once it has been cast, and so is the root's and the
        // button's, so no view keeps the tag mapBindings used to find it.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        this.userNameButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending single bits, but nothing is lost
                // because 0x8 is part of all three masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first pass, and again after any setter or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric id to its typed setter. A non-String value throws ClassCastException. Any
     * id other than 5, 24 or 176 changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
    public void setAwardTitle(String AwardTitle) {
        // The value is stored before the bit is set, so the next executeBindings reads the new
        // string. notifyPropertyChanged uses the same id as setVariable.
        this.mAwardTitle = AwardTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDummyAwardTitle(String DummyAwardTitle) {
        this.mDummyAwardTitle = DummyAwardTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock the setters use, so a bit set after the
        // clear stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String awardTitle = mAwardTitle;
        java.lang.String dummyAwardTitle = mDummyAwardTitle;
        java.lang.String userName = mUserName;
        // Mask 0x9 is awardTitle (0x1) plus the invalidate bit (0x8). For example, after only
        // setUserName the bits are 0x4, so 0x4 & 0x9 and 0x4 & 0xa are both 0, and only the button
        // (0xc) is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, awardTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dummyAwardTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.userNameButton, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awardTitle
        flag 1 (0x2L): dummyAwardTitle
        flag 2 (0x4L): userName
        flag 3 (0x8L): null
    flag mapping end*/
}
