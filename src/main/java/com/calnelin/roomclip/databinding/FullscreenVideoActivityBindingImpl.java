/*
 * Implements the fullscreen video binding by driving one LinearLayout from the two bindable
 * values: showMessageView chooses VISIBLE or GONE, and onClickErrorMessage becomes its click
 * listener. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock, and updates only the views
 * whose bit, or the full-rebind bit 0x4, is set. The root FrameLayout and the inner LinearLayout
 * come from tagged slots 0 and 1, while the icon and the player view are found by id in slots 2
 * and 3.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.BR;
import com.calnelin.roomclip.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class FullscreenVideoActivityBindingImpl extends FullscreenVideoActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots: the reload icon goes to slot 2 and the player view to
        // slot 3, after the two tagged layouts in slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_view_reload_icon, 2);
        sViewsWithIds.put(R.id.player_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FullscreenVideoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 through 3, which is every index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FullscreenVideoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so the view's
        // tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and both masks in executeBindings include it, so the
                // first pass writes visibility and listener even if neither setter was called,
                // using the defaults false and null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known BR ids; for showMessageView, a null value would fail
        // when it is unboxed to boolean.
        boolean variableSet = true;
        if (BR.showMessageView == variableId) {
            setShowMessageView((boolean) variable);
        }
        else if (BR.onClickErrorMessage == variableId) {
            setOnClickErrorMessage((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowMessageView(boolean ShowMessageView) {
        this.mShowMessageView = ShowMessageView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled, so they see the new value at once
        // while the views update on the pending pass.
        notifyPropertyChanged(BR.showMessageView);
        super.requestRebind();
    }
    public void setOnClickErrorMessage(@Nullable android.view.View.OnClickListener OnClickErrorMessage) {
        this.mOnClickErrorMessage = OnClickErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickErrorMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMessageView = mShowMessageView;
        android.view.View.OnClickListener onClickErrorMessage = mOnClickErrorMessage;

        // 0x5 is the showMessageView bit 0x1 plus the full-rebind bit 0x4; after only
        // setOnClickErrorMessage the flags are 0x2, this test fails and visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setVisibility((showMessageView) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x6 is the listener bit 0x2 plus 0x4; a null listener here removes the click handler
        // from mboundView1.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(onClickErrorMessage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMessageView
        flag 1 (0x2L): onClickErrorMessage
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
