/*
 * Writes the date Spannable into the date text and installs the card click listener on the root
 * CardView, each only when its own bit or the invalidate bit is set. The setters store the value,
 * OR in 0x1 or 0x2, notify and request a rebind. executeBindings snapshots and clears the bits and
 * then tests the masks. Neither the badge nor the banner is bound to a variable; they are only
 * exposed to callers.
 */
package com.calnelin.roomclip.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventsEventBindingImpl extends EventsEventBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The banner and badge are found by id at slots 2 and 3; slot 0 is the root card and slot
        // 1 the date text, making the four slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image_view, 2);
        sViewsWithIds.put(R.id.badge_image_view, 3);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public EventsEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));        
    }
    private EventsEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the badge, banner and date views in that order, taken from slots 3,
        // 2 and 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the date text and the root have their tags cleared; the two images found by id keep
        // theirs.
        this.dateTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks below include 0x4, so invalidation refreshes the date and the
                // listener together.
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
        // Ids 19 and 86 select the setters, as in the event top card. Other ids return false, and
        // a value of the wrong type throws ClassCastException.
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
        // The id passed here matches the id setVariable accepts for the date.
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
            // The read and the clear share one lock with the setters, so no bit set concurrently
            // is wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spannable dateTextSpannable = mDateTextSpannable;
        android.view.View.OnClickListener onClickCard = mOnClickCard;
        // For example, after only setDateTextSpannable the bits are 0x1: 0x1 & 0x5 is nonzero, so
        // the date text changes, and 0x1 & 0x6 is 0, so the listener is untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, dateTextSpannable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener is applied as it is and removes any earlier one from the card.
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
