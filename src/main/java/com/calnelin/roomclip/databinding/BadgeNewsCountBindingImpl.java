/*
 * Binds a score string and a visibility code to one TextView badge, each value with its own dirty
 * bit. Bit 0x1 marks the score, 0x2 the visibility and 0x4 a full invalidation. executeBindings
 * then applies only the parts whose bits are set: text under mask 0x5 and visibility under mask
 * 0x6.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BadgeNewsCountBindingImpl extends BadgeNewsCountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id, so mapBindings fills one slot with the root TextView.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView0;

    public BadgeNewsCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BadgeNewsCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both the 0x5 text mask and the 0x6 visibility mask, so a full
                // invalidation refreshes both.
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
        boolean variableSet = true;
        // 73 is the id for the score and 179 the id for the visibility; unknown ids return false.
        if (73 == variableId) {
            setNewsScore((String) variable);
        }
        else if (179 == variableId) {
            setVisibility((Integer) variable);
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
    public void setNewsScore(String NewsScore) {
        // Marks only the text bit, so changing the score does not reapply visibility.
        this.mNewsScore = NewsScore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setVisibility(Integer Visibility) {
        // Marks only the visibility bit, so the text adapter is not called again for this change.
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock so a setter racing this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newsScore = mNewsScore;
        int javaLangObjectvisibility = 0;
        Integer visibility = mVisibility;

        // Example: after only setVisibility(8) the flags are 0x2, so this block and the
        // setVisibility call run while the 0x5 text check fails and the text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
                // read javaLangObjectvisibility
                javaLangObjectvisibility = androidx.databinding.ViewDataBinding.safeUnbox(visibility);
        }
        // The 0x5 mask sends text through the binding adapter only when newsScore or everything
        // changed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, newsScore);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The Integer is passed straight to setVisibility, so the caller must supply one of
            // View's visibility constants.
            this.mboundView0.setVisibility(javaLangObjectvisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
