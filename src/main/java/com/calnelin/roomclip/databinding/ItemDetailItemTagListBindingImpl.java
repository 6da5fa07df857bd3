/*
 * Drives an eight-tag list layout from four bound values: a visible flag, a count, a show-more
 * flag and a click listener. Setters record a dirty bit under the object lock and schedule a
 * rebind. executeBindings copies and clears the bits and writes only the views whose inputs
 * changed. The count decides which of the eight tag views show and whether the linear layout at
 * slot 5 collapses, while the show-more values go to the single button. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calnelin.roomclip.R;

public class ItemDetailItemTagListBindingImpl extends ItemDetailItemTagListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the sub header has a view id. It sits in slot 11, the last of the 12 slots that
        // mapBindings fills, while slots 0 to 10 come from views the layout marks for binding
        // without an id.
        sViewsWithIds.put(R.id.subHeader, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The button at slot 10 receives the show-more visibility and the click listener.
     */
    @NonNull
    private final Button mboundView10;
    /**
     * The linear layout at slot 5 sits between tag views 4 and 5 in the array. Its visibility is
     * GONE unless count exceeds 4.
     */
    @NonNull
    private final LinearLayout mboundView5;

    /**
     * Builds the 12-slot bindings array from the root view and hands it to the private
     * constructor.
     */
    public ItemDetailItemTagListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDetailItemTagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is skipped here: tags 1 to 4 come from slots 1 to 4, tags 5 to 8 from slots 6 to
        // 9, and the sub header from slot 11. The casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[1]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[2]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[3]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[4]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[6]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[7]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[8]
            , (com.calnelin.roomclip.views.ItemTagImageLoadingView) bindings[9]
            , (com.calnelin.roomclip.common.design.SubHeaderView) bindings[11]
            );
        // The tag views are assigned by the base constructor, so their tags can only be cleared
        // after super returns.
        this.itemDetailItemTag1.setTag(null);
        this.itemDetailItemTag2.setTag(null);
        this.itemDetailItemTag3.setTag(null);
        this.itemDetailItemTag4.setTag(null);
        this.itemDetailItemTag5.setTag(null);
        this.itemDetailItemTag6.setTag(null);
        this.itemDetailItemTag7.setTag(null);
        this.itemDetailItemTag8.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This call runs after every view is assigned, because the rebind it schedules reads those
        // fields. It replaces the all-ones initial mask with the single 0x10 bit.
        invalidateAll();
    }

    /**
     * The dirty bits are 0x1 visible, 0x2 onClickMore, 0x4 showMore, 0x8 count and 0x10 full
     * refresh. 0x10 is in every mask that executeBindings tests (0x11, 0x12, 0x14, 0x18), so
     * setting it alone rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit remains set since the last binding pass cleared the mask. The
     * check holds the same lock the setters use.
     */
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
     * Sends each known id to its typed setter. There is no border color variable here, so that id
     * falls through and returns false. Unboxing a null or a value of the wrong type throws, just
     * as in any direct cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setVisible((boolean) variable);
        }
        else if (106 == variableId) {
            setOnClickMore((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setShowMore((boolean) variable);
        }
        else if (83 == variableId) {
            setCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observed fields exist, so only the setters and invalidateAll can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every setter stores the value, sets its bit under the lock, notifies with the id that
     * setVariable matches, then schedules a rebind. Successive setter calls are merged into one
     * pass.
     */
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setOnClickMore(@Nullable android.view.View.OnClickListener onClickMore) {
        this.mOnClickMore = onClickMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x8. One change recomputes all eight tag visibilities and the slot 5 layout together.
     */
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Writes only the views whose input bits are set in the copied mask. For example, after
     * setShowMore alone the mask is 0x4, so only the button's visibility block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter that runs during this pass
        // therefore leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean visible = mVisible;
        android.view.View.OnClickListener onClickMore = mOnClickMore;
        boolean showMore = mShowMore;
        int count = mCount;
        int boundView0VisibilityVisibility = 0;
        int showMoreVisibility = 0;
        int itemDetailItemTag3ViewVISIBLEViewINVISIBLE = 0;
        int itemDetailItemTag5ViewVISIBLEViewINVISIBLE = 0;
        int itemDetailItemTag2ViewVISIBLEViewINVISIBLE = 0;
        int itemDetailItemTag7ViewVISIBLEViewINVISIBLE = 0;
        int itemDetailItemTag4ViewVISIBLEViewINVISIBLE = 0;
        int itemDetailItemTag1ViewVISIBLEViewINVISIBLE = 0;
        int itemDetailItemTag8ViewVISIBLEViewINVISIBLE = 0;
        int itemDetailItemTag6ViewVISIBLEViewINVISIBLE = 0;
        int boundView5VisibilityVisibility = 0;
        boolean countInt2 = false;
        boolean countInt7 = false;
        boolean countInt4 = false;
        boolean countInt1 = false;
        boolean countInt6 = false;
        boolean countInt3 = false;
        boolean countInt0 = false;
        boolean countInt5 = false;

        // The visible flag maps to VISIBLE or GONE for the root layout, so a hidden list frees its
        // space.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
                boundView0VisibilityVisibility = (visible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(showMore) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read showMore ? View.VISIBLE : View.GONE
                showMoreVisibility = (showMore) ? View.VISIBLE : View.GONE;
        }
        // Tag view k (1 to 8) is VISIBLE when count exceeds k − 1; otherwise it is INVISIBLE and
        // keeps its space. The slot 5 layout turns GONE unless count exceeds 4. Example: count 6
        // shows tags 1 to 6, leaves 7 and 8 invisible and keeps the layout. Count 3 shows tags 1
        // to 3, makes tag 4 invisible and the layout gone. Zero or negative counts hide all eight
        // tags.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {

                    // read (count) > (0x2)
                    countInt2 = (count) > (0x2);
                if((dirtyFlags & 0x18L) != 0) {
                    if(countInt2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if((dirtyFlags & 0x18L) != 0) {

                    // read (count) > (0x7)
                    countInt7 = (count) > (0x7);
                if((dirtyFlags & 0x18L) != 0) {
                    if(countInt7) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if((dirtyFlags & 0x18L) != 0) {

                    // read (count) > (0x4)
                    countInt4 = (count) > (0x4);
                if((dirtyFlags & 0x18L) != 0) {
                    if(countInt4) {
                            dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if((dirtyFlags & 0x18L) != 0) {

                    // read (count) > (0x1)
                    countInt1 = (count) > (0x1);
                if((dirtyFlags & 0x18L) != 0) {
                    if(countInt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if((dirtyFlags & 0x18L) != 0) {

                    // read (count) > (0x6)
                    countInt6 = (count) > (0x6);
                if((dirtyFlags & 0x18L) != 0) {
                    if(countInt6) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if((dirtyFlags & 0x18L) != 0) {

                    // read (count) > (0x3)
                    countInt3 = (count) > (0x3);
                if((dirtyFlags & 0x18L) != 0) {
                    if(countInt3) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if((dirtyFlags & 0x18L) != 0) {

                    // read (count) > (0x0)
                    countInt0 = (count) > (0x0);
                if((dirtyFlags & 0x18L) != 0) {
                    if(countInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if((dirtyFlags & 0x18L) != 0) {

                    // read (count) > (0x5)
                    countInt5 = (count) > (0x5);
                if((dirtyFlags & 0x18L) != 0) {
                    if(countInt5) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }


            // read (count) > (0x2) ? View.VISIBLE : View.INVISIBLE
            itemDetailItemTag3ViewVISIBLEViewINVISIBLE = ((countInt2) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x6) ? View.VISIBLE : View.INVISIBLE
            itemDetailItemTag7ViewVISIBLEViewINVISIBLE = ((countInt6) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x3) ? View.VISIBLE : View.INVISIBLE
            itemDetailItemTag4ViewVISIBLEViewINVISIBLE = ((countInt3) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x4) ? View.VISIBLE : View.GONE
            boundView5VisibilityVisibility = ((countInt4) ? (View.VISIBLE) : (View.GONE));
            // read (count) > (0x1) ? View.VISIBLE : View.INVISIBLE
            itemDetailItemTag2ViewVISIBLEViewINVISIBLE = ((countInt1) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x0) ? View.VISIBLE : View.INVISIBLE
            itemDetailItemTag1ViewVISIBLEViewINVISIBLE = ((countInt0) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x7) ? View.VISIBLE : View.INVISIBLE
            itemDetailItemTag8ViewVISIBLEViewINVISIBLE = ((countInt7) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x5) ? View.VISIBLE : View.INVISIBLE
            itemDetailItemTag6ViewVISIBLEViewINVISIBLE = ((countInt5) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (count) > (0x4) ? View.VISIBLE : View.INVISIBLE
            itemDetailItemTag5ViewVISIBLEViewINVISIBLE = ((countInt4) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The tag visibilities and the slot 5 layout's visibility are written together
            // whenever count changed or on a full refresh.
            this.itemDetailItemTag1.setVisibility(itemDetailItemTag1ViewVISIBLEViewINVISIBLE);
            this.itemDetailItemTag2.setVisibility(itemDetailItemTag2ViewVISIBLEViewINVISIBLE);
            this.itemDetailItemTag3.setVisibility(itemDetailItemTag3ViewVISIBLEViewINVISIBLE);
            this.itemDetailItemTag4.setVisibility(itemDetailItemTag4ViewVISIBLEViewINVISIBLE);
            this.itemDetailItemTag5.setVisibility(itemDetailItemTag5ViewVISIBLEViewINVISIBLE);
            this.itemDetailItemTag6.setVisibility(itemDetailItemTag6ViewVISIBLEViewINVISIBLE);
            this.itemDetailItemTag7.setVisibility(itemDetailItemTag7ViewVISIBLEViewINVISIBLE);
            this.itemDetailItemTag8.setVisibility(itemDetailItemTag8ViewVISIBLEViewINVISIBLE);
            this.mboundView5.setVisibility(boundView5VisibilityVisibility);
        }
        // The root's visibility is written only when the visible flag changed or on a full
        // refresh.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView0.setVisibility(boundView0VisibilityVisibility);
        }
        // The button's visibility and its listener sit in separate blocks, so changing one leaves
        // the other untouched.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView10.setVisibility(showMoreVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The stored listener, null included, is handed to the button as is.
            this.mboundView10.setOnClickListener(onClickMore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
