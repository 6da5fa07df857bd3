/*
 * Implements the comment list binding by locating the layout's views once and then showing or
 * hiding the TextView held in mboundView1 according to needsShowNoCommentMessage. The setter and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind; executeBindings later
 * snapshots and clears those bits and applies View.VISIBLE or View.GONE. No observable fields are
 * tracked, so only those two entry points trigger updates.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.internal.photodetail.comment.CommentEditText;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public class ActivityCommentListBindingImpl extends ActivityCommentListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings; the root and
        // mboundView1, slots 0 and 1, are absent here and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.comment_edit_text_container, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.send_button, 6);
    }

    private long mDirtyFlags;

    public ActivityCommentListBindingImpl(DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, mapBindings(bindable, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCommentListBindingImpl(DataBindingComponent bindable, @NonNull View root, Object[] bindings) {
        super(bindable, root, 0
                , (LinearLayout) bindings[4]
                , (CommentEditText) bindings[5]
                , (ListView) bindings[3]
                , (LoadingLayout) bindings[2]
                , (Button) bindings[6]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the -1 set above with 0x2 and requests a rebind, so the first
        // pass runs the visibility block; with the variable still null, safeUnbox yields false and
        // the text starts GONE.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset the flags under the same lock the setter uses, so a bit set while this
        // pass runs survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoCommentMessage = null;
        java.lang.Boolean needsShowNoCommentMessage = mNeedsShowNoCommentMessage;
        int needsShowNoCommentMessageViewVISIBLEViewGONE = 0;

        // Bit 0x1 means the variable changed and 0x2 means invalidateAll ran; either one
        // recomputes the visibility. Example: setNeedsShowNoCommentMessage(true) sets 0x1, 0x1 &
        // 0x3 is nonzero, the value unboxes to true and mboundView1 becomes VISIBLE; passing null
        // or false gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(needsShowNoCommentMessage)
            androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoCommentMessage = ViewDataBinding.safeUnbox(needsShowNoCommentMessage);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoCommentMessage) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read safeUnbox(needsShowNoCommentMessage) ? View.VISIBLE : View.GONE
            needsShowNoCommentMessageViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxNeedsShowNoCommentMessage) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(needsShowNoCommentMessageViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit awaits executeBindings, the only method that zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false so the caller learns this layout lacks that variable; a
        // non-Boolean value fails the cast.
        if (76 == variableId) {
            setNeedsShowNoCommentMessage((Boolean) variable);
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setNeedsShowNoCommentMessage(@Nullable Boolean needsShowNoCommentMessage) {
        this.mNeedsShowNoCommentMessage = needsShowNoCommentMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable routes to this setter, then schedules the
        // rebind that applies bit 0x1.
        notifyPropertyChanged(76);
        super.requestRebind();
    }
}
