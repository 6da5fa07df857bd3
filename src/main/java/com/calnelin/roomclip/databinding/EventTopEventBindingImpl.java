/*
 * Writes the date Spannable into the date text and installs the card click listener on the root
 * CardView, each only when its own dirty bit or the invalidate bit is set. The setters store the
 * value, set bit 0x1 or 0x2, notify and request a rebind. executeBindings snapshots and clears the
 * bits, then applies the masks. invalidateAll in the constructor sets 0x4, which both masks
 * contain, so the first pass writes both values, nulls included.
 */
package com.calnelin.roomclip.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventTopEventBindingImpl extends EventTopEventBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the banner is found by id, at slot 2; slot 0 is the root card and slot 1 the date
        // text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image_view, 2);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public EventTopEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));        
    }
    private EventTopEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the date text and the root have their tags cleared; the banner, found by id, is
        // left alone.
        this.dateTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the pending bits with 0x4 loses nothing, because both 0x5 and 0x6
                // include 0x4.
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
        // Ids 19 and 86 map to the two setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (19 == variableId) {
            setDateTextSpannable((Spannable) variable);
        }
        else if (86 == variableId) {
            setOnClickCard((View.OnClickListener) variable);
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
    public void setDateTextSpannable(Spannable DateTextSpannable) {
        this.mDateTextSpannable = DateTextSpannable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOnClickCard(View.OnClickListener OnClickCard) {
        this.mOnClickCard = OnClickCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the setters' lock, so a later set raises a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spannable dateTextSpannable = mDateTextSpannable;
        android.view.View.OnClickListener onClickCard = mOnClickCard;
        // For example, after setOnClickCard alone the bits are 0x2: 0x2 & 0x5 is 0, so the date is
        // left as is, while 0x2 & 0x6 is 2, so the listener is set.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, dateTextSpannable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener goes on the root card, not on the banner or the date text. A null value
            // is passed through and clears any earlier listener.
            this.mboundView0.setOnClickListener(onClickCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateTextSpannable
        flag 1 (0x2L): onClickCard
        flag 2 (0x4L): null
    flag mapping end*/
}
