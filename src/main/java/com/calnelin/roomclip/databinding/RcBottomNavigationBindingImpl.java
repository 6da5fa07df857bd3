/*
 * Concrete bottom-navigation binding that attaches the two click listeners to their buttons when
 * they change. Setters set a dirty bit and request a rebind. executeBindings copies and clears the
 * flags, sets the tab listener on four buttons and the camera listener on the post button, and
 * then runs the contained news-count badge binding in the same pass.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class RcBottomNavigationBindingImpl extends RcBottomNavigationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the badge_news_count include goes into slot 7, inside the FrameLayout at
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(5,
            new String[] {"badge_news_count"},
            new int[] {7},
            new int[] {R.layout.badge_news_count});
        // Every view is found by tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final FrameLayout mboundView5;

    public RcBottomNavigationBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RcBottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order does not follow the parameter order: home is 1, item is 2, post is 3,
        // news is 4 and my page is 6.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (BadgeNewsCountBinding) bindings[7]
            , (Button) bindings[3]
        );
        this.homeButton.setTag(null);
        this.itemButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.myPageButton.setTag(null);
        this.newsButton.setTag(null);
        // Makes newsScore a child binding, so invalidateAll, hasPendingBindings and
        // executeBindings all reach it.
        setContainedBinding(this.newsScore);
        this.postButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags. Bit 0x8 lies in both listener masks, so both
                // listeners are applied on the next bind, even when they are null.
                mDirtyFlags = 0x8L;
        }
        newsScore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newsScore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 84 and 124 must match the notifyPropertyChanged ids in the setters. A different
        // id returns false.
        if (84 == variableId) {
            setOnClickCamera((View.OnClickListener) variable);
        }
        else if (124 == variableId) {
            setOnClickTab((View.OnClickListener) variable);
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
    public void setOnClickCamera(@androidx.annotation.Nullable View.OnClickListener OnClickCamera) {
        this.mOnClickCamera = OnClickCamera;
        synchronized(this) {
            // Bit 0x2 belongs to the camera listener; it is set under the lock shared with
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setOnClickTab(@androidx.annotation.Nullable View.OnClickListener OnClickTab) {
        this.mOnClickTab = OnClickTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickCamera = mOnClickCamera;
        android.view.View.OnClickListener onClickTab = mOnClickTab;

        // 0xc is onClickTab (0x4) or invalidateAll (0x8). A null listener here clears the click
        // handler on all four tab buttons.
        if ((dirtyFlags & 0xcL) != 0) {
            this.homeButton.setOnClickListener(onClickTab);
            this.itemButton.setOnClickListener(onClickTab);
            this.myPageButton.setOnClickListener(onClickTab);
            this.newsButton.setOnClickListener(onClickTab);
        }
        // 0xa is onClickCamera (0x2) or invalidateAll (0x8), so setting only the tab listener
        // leaves postButton untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.postButton.setOnClickListener(onClickCamera);
        }
        // Runs the badge's pending bindings after this binding's own listeners are set.
        ViewDataBinding.executeBindingsOn(newsScore);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): onClickCamera
        flag 2 (0x4L): onClickTab
        flag 3 (0x8L): set by invalidateAll
    */
}
