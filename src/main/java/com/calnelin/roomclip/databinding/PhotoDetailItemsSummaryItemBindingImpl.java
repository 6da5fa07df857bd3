/*
 * Binds one summary item's data to its views: a label text shown in either a bold or a normal
 * TextView, a point text that is hidden when null, a visibility switch for the whole row, and a
 * click listener on the row. Each setter stores its value, sets its own dirty bit under the object
 * lock and requests a rebind. executeBindings later takes and clears all bits at once and writes
 * only the views whose bits are set. invalidateAll sets bit 0x20, which every mask in
 * executeBindings includes, so the first pass after construction writes every view.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PhotoDetailItemsSummaryItemBindingImpl extends PhotoDetailItemsSummaryItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image is found by id, into slot 4 of the bindings array; the other four slots
        // hold the views located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;

    public PhotoDetailItemsSummaryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root LinearLayout, 3 is the point TextView kept here as
        // mboundView3, and 1, 2 and 4 go to the parent's text and image fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PhotoDetailItemsSummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which is why
        // onFieldChange below just returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.calnelin.roomclip.common.design.image.ImageLoadingView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.boldText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.normalText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind fills every view, even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x20 bit alone already forces every block
                // in executeBindings to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters write them under.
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
        // Dispatches a variable ID to its setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown ID returns false with nothing stored.
        if (183 == variableId) {
            setPointBack((String) variable);
        }
        else if (79 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (56 == variableId) {
            setIsBold((Boolean) variable);
        }
        else if (85 == variableId) {
            setLabelText((String) variable);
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

    /**
     * Sets bit 0x1. The setters below follow the same pattern with bits 0x2, 0x4 and 0x10, while
     * 0x8 belongs to onClick.
     */
    @Override
    public void setPointBack(String PointBack) {
        this.mPointBack = PointBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setIsBold(Boolean IsBold) {
        this.mIsBold = IsBold;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setLabelText(String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step, so a setter that runs
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointBack = mPointBack;
        java.lang.Boolean isVisible = mIsVisible;
        int isVisibleViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean isBold = mIsBold;
        int isBoldViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener onClick = mOnClick;
        int pointBackIsNullViewGONEViewVISIBLE = 0;
        boolean pointBackIsNull = false;
        boolean safeUnboxIsVisible = false;
        java.lang.String labelText = mLabelText;
        boolean safeUnboxIsBold = false;
        boolean notIsBold = false;
        int isBoldViewGONEViewVISIBLE = 0;

        // Mask 0x21 is the pointBack bit or the full-rebind bit. A null pointBack gives GONE, and
        // any non-null string gives VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {



                    // read pointBack == null
                    pointBackIsNull = (pointBack) == (null);
                if((dirtyFlags & 0x21L) != 0) {
                    if(pointBackIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read pointBack == null ? View.GONE : View.VISIBLE
                    pointBackIsNullViewGONEViewVISIBLE = ((pointBackIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null Boolean into false, so a null isVisible makes the row INVISIBLE,
        // which keeps its space, rather than GONE.
        if ((dirtyFlags & 0x22L) != 0) {



                    // read isVisible
                    safeUnboxIsVisible = ViewDataBinding.safeUnbox(isVisible);
                if((dirtyFlags & 0x22L) != 0) {
                    if(safeUnboxIsVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read isVisible ? View.VISIBLE : View.INVISIBLE
                    isVisibleViewVISIBLEViewINVISIBLE = ((safeUnboxIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // isBold decides which label view shows. True gives boldText VISIBLE and normalText GONE,
        // and false or null gives the reverse, so exactly one of them is visible.
        if ((dirtyFlags & 0x24L) != 0) {



                    // read isBold
                    safeUnboxIsBold = ViewDataBinding.safeUnbox(isBold);
                if((dirtyFlags & 0x24L) != 0) {
                    if(safeUnboxIsBold) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read !isBold
                    notIsBold = !safeUnboxIsBold;
                    // read isBold ? View.VISIBLE : View.GONE
                    isBoldViewVISIBLEViewGONE = ((safeUnboxIsBold) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x24L) != 0) {
                    if(notIsBold) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read isBold ? View.GONE : View.VISIBLE
                    isBoldViewGONEViewVISIBLE = ((notIsBold) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both text views get the same labelText, and only the visibility set below decides which
        // one is seen.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.boldText, labelText);
            TextViewBindingAdapter.setText(this.normalText, labelText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.boldText.setVisibility(isBoldViewVISIBLEViewGONE);
            this.normalText.setVisibility(isBoldViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView0.setVisibility(isVisibleViewVISIBLEViewINVISIBLE);
        }
        // Bit 0x8 is the onClick bit. The listener comes from mOnClick and goes on the root row.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView0.setOnClickListener(onClick);
        }
        // The point view's visibility and text both follow the same bits, so a null pointBack is
        // hidden and is also passed to setText as null.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView3.setVisibility(pointBackIsNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, pointBack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointBack
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): isBold
        flag 3 (0x8L): onClick
        flag 4 (0x10L): labelText
        flag 5 (0x20L): null
        flag 6 (0x40L): pointBack == null false
        flag 7 (0x80L): pointBack == null true
        flag 8 (0x100L): !isBold false
        flag 9 (0x200L): !isBold true
        flag 10 (0x400L): isVisible false
        flag 11 (0x800L): isVisible true
        flag 12 (0x1000L): isBold false
        flag 13 (0x2000L): isBold true
    flag mapping end*/
}
