/*
 * Binds the items summary layout. It resolves 13 slots, including four three-column row bindings
 * and a border binding, and implements the four variable setters. Each setter stores its value,
 * sets its dirty bit, notifies observers with the same id that setVariable matches, and requests a
 * rebind. executeBindings takes and clears the bits, works out visibility values only for inputs
 * that changed, applies them, then runs each child binding's pending work. Bits: 0x10 items
 * visible, 0x20 help listener, 0x40 supposed items visible, 0x80 link listener, 0x100 full
 * refresh.
 */
package com.calnelin.roomclip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public class PhotoDetailItemsSummaryBindingImpl extends PhotoDetailItemsSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The LinearLayout in slot 1 holds two three-column includes whose bindings land in slots
        // 6 and 7.
        sIncludes.setIncludes(
            1, new String[]{"photo_detail_items_summery_3columns", "photo_detail_items_summery_3columns"},
            new int[]{6, 7},
            new int[]{R.layout.photo_detail_items_summery_3columns,  R.layout.photo_detail_items_summery_3columns});
        // The LinearLayout in slot 2 holds the other two row includes, in slots 8 and 9.
        sIncludes.setIncludes(
            2, new String[]{"photo_detail_items_summery_3columns", "photo_detail_items_summery_3columns"},
            new int[]{8, 9},
            new int[]{R.layout.photo_detail_items_summery_3columns,  R.layout.photo_detail_items_summery_3columns});
        // The LinearLayout in slot 4 holds the border include, whose binding lands in slot 10.
        sIncludes.setIncludes(
            4, new String[]{"rc_border"},
            new int[]{10},
            new int[]{R.layout.rc_border});
        sViewsWithIds = new SparseIntArray();
        // The two sub headers are found by id into slots 11 and 12, which the constructor casts to
        // SubHeaderView.
        sViewsWithIds.put(R.id.items_sub_header, 11);
        sViewsWithIds.put(R.id.supposed_item_sub_header, 12);
    }

    // views
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.ImageButton mboundView3;
    private final android.widget.LinearLayout mboundView4;
    /**
     * Child binding from slot 10, kept private because only this class invalidates and executes
     * it.
     */
    private final RcBorderBinding mboundView41;
    private final android.widget.Button mboundView5;

    public PhotoDetailItemsSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhotoDetailItemsSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, exposed to callers as photoDetailItemImageContainer; the local
        // field count is 4.
        super(bindingComponent, root, 4
            , (com.calnelin.roomclip.common.design.SubHeaderView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (PhotoDetailItemsSummery3columnsBinding) bindings[6]
            , (PhotoDetailItemsSummery3columnsBinding) bindings[7]
            , (PhotoDetailItemsSummery3columnsBinding) bindings[8]
            , (PhotoDetailItemsSummery3columnsBinding) bindings[9]
            , (com.calnelin.roomclip.common.design.SubHeaderView) bindings[12]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (RcBorderBinding) bindings[10];
        // Links the child to this binding so its rebind requests are routed through the parent.
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.photoDetailItemImageContainer.setTag(null);
        setContainedBinding(this.photoDetailItemsRow1);
        setContainedBinding(this.photoDetailItemsRow2);
        setContainedBinding(this.photoDetailSupposedItemsRow1);
        setContainedBinding(this.photoDetailSupposedItemsRow2);
        setRootTag(root);
        // Runs after every child is linked, because invalidateAll also invalidates each child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x100 bit is enough because every mask in executeBindings contains
                // it; the children keep their own flags, so each one is invalidated as well.
                mDirtyFlags = 0x100L;
        }
        photoDetailItemsRow1.invalidateAll();
        photoDetailItemsRow2.invalidateAll();
        photoDetailSupposedItemsRow1.invalidateAll();
        photoDetailSupposedItemsRow2.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when any child has changes, even if this binding's own flags are
        // zero.
        if (photoDetailItemsRow1.hasPendingBindings()) {
            return true;
        }
        if (photoDetailItemsRow2.hasPendingBindings()) {
            return true;
        }
        if (photoDetailSupposedItemsRow1.hasPendingBindings()) {
            return true;
        }
        if (photoDetailSupposedItemsRow2.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 81 and 219 set the booleans and ids 126 and 131 set the listeners; unboxing a null
        // for a boolean id throws NullPointerException, and an unknown id returns false.
        if (81 == variableId) {
            setItemsVisible((boolean) variable);
        }
        else if (126 == variableId) {
            setOnClickHelpButton((View.OnClickListener) variable);
        }
        else if (131 == variableId) {
            setOnClickItemsLinkButton((View.OnClickListener) variable);
        }
        else if (219 == variableId) {
            setSupposedItemsVisible((boolean) variable);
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
    public void setItemsVisible(boolean ItemsVisible) {
        this.mItemsVisible = ItemsVisible;
        synchronized(this) {
            // Bit 0x10 feeds two masks, 0x110 for the items row and 0x150 for the outer container.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setOnClickHelpButton(View.OnClickListener onClickHelpButton) {
        this.mOnClickHelpButton = onClickHelpButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setOnClickItemsLinkButton(View.OnClickListener onClickItemsLinkButton) {
        this.mOnClickItemsLinkButton = onClickItemsLinkButton;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setSupposedItemsVisible(boolean SupposedItemsVisible) {
        this.mSupposedItemsVisible = SupposedItemsVisible;
        synchronized(this) {
            // Bit 0x40 feeds 0x140 for the supposed row and 0x150 for the container.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero under the lock, so a setter that races with this pass schedules
            // another pass rather than losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemsVisible = mItemsVisible;
        android.view.View.OnClickListener onClickHelpButton = mOnClickHelpButton;
        boolean SupposedItemsVisible = mSupposedItemsVisible;
        android.view.View.OnClickListener onClickItemsLinkButton = mOnClickItemsLinkButton;
        int ItemsVisibleSupposedItemsVisibleViewVISIBLEViewGONE = 0;
        int ItemsVisibleViewVISIBLEViewGONE = 0;
        int onClickHelpButtonViewVISIBLEViewGONE = 0;
        int SupposedItemsVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x150 is either visibility bit or a full refresh; items false with supposed true
        // gives VISIBLE, and only both false gives GONE.
        if ((dirtyFlags & 0x150L) != 0) {



                // read ItemsVisible || SupposedItemsVisible ? View.VISIBLE : View.GONE
                ItemsVisibleSupposedItemsVisibleViewVISIBLEViewGONE = ((ItemsVisible || SupposedItemsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x110L) != 0) {



                // read ItemsVisible ? View.VISIBLE : View.GONE
                ItemsVisibleViewVISIBLEViewGONE = ((ItemsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x120 is the help listener bit or a full refresh; the help button is shown only
        // while a listener is set.
        if ((dirtyFlags & 0x120L) != 0) {



                // read onClickHelpButton != null ? View.VISIBLE : View.GONE
                onClickHelpButtonViewVISIBLEViewGONE = ((onClickHelpButton != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x140L) != 0) {



                // read SupposedItemsVisible ? View.VISIBLE : View.GONE
                SupposedItemsVisibleViewVISIBLEViewGONE = ((SupposedItemsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility and listener are applied together, so a null listener both hides the help
        // button and clears its click handler.
        if ((dirtyFlags & 0x120L) != 0) {

            this.mboundView3.setVisibility(onClickHelpButtonViewVISIBLEViewGONE);
            this.mboundView3.setOnClickListener(onClickHelpButton);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView2.setVisibility(SupposedItemsVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x180: a change to the link listener alone rebinds only this button, with no
        // visibility work.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView5.setOnClickListener(onClickItemsLinkButton);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The container hides only when both groups are hidden; for example, items true with
            // supposed false keeps it VISIBLE and hides only the supposed row.
            this.photoDetailItemImageContainer.setVisibility(ItemsVisibleSupposedItemsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView1.setVisibility(ItemsVisibleViewVISIBLEViewGONE);
        }
        // Child bindings run after this binding's own views are set, each flushing whatever it has
        // pending.
        executeBindingsOn(photoDetailItemsRow1);
        executeBindingsOn(photoDetailItemsRow2);
        executeBindingsOn(photoDetailSupposedItemsRow1);
        executeBindingsOn(photoDetailSupposedItemsRow2);
        executeBindingsOn(mboundView41);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
