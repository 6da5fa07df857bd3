/*
 * Binds an entry section layout of three views: a root LinearLayout, a SubHeaderView that shows
 * the title and a TextView that shows the description. setTitle and setDescription each set one
 * dirty bit and request a rebind. executeBindings takes and clears the bits and writes only the
 * changed value, while bit 0x4 forces both writes. EventDetailActivityBindingImpl supplies both
 * values and runs this binding's pass at the end of its own.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.SubHeaderView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventDetailEntrySectionBindingImpl extends EventDetailEntrySectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views with ids only, so mapBindings maps just the
        // three bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final SubHeaderView mboundView1;
    private final TextView mboundView2;
    /**
     * Bits: 0x1 is the title, 0x2 the description and 0x4 a full refresh. They are read and
     * written only under synchronized(this), and -1 stands until the constructor's invalidateAll
     * sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public EventDetailEntrySectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EventDetailEntrySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calnelin.roomclip.common.design.SubHeaderView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit, which both write masks include, replacing any pending single
     * bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 170 maps to the title and id 20 to the description; any other id returns false, and a
     * non-String value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (170 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setDescription((java.lang.String) variable);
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
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setDescription(java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Example: after setDescription alone the flags are 0x2, so 0x2 & 0x5 is zero and the title
     * write is skipped, while 0x2 & 0x6 is nonzero and the description is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventDetailEntrySectionTitle = mTitle;
        java.lang.String eventDetailEntrySectionDescription = mDescription;

        if ((dirtyFlags & 0x5L) != 0) {


                this.mboundView1.setTitle(eventDetailEntrySectionTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                TextViewBindingAdapter.setText(this.mboundView2, eventDetailEntrySectionDescription);
        }
    }
}
