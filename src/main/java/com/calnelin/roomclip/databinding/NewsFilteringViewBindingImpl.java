/*
 * Binding with no variables whose root is an AppBarLayout. The static table assigns the scroll
 * view, the seven radio buttons, the badge and the border to slots 1 to 10. The public constructor
 * maps the view tree into an eleven-slot array, and the private one passes each slot to its
 * matching base parameter. executeBindings has nothing to apply, so the dirty flag only tells
 * hasPendingBindings whether a scheduled pass is still due.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.calnelin.roomclip.R;

public class NewsFilteringViewBindingImpl extends NewsFilteringViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 1);
        sparseIntArray.put(R.id.filtering_all, 2);
        sparseIntArray.put(R.id.red_circle_badge, 3);
        sparseIntArray.put(R.id.filtering_important, 4);
        sparseIntArray.put(R.id.filtering_from_admin, 5);
        sparseIntArray.put(R.id.filtering_like, 6);
        sparseIntArray.put(R.id.filtering_comment, 7);
        sparseIntArray.put(R.id.filtering_follow, 8);
        sparseIntArray.put(R.id.filtering_save, 9);
        sparseIntArray.put(R.id.top_border, 10);
    }

    public NewsFilteringViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 11 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private NewsFilteringViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root comes from slot 0, which has no id entry. The other slots are reordered here:
        // slot 7 (filtering_comment), for example, fills the third parameter, filteringComment.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[0], (AppCompatRadioButton) bindings[2], (AppCompatRadioButton) bindings[7], (AppCompatRadioButton) bindings[8], (AppCompatRadioButton) bindings[5], (AppCompatRadioButton) bindings[4], (AppCompatRadioButton) bindings[6], (AppCompatRadioButton) bindings[9], (View) bindings[3], (HorizontalScrollView) bindings[1], (View) bindings[10]);
        this.mDirtyFlags = -1;
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.appBarLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
