/*
 * Drives the visibility of two views of a comment row from two nullable flags. Setters record
 * which flag changed as bits in mDirtyFlags, and executeBindings snapshots those bits to decide
 * what to recompute: userImage depends only on isMyComment, while replyButton depends on
 * isMyComment OR isAutoComment, with isAutoComment read only when isMyComment is false.
 * invalidateAll forces both views to refresh.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public class CommentListCommentViewBindingImpl extends CommentListCommentViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Only the four text views are located by id; the root, userImage and replyButton fill
        // slots 0 to 2 through their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.comment_text, 5);
        sViewsWithIds.put(R.id.sending_text, 6);
    }

    public CommentListCommentViewBindingImpl(DataBindingComponent bindable, @NonNull View root) {
        this(bindable, root, mapBindings(bindable, root, 7, sIncludes, sViewsWithIds));
    }

    private CommentListCommentViewBindingImpl(DataBindingComponent bindable, @NonNull View root, Object[] bindings) {
        super(bindable, root, 0
                , (TextView) bindings[5]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (CycleImageLoadingView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.replyButton.setTag(null);
        this.userImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMyComment = mIsMyComment;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAutoComment = false;
        java.lang.Boolean isAutoComment = mIsAutoComment;
        int isMyCommentViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMyComment = false;
        boolean isMyCommentOrIsAutoComment = false;
        int isMyCommentOrIsAutoCommentViewGONEViewVISIBLE = 0;

        // Flag bits: 0x1 isMyComment changed, 0x2 isAutoComment changed, 0x4 invalidateAll. Mask
        // 0x7 covers anything that affects replyButton and mask 0x5 anything that affects
        // userImage, so a change to isAutoComment alone leaves userImage untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            // read safeUnbox(isMyComment)
            androidxDatabindingViewDataBindingSafeUnboxIsMyComment = ViewDataBinding.safeUnbox(isMyComment);
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsMyComment) {
                    dirtyFlags |= 0x10L;
                } else {
                    // Bit 0x8 in the local copy signals that isMyComment is false, the one case
                    // where the OR below needs isAutoComment.
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsMyComment) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: isMyComment true sets userImage to GONE; false or null gives VISIBLE.
            if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(isMyComment) ? View.GONE : View.VISIBLE
                isMyCommentViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxIsMyComment) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read safeUnbox(isAutoComment), only needed when isMyComment is false
            androidxDatabindingViewDataBindingSafeUnboxIsAutoComment = ViewDataBinding.safeUnbox(isAutoComment);
        }
        // Worked case: isMyComment null and isAutoComment true. The first unboxes to false, so 0x8
        // is set, isAutoComment is read as true, the OR is true and replyButton becomes GONE; with
        // both false it stays VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            // read safeUnbox(isMyComment) ? true : safeUnbox(isAutoComment)
            isMyCommentOrIsAutoComment = (androidxDatabindingViewDataBindingSafeUnboxIsMyComment) ? true : androidxDatabindingViewDataBindingSafeUnboxIsAutoComment;
            if ((dirtyFlags & 0x7L) != 0) {
                if (isMyCommentOrIsAutoComment) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read (safeUnbox(isMyComment) ? true : safeUnbox(isAutoComment)) ? View.GONE : View.VISIBLE
            isMyCommentOrIsAutoCommentViewGONEViewVISIBLE = (isMyCommentOrIsAutoComment) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.replyButton.setVisibility(isMyCommentOrIsAutoCommentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.userImage.setVisibility(isMyCommentViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than the two handled here leave both flags alone and return false.
        if (57 == variableId) {
            setIsMyComment((Boolean) variable);
        }
        else if (46 == variableId) {
            setIsAutoComment((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding pending bits; 0x4 alone still satisfies both the
            // 0x7 and 0x5 masks, so every view refreshes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setIsMyComment(@Nullable Boolean isMyComment) {
        this.mIsMyComment = isMyComment;
        synchronized (this) {
            // Bit 0x1 falls in both masks; the id notified below is the one setVariable maps to
            // this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setIsAutoComment(@Nullable Boolean isAutoComment) {
        this.mIsAutoComment = isAutoComment;
        synchronized (this) {
            // Bit 0x2 falls only in the 0x7 mask, so only replyButton is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
