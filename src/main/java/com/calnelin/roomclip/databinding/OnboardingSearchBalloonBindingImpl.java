/*
 * Attaches the balloon's two listeners: onClickClose goes on both the root layout and mboundView2,
 * and onClickSeePhoto on mboundView1. Each setter stores its listener, sets bit 0x1 or 0x2 and
 * requests a rebind. executeBindings swaps the bits out under a lock and reattaches only the
 * listeners whose bits are set. invalidateAll sets 0x4, which both masks match, so construction
 * ends with both listeners applied, null until set.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class OnboardingSearchBalloonBindingImpl extends OnboardingSearchBalloonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_margin, 3);
        sViewsWithIds.put(R.id.recommended_photo_balloon, 4);
        // The three views found by id sit at slots 3 to 5; slots 0 to 2 are the root and the two
        // buttons.
        sViewsWithIds.put(R.id.search_keyword_balloon, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView1;
    private final android.widget.Button mboundView2;

    public OnboardingSearchBalloonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingSearchBalloonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Comes after the button fields are assigned, because the pass it schedules calls
        // setOnClickListener on them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, since it stands in for both listener bits.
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
        // Ids other than 117 and 88 return false with no side effects.
        if (117 == variableId) {
            setOnClickSeePhoto((View.OnClickListener) variable);
        }
        else if (88 == variableId) {
            setOnClickClose((View.OnClickListener) variable);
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

    public void setOnClickSeePhoto(@Nullable View.OnClickListener OnClickSeePhoto) {
        this.mOnClickSeePhoto = OnClickSeePhoto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setOnClickClose(@Nullable View.OnClickListener OnClickClose) {
        this.mOnClickClose = OnClickClose;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a listener set during the pass raises a new bit and
            // is applied on the next rebind.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickSeePhoto = mOnClickSeePhoto;
        android.view.View.OnClickListener onClickClose = mOnClickClose;

        if ((dirtyFlags & 0x6L) != 0) {
            // One close listener serves both the root layout and the second button; for example,
            // setOnClickClose sets 0x2, and 0x2 & 0x6 is nonzero, so both are updated, while 0x2 &
            // 0x5 is zero, so mboundView1 keeps its listener.
            this.mboundView0.setOnClickListener(onClickClose);
            this.mboundView2.setOnClickListener(onClickClose);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(onClickSeePhoto);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickSeePhoto
        flag 1 (0x2L): onClickClose
    flag mapping end*/
}
