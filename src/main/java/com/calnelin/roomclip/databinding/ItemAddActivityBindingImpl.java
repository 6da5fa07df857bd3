/*
 * Keeps the item-add screen's views in step with eight bound values. Each setter stores its value,
 * sets its own bit in mDirtyFlags, announces the change and schedules a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates only the views whose
 * inputs changed. Bit 0x100 means a full refresh and is part of every mask, so the first pass
 * after construction applies every value. Visibility follows the message and three flags, the save
 * button's text follows isExistingPhoto, and both click listeners reach their buttons only after
 * the tracker's view trackers wrap them.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddActivityBindingImpl extends ItemAddActivityBinding {

    /**
     * No included layouts are used, so this stays null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id get slots 8 to 17 in the array that mapBindings fills. Slots 0 to 7
        // hold views located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.loading_layout, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.monitor_item_list, 13);
        sViewsWithIds.put(R.id.purchased_item_list, 14);
        sViewsWithIds.put(R.id.item_search_view, 15);
        sViewsWithIds.put(R.id.history_items_view, 16);
        sViewsWithIds.put(R.id.history_item_list, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Save button: its text and its wrapped click listener are both bound.
     */
    private final android.widget.Button mboundView1;
    /**
     * Set-area button, shown together with the attached item list.
     */
    private final android.widget.Button mboundView3;
    /**
     * Shown only while hasMonitorItem is true.
     */
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shown only while monitorMessage is non-null; mboundView6 inside it displays the message.
     */
    private final android.widget.FrameLayout mboundView5;
    private final android.widget.TextView mboundView6;
    /**
     * Shown only while hasPurchasedItems is TRUE.
     */
    private final android.widget.LinearLayout mboundView7;

    public ItemAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an 18-slot array, indices 0 to 17, and hands it to the private
        // constructor. That constructor casts each slot to the view type the layout is expected to
        // hold, so a mismatch throws ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemAddActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle. Slot 2, the attached item list, is the one tagged view the parent also keeps.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (com.calnelin.roomclip.app.item.internal.itemadd.ItemSearchView) bindings[15]
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ScrollView) bindings[10]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Each captured view has its tag reset to null once it is held in a field.
        this.attachedItemList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first executeBindings pass applies every variable, including
        // those still null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x100 alone satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-refresh bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a numeric variable id to its typed setter and returns false for ids this layout
        // does not bind. The casts are unchecked, so a wrong type throws ClassCastException, and a
        // null for id 40 throws NullPointerException when it is unboxed to boolean.
        boolean variableSet = true;
        if (70 == variableId) {
            setMonitorMessage((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setHasPurchasedItems((java.lang.Boolean) variable);
        }
        else if (133 == variableId) {
            setOnOpenItemArea((android.view.View.OnClickListener) variable);
        }
        else if (114 == variableId) {
            setOnClickSaveButton((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setHasAttachedItems((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setHasMonitorItem((boolean) variable);
        }
        else if (50 == variableId) {
            setIsExistingPhoto((java.lang.Boolean) variable);
        }
        else if (174 == variableId) {
            setTracker((com.calnelin.roomclip.generated.tracking.ItemTaggingTopPageTracker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setMonitorMessage(java.lang.String MonitorMessage) {
        // Every setter follows this order: store the field, OR its bit under the lock, notify the
        // variable id, then schedule a rebind. The bits are message 0x1, purchased 0x2, open-area
        // listener 0x4, save listener 0x8, attached 0x10, monitor item 0x20, existing photo 0x40
        // and tracker 0x80.
        this.mMonitorMessage = MonitorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setHasPurchasedItems(java.lang.Boolean HasPurchasedItems) {
        this.mHasPurchasedItems = HasPurchasedItems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setOnOpenItemArea(android.view.View.OnClickListener OnOpenItemArea) {
        this.mOnOpenItemArea = OnOpenItemArea;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setOnClickSaveButton(android.view.View.OnClickListener OnClickSaveButton) {
        this.mOnClickSaveButton = OnClickSaveButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setHasAttachedItems(java.lang.Boolean HasAttachedItems) {
        this.mHasAttachedItems = HasAttachedItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setHasMonitorItem(boolean HasMonitorItem) {
        // This is the only primitive variable, so it has no null case and starts false.
        this.mHasMonitorItem = HasMonitorItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setIsExistingPhoto(java.lang.Boolean IsExistingPhoto) {
        this.mIsExistingPhoto = IsExistingPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setTracker(com.calnelin.roomclip.generated.tracking.ItemTaggingTopPageTracker Tracker) {
        // A new tracker rebuilds both button listeners, because masks 0x184 and 0x188 both contain
        // 0x80.
        this.mTracker = Tracker;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen inside one lock. A setter that runs during this pass
            // therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values.
        java.lang.String monitorMessage = mMonitorMessage;
        java.lang.Boolean hasPurchasedItems = mHasPurchasedItems;
        android.view.View.OnClickListener onOpenItemArea = mOnOpenItemArea;
        android.view.View.OnClickListener onClickSaveButton = mOnClickSaveButton;
        java.lang.Boolean hasAttachedItems = mHasAttachedItems;
        boolean hasMonitorItem = mHasMonitorItem;
        java.lang.Boolean isExistingPhoto = mIsExistingPhoto;
        com.calnelin.roomclip.generated.tracking.ItemTaggingTopPageTracker tracker = mTracker;

        int monitorMessageMStateVisible = 0;
        int hasPurchasedItemsMStateVisible = 0;
        int hasAttachedItemsMStateVisible = 0;
        int hasMonitorItemMStateVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasAttachedItems = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasPurchasedItems = false;
        java.lang.String isExistingPhotoAndroidUiTextButtonRes0AndroidContextResources = null;
        boolean monitorMessageBoolean = false;
        boolean isExistingPhotoBoolean = false;
        android.view.View.OnClickListener TrackerSetAreaButtonOnClickOnOpenItemArea = null;
        android.view.View.OnClickListener TrackerSaveButtonOnClickOnClickSaveButton = null;
        AbstractActionTracker.ViewTracker TrackerSetAreaButton = null;
        AbstractActionTracker.ViewTracker TrackerSaveButton = null;

        // 0x101 is the message bit plus the full-refresh bit. Example: a null message gives GONE
        // for mboundView5 and null text in mboundView6, while any non-null message gives VISIBLE.
        if ((dirtyFlags & 0x101L) != 0) {
            // read monitorMessage != null
            monitorMessageBoolean = (monitorMessage) != (null);
            if((dirtyFlags & 0x101L) != 0) {
                if(monitorMessageBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read monitorMessage != null ? View.VISIBLE : View.GONE
                monitorMessageMStateVisible = ((monitorMessageBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(hasPurchasedItems)
            androidxDatabindingViewDataBindingSafeUnboxHasPurchasedItems = androidx.databinding.ViewDataBinding.safeUnbox(hasPurchasedItems);
            if((dirtyFlags & 0x102L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasPurchasedItems) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasPurchasedItems) ? View.VISIBLE : View.GONE
                hasPurchasedItemsMStateVisible = ((androidxDatabindingViewDataBindingSafeUnboxHasPurchasedItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(hasAttachedItems)
            androidxDatabindingViewDataBindingSafeUnboxHasAttachedItems = androidx.databinding.ViewDataBinding.safeUnbox(hasAttachedItems);
            if((dirtyFlags & 0x110L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasAttachedItems) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasAttachedItems) ? View.VISIBLE : View.GONE
                hasAttachedItemsMStateVisible = ((androidxDatabindingViewDataBindingSafeUnboxHasAttachedItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x120L) != 0) {
                if((dirtyFlags & 0x120L) != 0) {
                    if(hasMonitorItem) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read hasMonitorItem ? View.VISIBLE : View.GONE
                    hasMonitorItemMStateVisible = ((hasMonitorItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isExistingPhoto)
            isExistingPhotoBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isExistingPhoto);
            if((dirtyFlags & 0x140L) != 0) {
                if(isExistingPhotoBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read isExistingPhoto ? R.string.ITEM_ADD_SAVE_BUTTON : R.string.ITEM_ADD_DONE_BUTTON
                isExistingPhotoAndroidUiTextButtonRes0AndroidContextResources = ((isExistingPhotoBoolean) ? (mboundView1.getResources().getString(R.string.ITEM_ADD_SAVE_BUTTON)) : (mboundView1.getResources().getString(R.string.ITEM_ADD_DONE_BUTTON)));
        }
        // 0x18c joins the tracker, both listener bits and full refresh. The inner masks split it,
        // so a change to the save listener alone (0x8) rebuilds only the save wrapper.
        if ((dirtyFlags & 0x18cL) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                    // read TrackerSetAreaButton = tracker.getSetAreaButton()
                    if((tracker) != (null)) {
                        TrackerSetAreaButton = tracker.getSetAreaButton();
                    }

                    // read (TrackerSetAreaButton != null) ? TrackerSetAreaButton.onClick(onOpenItemArea) : null
                    TrackerSetAreaButtonOnClickOnOpenItemArea = (((TrackerSetAreaButton) != (null)) ? ((TrackerSetAreaButton.onClick(onOpenItemArea))) : (null));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read TrackerSaveButton = tracker.getSaveButton()
                    TrackerSaveButton = ((tracker) != null) ? ((tracker).getSaveButton()) : (null);

                    // read (TrackerSaveButton != null) ? TrackerSaveButton.onClick(onClickSaveButton) : null
                    TrackerSaveButtonOnClickOnClickSaveButton = (((TrackerSaveButton) != (null)) ? ((TrackerSaveButton).onClick(onClickSaveButton)) : (null));
            }
        }

        if ((dirtyFlags & 0x184L) != 0) {

            // Each apply block below tests the same mask as the block that computed its value. A
            // local still at its initial default is therefore never written to a view.
            this.mboundView3.setOnClickListener(TrackerSetAreaButtonOnClickOnOpenItemArea);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView1.setOnClickListener(TrackerSaveButtonOnClickOnClickSaveButton);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView5.setVisibility(monitorMessageMStateVisible);
            TextViewBindingAdapter.setText(this.mboundView6, monitorMessage);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.mboundView4.setVisibility(hasMonitorItemMStateVisible);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.mboundView7.setVisibility(hasPurchasedItemsMStateVisible);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, isExistingPhotoAndroidUiTextButtonRes0AndroidContextResources);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.attachedItemList.setVisibility(hasAttachedItemsMStateVisible);
            // The list and the set-area button share one visibility, so the button appears only
            // when hasAttachedItems is TRUE.
            this.mboundView3.setVisibility(hasAttachedItemsMStateVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
