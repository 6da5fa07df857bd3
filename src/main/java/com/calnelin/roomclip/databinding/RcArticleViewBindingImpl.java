/*
 * Concrete binding for rc_article_view that turns the two padding variables into visibility on
 * four spacer views. Setters record a dirty bit and request a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the spacers whose variable changed. The
 * contained badge binding is invalidated, checked and executed together with this binding, so one
 * rebind covers both.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.external.ArticleView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class RcArticleViewBindingImpl extends RcArticleViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: slots 0–5 are tagged views, slot 6 is the badge include placed inside
        // the LinearLayout at slot 3, and slots 7–9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3,
            new String[] {"badge_mag_article_list_pr"},
            new int[] {6},
            new int[] {R.layout.badge_mag_article_list_pr});
        // Views located by resource id rather than by tag, mapped to binding slots 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eye_catch, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.sub_title, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final View mboundView1;
    @androidx.annotation.NonNull
    private final View mboundView2;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView3;
    @androidx.annotation.NonNull
    private final View mboundView4;
    @androidx.annotation.NonNull
    private final View mboundView5;

    public RcArticleViewBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RcArticleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. Slot 9 is passed as subTitle and slot 8 as title,
        // matching the id table above.
        super(bindingComponent, root, 1
            , (BadgeMagArticleListPrBinding) bindings[6]
            , (ImageLoadingView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
        );
        // Makes the badge binding a child, so that the invalidate, pending and execute calls below
        // also reach it.
        setContainedBinding(this.badgePr);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so it is not matched
        // again later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first bind. The dirty flags start with every bit set, but this call
        // replaces them with 0x8, and that single bit still falls inside both the top (0xa) and
        // bottom (0xc) masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any flags set earlier are dropped. Bit 0x8 alone
                // still forces both spacer groups to update.
                mDirtyFlags = 0x8L;
        }
        badgePr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags may be clear while the included badge still has work queued, so
        // both are checked.
        if (badgePr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 7 and 173 match the notifyPropertyChanged calls in the setters. A value of the
        // wrong type throws ClassCastException at the cast. An unknown id returns false so the
        // caller can tell the variable was not taken.
        if (7 == variableId) {
            setBottomPadding((ArticleView.BottomPadding) variable);
        }
        else if (173 == variableId) {
            setTopPadding((ArticleView.TopPadding) variable);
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
    public void setBottomPadding(@androidx.annotation.Nullable ArticleView.BottomPadding BottomPadding) {
        this.mBottomPadding = BottomPadding;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTopPadding(@androidx.annotation.Nullable ArticleView.TopPadding TopPadding) {
        this.mTopPadding = TopPadding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared in one locked step, so a setter that runs
            // during this bind marks a new dirty bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleView.TopPadding topPadding = mTopPadding;
        ArticleView.BottomPadding bottomPadding = mBottomPadding;
        boolean topPaddingDp8 = false;
        boolean topPaddingDp16 = false;
        boolean bottomPaddingDp8 = false;
        boolean bottomPaddingDp16 = false;
        int topPaddingDp8Visibility = 0;
        int topPaddingDp16Visibility = 0;
        int bottomPaddingDp8Visibility = 0;
        int bottomPaddingDp16Visibility = 0;

        // 0xa is topPadding (0x2) or invalidateAll (0x8). For example, after setTopPadding(Dp16)
        // the flags are 0x2: this block runs and yields Dp16 VISIBLE and Dp8 GONE, while 0x2 & 0xc
        // is 0, so the bottom spacers stay as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            topPaddingDp8 = (topPadding == ArticleView.TopPadding.Dp8);
            topPaddingDp16 = (topPadding == ArticleView.TopPadding.Dp16);
            // The bits ORed in here only record which branch was taken; nothing below in this
            // method reads them.
            if((dirtyFlags & 0xaL) != 0) {
                if(topPaddingDp8) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(topPaddingDp16) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            topPaddingDp8Visibility = ((topPaddingDp8) ? (View.VISIBLE) : (View.GONE));
            topPaddingDp16Visibility = ((topPaddingDp16) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is bottomPadding (0x4) or invalidateAll (0x8). Each comparison is against the enum
        // constant by reference, so a null padding gives false for both.
        if ((dirtyFlags & 0xcL) != 0) {
            bottomPaddingDp16 = (bottomPadding == ArticleView.BottomPadding.Dp16);
            bottomPaddingDp8 = (bottomPadding == ArticleView.BottomPadding.Dp8);
            if((dirtyFlags & 0xcL) != 0) {
                if(bottomPaddingDp16) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(bottomPaddingDp8) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            bottomPaddingDp16Visibility = ((bottomPaddingDp16) ? (View.VISIBLE) : (View.GONE));
            bottomPaddingDp8Visibility = ((bottomPaddingDp8) ? (View.VISIBLE) : (View.GONE));
        }
        // The same mask as the computation above, so the default of 0 (View.VISIBLE) never reaches
        // the spacers when that block was skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // mboundView1 is the 16dp top spacer and mboundView2 is the 8dp one; at most one of
            // them is visible at a time.
            this.mboundView1.setVisibility(topPaddingDp16Visibility);
            this.mboundView2.setVisibility(topPaddingDp8Visibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // In the bottom group the order is reversed: mboundView4 is the 8dp spacer and
            // mboundView5 the 16dp one.
            this.mboundView4.setVisibility(bottomPaddingDp8Visibility);
            this.mboundView5.setVisibility(bottomPaddingDp16Visibility);
        }
        // Runs the badge binding's pending work in the same pass, after this binding's own views
        // have been updated.
        ViewDataBinding.executeBindingsOn(badgePr);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): topPadding
        flag 2 (0x4L): bottomPadding
        flag 3 (0x8L): set by invalidateAll
        flag 4 (0x10L): bottomPadding == Dp8 is false
        flag 5 (0x20L): bottomPadding == Dp8 is true
        flag 6 (0x40L): bottomPadding == Dp16 is false
        flag 7 (0x80L): bottomPadding == Dp16 is true
        flag 8 (0x100L): topPadding == Dp8 is false
        flag 9 (0x200L): topPadding == Dp8 is true
        flag 10 (0x400L): topPadding == Dp16 is false
        flag 11 (0x800L): topPadding == Dp16 is true
     */

}
