/*
 * Implements the user-list binding. Its two variables, a click listener and a title, both end up
 * on the subheader view in slot 1. Each setter sets its own bit (0x1 or 0x2) and requests a
 * rebind, and invalidateAll sets 0x4, which is part of both masks in executeBindings. The six icon
 * and six name views are only located and exposed; this class never binds data to them.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class HomeTimelineUserListBindingImpl extends HomeTimelineUserListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots alternate between icon and name, and the positions run 1, 4, 2, 5, 3, 6. The
        // constructor below undoes this: icon_2 sits in slot 6, and bindings[6] is passed as the
        // second icon argument.
        sViewsWithIds.put(R.id.timeline_user_list_icon_1, 2);
        sViewsWithIds.put(R.id.timeline_user_list_name_1, 3);
        sViewsWithIds.put(R.id.timeline_user_list_icon_4, 4);
        sViewsWithIds.put(R.id.timeline_user_list_name_4, 5);
        sViewsWithIds.put(R.id.timeline_user_list_icon_2, 6);
        sViewsWithIds.put(R.id.timeline_user_list_name_2, 7);
        sViewsWithIds.put(R.id.timeline_user_list_icon_5, 8);
        sViewsWithIds.put(R.id.timeline_user_list_name_5, 9);
        sViewsWithIds.put(R.id.timeline_user_list_icon_3, 10);
        sViewsWithIds.put(R.id.timeline_user_list_name_3, 11);
        sViewsWithIds.put(R.id.timeline_user_list_icon_6, 12);
        sViewsWithIds.put(R.id.timeline_user_list_name_6, 13);
    }
    /**
     * Slot 0 is the root LinearLayout and slot 1 the SubHeaderView that receives both variables.
     */
    private final android.widget.LinearLayout mboundView0;
    private final com.calnelin.roomclip.common.design.SubHeaderView mboundView1;

    /**
     * All bits set, so a pass is pending from the start; invalidateAll in the constructor then
     * narrows this to 0x4.
     */
    private long mDirtyFlags = -1;

    public HomeTimelineUserListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indices 0 to 13: the two views above plus the twelve found by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeTimelineUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, icons 1 to 6 and then names 1 to 6, so they
        // read slots 2, 6, 10, 4, 8, 12 and 3, 7, 11, 5, 9, 13.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[2]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[6]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[10]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[4]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[8]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calnelin.roomclip.common.design.SubHeaderView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks (0x6 and 0x5), so both subheader properties are
                // applied on the next pass.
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
        // Id 112 routes to setOnClickMore and 178 to setSubHeaderTitle; any other id returns false
        // and is not stored.
        boolean variableSet = true;
        if (112 == variableId) {
            setOnClickMore((android.view.View.OnClickListener) variable);
        }
        else if (178 == variableId) {
            setSubHeaderTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this always returns false.
        return false;
    }

    @Override
    public void setOnClickMore(android.view.View.OnClickListener OnClickMore) {
        // Sets bit 0x1; only the button listener on mboundView1 depends on it.
        this.mOnClickMore = OnClickMore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setSubHeaderTitle(String SubHeaderTitle) {
        // Sets bit 0x2; only the title on mboundView1 depends on it.
        this.mSubHeaderTitle = SubHeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen inside one locked block, so a setter that runs during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickMore = mOnClickMore;
        java.lang.String subHeaderTitle = mSubHeaderTitle;

        // Mask 0x6 is the title bit plus a full pass. For example, calling only setSubHeaderTitle
        // leaves flags at 0x2: this block runs, and the listener block below (0x5) does not.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTitle(subHeaderTitle);
        }
        // Mask 0x5 is the listener bit plus a full pass; a null listener is passed straight to
        // setOnClickButton.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickButton(onClickMore);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickMore
        flag 1 (0x2L): subHeaderTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
