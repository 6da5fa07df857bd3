/*
 * Maps a root LinearLayout, an inner LinearLayout that hosts an included border layout, and the
 * Button, then turns three bound values into view state. Each setter sets its own dirty bit and
 * requests a rebind. executeBindings reads and clears the bits under the lock, hides the inner row
 * when isMine is true and installs the click listener as wrapped by the tracker. The border
 * binding shares this binding's invalidation, pending checks and each pass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker;

public class PhotoDetailQuestionButtonBindingImpl extends PhotoDetailQuestionButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slots are root 0, inner row 1 and button 2; the rc_border layout is included inside slot
        // 1 and its binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"rc_border"},
            new int[] {3},
            new int[] {R.layout.rc_border});
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final RcBorderBinding mboundView11;

    public PhotoDetailQuestionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoDetailQuestionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
        );
        this.button.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView11 = (RcBorderBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 means full rebind and lies in both masks used in executeBindings, so every view
            // is refreshed.
            mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match those the setters pass to notifyPropertyChanged; unknown ids return
        // false and change nothing.
        if (53 == variableId) {
            setIsMine((boolean) variable);
        }
        else if (79 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setActionTracker((PhotoDetailPageTracker) variable);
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
    public void setIsMine(boolean IsMine) {
        this.mIsMine = IsMine;
        synchronized(this) {
            // Bits are 0x1 for isMine, 0x2 for the listener and 0x4 for the tracker, each set
            // under the lock that executeBindings uses to take and clear them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setOnClick(View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setActionTracker(PhotoDetailPageTracker ActionTracker) {
        this.mActionTracker = ActionTracker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs after this
            // point gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMine = mIsMine;
        View.OnClickListener onClick = mOnClick;
        PhotoDetailPageTracker actionTracker = mActionTracker;
        int isMineViewGONE = 0;
        AbstractActionTracker.ViewTracker questionButton = null;
        android.view.View.OnClickListener actionTrackerOnClickAndroidViewViewOnClickListenerButtonOnClickActionTracker = null;

        // Mask 0x9 is isMine or full rebind. For example, setIsMine(true) alone leaves 0x1: 0x1 &
        // 0x9 is nonzero, so slot 1 becomes GONE, while 0x1 & 0xe is zero and the listener stays
        // as it was.
        if ((dirtyFlags & 0x9L) != 0) {
                if (isMine) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                isMineViewGONE = isMine ? View.GONE : View.VISIBLE;
        }
        // Mask 0xe covers listener, tracker or full rebind, since the wrapped listener depends on
        // both values.
        if ((dirtyFlags & 0xeL) != 0) {
                    // With no tracker, or none returned by getQuestionButton, the listener stays
                    // null and the button gets null even when onClick is set.
                    if (actionTracker != null) {
                        questionButton = actionTracker.getQuestionButton();
                    }

                    if (questionButton != null) {
                        // wrap the click listener so the tap is tracked
                        actionTrackerOnClickAndroidViewViewOnClickListenerButtonOnClickActionTracker = questionButton.onClick(onClick);
                    }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(isMineViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.button.setOnClickListener(actionTrackerOnClickAndroidViewViewOnClickListenerButtonOnClickActionTracker);
        }
        // Runs the included border's pending bindings in this same pass.
        executeBindingsOn(mboundView11);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
