/*
 * Concrete photo detail binding whose static tables describe two included layouts and fifteen
 * views found by id. The public constructor maps the tree into a 21-slot array. The private
 * constructor hands slots to the parent fields, keeps the root and two inner layouts, and
 * registers the two included bindings. The layout has no variables of its own. Invalidation and
 * pending checks fan out to the included bindings, and executeBindings only runs those nested
 * bindings.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.ui.NestedScrollSupportView;
import com.calnelin.roomclip.views.ItemGuidanceView;

public class PhotoDetailBindingImpl extends PhotoDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 20: 0 to 3 are tagged layout views, 4 and 5 hold the included bindings, and 6
        // to 20 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The header include lives inside view slot 1, and its binding is stored in slot 4.
        sIncludes.setIncludes(1, new String[] {"photo_detail_taker_header"}, new int[] {4}, new int[] {R.layout.photo_detail_taker_header});
        // The border include goes into view slot 3, the likeRefSavedBlock parent field, and its
        // binding is stored in slot 5.
        sIncludes.setIncludes(3, new String[] {"rc_border"}, new int[] {5}, new int[] {R.layout.rc_border});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot, for example photo_detail_item_guidance to slot 20; these
        // numbers must match the casts in the constructor below.
        sViewsWithIds.put(R.id.photo_detail_image_pager_parent, 6);
        sViewsWithIds.put(R.id.photo_detail_image_pager, 7);
        sViewsWithIds.put(R.id.photo_detail_horizontal_items_parent, 8);
        sViewsWithIds.put(R.id.photo_detail_horizontal_items, 9);
        sViewsWithIds.put(R.id.photo_detail_like_count_container, 10);
        sViewsWithIds.put(R.id.photo_detail_like_count, 11);
        sViewsWithIds.put(R.id.photo_detail_reference_row, 12);
        sViewsWithIds.put(R.id.photo_detail_referring_col, 13);
        sViewsWithIds.put(R.id.photo_detail_reference, 14);
        sViewsWithIds.put(R.id.photo_detail_referred_border, 15);
        sViewsWithIds.put(R.id.photo_detail_referred_col, 16);
        sViewsWithIds.put(R.id.photo_detail_referred, 17);
        sViewsWithIds.put(R.id.photo_detail_folders_count_container, 18);
        sViewsWithIds.put(R.id.photo_detail_folders_count, 19);
        sViewsWithIds.put(R.id.photo_detail_item_guidance, 20);
    }

    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final PhotoDetailTakerHeaderBinding mboundView11;
    private final LinearLayout mboundView2;
    private final RcBorderBinding mboundView3;

    public PhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not slot order; for example, the second
        // argument is folders count, slot 19.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[18]
            , (ComposeView) bindings[9]
            , (NestedScrollSupportView) bindings[8]
            , (ComposeView) bindings[7]
            , (NestedScrollSupportView) bindings[6]
            , (ItemGuidanceView) bindings[20]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[17]
            , (View) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            );
        this.likeRefSavedBlock.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (PhotoDetailTakerHeaderBinding) bindings[4];
        // Registered as a child so it is bound with, and follows the lifecycle of, this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RcBorderBinding) bindings[5];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Resetting only this binding's own flag would leave the included layouts stale, so each
        // is invalidated too.
        mboundView11.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding still needs a pass.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no layout variables, every id is rejected and reported false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared without being read, because this binding has no expressions of its
        // own to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
