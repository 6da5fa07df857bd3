/*
 * Binds a magazine-tab article item. The title goes to titleView, the subtitle to a second text
 * view and the click listener to the root frame. The nested PR badge binding is invalidated,
 * checked and executed along with this one. Each setter records a bit (0x2 for the listener, 0x4
 * for the title, 0x8 for the subtitle) and requests a rebind, while 0x10 marks a full refresh.
 * executeBindings snapshots and clears the bits, then updates only the views whose own bit or the
 * full-refresh bit is set.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public class HomeMagTabNormalArticleBindingImpl extends HomeMagTabNormalArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the inner RelativeLayout, includes the badge at slot 4 and slot 5 is the
        // eye-catch image; slots 0, 2 and 3 are the root, title and subtitle views, for 6 slots.
        sIncludes.setIncludes(1, new String[]{"badge_mag_article_list_pr"},
            new int[]{4},
            new int[]{R.layout.badge_mag_article_list_pr});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eye_catch, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView3;

    public HomeMagTabNormalArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeMagTabNormalArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BadgeMagArticleListPrBinding) bindings[4]
            , (ImageLoadingView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all per-value bits with 0x10, which every branch of executeBindings
                // tests, so each view is rewritten.
                mDirtyFlags = 0x10L;
        }
        // The nested badge is invalidated too, so a full refresh reaches it.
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
        // Pending work in the badge counts as pending work for this item.
        if (badgePr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 99 routes to the title, 68 to the subtitle and 70 to the click listener; any other id
        // returns false and sets nothing.
        if (99 == variableId) {
            setTitle((String) variable);
        }
        else if (68 == variableId) {
            setSubTitle((String) variable);
        }
        else if (70 == variableId) {
            setOnClickItem((View.OnClickListener) variable);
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setOnClickItem(@Nullable View.OnClickListener OnClickItem) {
        this.mOnClickItem = OnClickItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickItem = mOnClickItem;
        String title = mTitle;
        String subTitle = mSubTitle;

        // Example: setTitle alone leaves 0x4; both 0x4 & 0x12 and 0x4 & 0x18 are zero, so only the
        // 0x14 branch runs and only the title changes.
        if ((dirtyFlags & 0x12L) != 0) {
            // The listener sits on the root frame, so a tap anywhere on the item fires it.
            this.mboundView0.setOnClickListener(onClickItem);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The badge binding runs on every pass, after this item's own views.
        executeBindingsOn(badgePr);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
