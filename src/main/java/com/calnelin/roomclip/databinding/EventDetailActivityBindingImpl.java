/*
 * Binds the event detail screen's layout to twelve settable values: an EventDetailInfo, an
 * EventDetailSponsor, three Boolean list flags, three section description strings and four click
 * listeners. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the affected texts,
 * visibilities, drawables and listeners to the views. Three included entry-section bindings each
 * receive a fixed title and one description, and they are rebound at the end of the same pass. The
 * 0x1000 bit marks a full refresh and makes every group run.
 */
package com.calnelin.roomclip.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.social.internal.home.event.EventDetailInfo;
import com.calnelin.roomclip.app.social.internal.home.event.EventDetailSponsor;
import com.calnelin.roomclip.generated.api.EventStatusType;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventDetailActivityBindingImpl extends EventDetailActivityBinding  {

    /**
     * Describes which views in the layout come from included layouts, so that mapBindings builds
     * child bindings for them instead of returning plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 29 views, matching the count passed to mapBindings; indices 0 to 28 are the
        // slots of the bindings array that the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The view at index 1 holds three copies of event_detail_entry_section, and their bindings
        // land at indices 17, 18 and 19.
        sIncludes.setIncludes(1,
            new String[] {"event_detail_entry_section", "event_detail_entry_section", "event_detail_entry_section"},
            new int[] {17, 18, 19},
            new int[] {R.layout.event_detail_entry_section, R.layout.event_detail_entry_section,
                    R.layout.event_detail_entry_section});
        // Views that have an id but no binding expression still get a fixed slot, 20 to 28, so the
        // superclass constructor can receive them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.loading_layout, 21);
        sViewsWithIds.put(R.id.coordinator_layout, 22);
        sViewsWithIds.put(R.id.scroll_view, 23);
        sViewsWithIds.put(R.id.top_image, 24);
        sViewsWithIds.put(R.id.awards_recycler_view, 25);
        sViewsWithIds.put(R.id.photos_recycler_view, 26);
        sViewsWithIds.put(R.id.gift_recycler_view, 27);
        sViewsWithIds.put(R.id.sponsor_image, 28);
    }
    /**
     * Views and included bindings that the expressions write to but that the superclass does not
     * expose. The number in a name does not always match its slot; for example, mboundView14 holds
     * bindings[17].
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView11;
    private final LinearLayout mboundView12;
    private final TextView mboundView13;
    /**
     * Section for the entry description, titled with EVENT_DETAIL_ABOUT_ENTRY_TITLE. mboundView15
     * takes the judgement text and mboundView16 takes the award announcement text.
     */
    private final EventDetailEntrySectionBinding mboundView14;
    private final EventDetailEntrySectionBinding mboundView15;
    private final EventDetailEntrySectionBinding mboundView16;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView9;
    /**
     * One bit per variable, 0x1 through 0x800 in the order of the setters below, plus 0x1000 for a
     * full refresh. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x1000. Every read and write is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once into a 29-slot array of views and included bindings, then
     * hands that array to the private constructor.
     */
    public EventDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private EventDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots that have ids or expressions become the superclass's named fields. Each cast
        // throws ClassCastException if the layout puts a different view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.calnelin.roomclip.views.loading.LoadingLayout) bindings[21]
            , (android.widget.Button) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[28]
            , (android.widget.Button) bindings[15]
            , (com.calnelin.roomclip.views.RcSimpleToolbar) bindings[20]
            , (com.calnelin.roomclip.common.design.image.RoundedCornersImageView) bindings[24]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            );
        // Resets the tag of each view that expressions write to, once it has been mapped into its
        // slot.
        this.awardsContainerLayout.setTag(null);
        this.descriptionTextView.setTag(null);
        this.fab.setTag(null);
        this.lowerPhotoListButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.calnelin.roomclip.databinding.EventDetailEntrySectionBinding) bindings[17];
        // Links each included binding to this one as its container.
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.calnelin.roomclip.databinding.EventDetailEntrySectionBinding) bindings[18];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.calnelin.roomclip.databinding.EventDetailEntrySectionBinding) bindings[19];
        setContainedBinding(this.mboundView16);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sponsorDescriptionTextView.setTag(null);
        this.sponsorLinkButton.setTag(null);
        this.upperPhotoListButton.setTag(null);
        this.upperPhotoPostButton.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Schedules the first full bind; the views stay unpopulated until executeBindings runs.
        invalidateAll();
    }

    /**
     * Forces a full refresh: it sets only the 0x1000 bit, which every group in executeBindings
     * tests, invalidates the three included sections too, then schedules a rebind. Any
     * single-variable bits pending at that moment are replaced, and 0x1000 covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or any of the three included sections has unapplied changes.
     * The check of its own flags uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its id to the matching typed setter; for example, id 29 goes to
     * setEventDetailInfo. An id this layout does not declare returns false and leaves the state
     * untouched. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            setOnClickLowerPhotoListButton((android.view.View.OnClickListener) variable);
        }
        else if (164 == variableId) {
            setSponsor((com.calnelin.roomclip.app.social.internal.home.event.EventDetailSponsor) variable);
        }
        else if (127 == variableId) {
            setOnClickUpperPhotoPostButton((android.view.View.OnClickListener) variable);
        }
        else if (163 == variableId) {
            setShowsWinnerList((java.lang.Boolean) variable);
        }
        else if (161 == variableId) {
            setShowsGiftList((java.lang.Boolean) variable);
        }
        else if (122 == variableId) {
            setOnClickSponsorLinkButton((android.view.View.OnClickListener) variable);
        }
        else if (126 == variableId) {
            setOnClickUpperPhotoListButton((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setEventDetailInfo((com.calnelin.roomclip.app.social.internal.home.event.EventDetailInfo) variable);
        }
        else if (63 == variableId) {
            setJudgementDescription((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setAwardAnnouncementDescription((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setShowsPhotoList((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setEntryDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields are tracked, because the superclass was given a local field count of 0,
     * so no field change triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every setter below follows the same order: store the value, set its own dirty bit under the
     * lock, notify the property id, then schedule a rebind. The bit is set even when the new value
     * equals the old one, so a repeat call still rebinds that group. Null is accepted and binds as
     * empty or hidden.
     */
    @Override
    public void setOnClickLowerPhotoListButton(android.view.View.OnClickListener OnClickLowerPhotoListButton) {
        this.mOnClickLowerPhotoListButton = OnClickLowerPhotoListButton;
        synchronized(this) {
            // Bit 0x1 is tested only by the block that sets the lower photo list button's
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setSponsor(com.calnelin.roomclip.app.social.internal.home.event.EventDetailSponsor Sponsor) {
        this.mSponsor = Sponsor;
        synchronized(this) {
            // Bit 0x2 drives the whole sponsor block: the visibility of mboundView12 and the three
            // sponsor texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setOnClickUpperPhotoPostButton(android.view.View.OnClickListener OnClickUpperPhotoPostButton) {
        this.mOnClickUpperPhotoPostButton = OnClickUpperPhotoPostButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setShowsWinnerList(java.lang.Boolean ShowsWinnerList) {
        this.mShowsWinnerList = ShowsWinnerList;
        synchronized(this) {
            // Bit 0x8 controls both the awards container's visibility and the fab's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setShowsGiftList(java.lang.Boolean ShowsGiftList) {
        this.mShowsGiftList = ShowsGiftList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setOnClickSponsorLinkButton(android.view.View.OnClickListener OnClickSponsorLinkButton) {
        this.mOnClickSponsorLinkButton = OnClickSponsorLinkButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setOnClickUpperPhotoListButton(android.view.View.OnClickListener OnClickUpperPhotoListButton) {
        this.mOnClickUpperPhotoListButton = OnClickUpperPhotoListButton;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setEventDetailInfo(com.calnelin.roomclip.app.social.internal.home.event.EventDetailInfo EventDetailInfo) {
        this.mEventDetailInfo = EventDetailInfo;
        synchronized(this) {
            // Bit 0x80 covers every value read from EventDetailInfo, including the fab's text,
            // background and icon, so any info change refreshes all of them.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setJudgementDescription(java.lang.String JudgementDescription) {
        this.mJudgementDescription = JudgementDescription;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setAwardAnnouncementDescription(java.lang.String AwardAnnouncementDescription) {
        this.mAwardAnnouncementDescription = AwardAnnouncementDescription;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShowsPhotoList(java.lang.Boolean ShowsPhotoList) {
        this.mShowsPhotoList = ShowsPhotoList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setEntryDescription(java.lang.String EntryDescription) {
        this.mEntryDescription = EntryDescription;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Works in two phases: it first derives values for each dirty group, then writes them to the
     * views, with each step guarded by the group's bit or the 0x1000 bit. Each field is read once
     * into a local, so the derived values and the writes in one pass all use the same snapshot of
     * that field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means that a setter running during this pass
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickLowerPhotoListButton = mOnClickLowerPhotoListButton;
        EventDetailSponsor sponsor = mSponsor;
        View.OnClickListener onClickUpperPhotoPostButton = mOnClickUpperPhotoPostButton;
        Boolean showsWinnerList = mShowsWinnerList;
        Boolean showsGiftList = mShowsGiftList;
        View.OnClickListener onClickSponsorLinkButton = mOnClickSponsorLinkButton;
        View.OnClickListener onClickUpperPhotoListButton = mOnClickUpperPhotoListButton;
        EventDetailInfo eventDetailInfo = mEventDetailInfo;
        String judgementDescription = mJudgementDescription;
        String awardAnnouncementDescription = mAwardAnnouncementDescription;
        Boolean showsPhotoList = mShowsPhotoList;
        String entryDescription = mEntryDescription;
        // When a group is not dirty, these defaults are never written to views, because the write
        // phase checks the same masks.
        String sponsorSponsorName = null;
        Spannable sponsorDescription = null;
        String sponsorLinkButtonText = null;
        boolean sponsorNotNull = false;
        int sponsorNotNullVisibility = 0;
        boolean showsWinnerListUnboxed = false;
        int showsWinnerListFabVisibility = 0;
        int showsWinnerListAwardsVisibility = 0;
        boolean showsGiftListUnboxed = false;
        int showsGiftListVisibility = 0;
        String eventDetailInfoUpperPhotoListButtonText = null;
        String eventDetailInfoTitle = null;
        String eventDetailInfoLowerPhotoListButtonText = null;
        String eventDetailInfoEventPeriodText = null;
        Spannable eventDetailInfoDescription = null;
        EventStatusType eventDetailInfoStatus = null;
        boolean eventDetailInfoStatusNotOpen = false;
        boolean eventDetailInfoStatusOpen = false;
        int eventDetailInfoStatusNotOpenVisibility = 0;
        int eventDetailInfoStatusOpenVisibility = 0;
        Drawable fabBackgroundDrawable = null;
        Drawable fabIconDrawable = null;
        String fabText = null;
        boolean showsPhotoListUnboxed = false;
        int showsPhotoListVisibility = 0;


        // Sponsor group: runs when setSponsor was called or on a full refresh.
        if ((dirtyFlags & 0x1002L) != 0) {



                // A null sponsor leaves all three texts null, which clears the TextViews, and
                // hides the section.
                if (sponsor != null) {
                    // read sponsor.sponsorName
                    sponsorSponsorName = sponsor.getSponsorName();
                    // read sponsor.description
                    sponsorDescription = sponsor.getDescription();
                    // read sponsor.linkButtonText
                    sponsorLinkButtonText = sponsor.getLinkButtonText();
                }


                // read sponsor != null
                sponsorNotNull = (sponsor) != (null);
            if((dirtyFlags & 0x1002L) != 0) {
                if(sponsorNotNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Example: setSponsor(null) sets bit 0x2; 0x2 & 0x1002 is nonzero and sponsorNotNull
            // is false, so mboundView12 becomes GONE.
            sponsorNotNullVisibility = (sponsorNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1008L) != 0) {


            // read showsWinnerList.booleanValue
            showsWinnerListUnboxed = ViewDataBinding.safeUnbox(showsWinnerList);
            if((dirtyFlags & 0x1008L) != 0) {
                if(showsWinnerListUnboxed) {
                        dirtyFlags |= 0x50000L;
                }
                else {
                        dirtyFlags |= 0x28000L;
                }
            }
            // The fab uses INVISIBLE rather than GONE, so it keeps its layout space when hidden,
            // while the awards container is removed entirely.
            showsWinnerListFabVisibility = (showsWinnerListUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            showsWinnerListAwardsVisibility = (showsWinnerListUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1010L) != 0) {


            // read showsGiftList.booleanValue
            showsGiftListUnboxed = ViewDataBinding.safeUnbox(showsGiftList);
            if((dirtyFlags & 0x1010L) != 0) {
                if(showsGiftListUnboxed) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // This visibility is applied to mboundView11 in the write phase.
            showsGiftListVisibility = (showsGiftListUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Event info group: reads every display text and the status once, then derives the views
        // that depend on the status.
        if ((dirtyFlags & 0x1080L) != 0) {



                if (eventDetailInfo != null) {
                    // read eventDetailInfo.upperPhotoListButtonText
                    eventDetailInfoUpperPhotoListButtonText = eventDetailInfo.getUpperPhotoListButtonText();
                    // read eventDetailInfo.title
                    eventDetailInfoTitle = eventDetailInfo.getTitle();
                    // read eventDetailInfo.lowerPhotoListButtonText
                    eventDetailInfoLowerPhotoListButtonText = eventDetailInfo.getLowerPhotoListButtonText();
                    // read eventDetailInfo.eventPeriodText
                    eventDetailInfoEventPeriodText = eventDetailInfo.getEventPeriodText();
                    // read eventDetailInfo.description
                    eventDetailInfoDescription = eventDetailInfo.getDescription();
                    // read eventDetailInfo.status
                    eventDetailInfoStatus = eventDetailInfo.getStatus();
                }


                // read eventDetailInfo.status != EventStatusType.Open
                eventDetailInfoStatusNotOpen = (eventDetailInfoStatus) != (EventStatusType.Open);
                // read eventDetailInfo.status == EventStatusType.Open
                eventDetailInfoStatusOpen = (eventDetailInfoStatus) == (EventStatusType.Open);
            if((dirtyFlags & 0x1080L) != 0) {
                if(eventDetailInfoStatusNotOpen) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x1080L) != 0) {
                if(eventDetailInfoStatusOpen) {
                        dirtyFlags |= 0x41104000L;
                }
                else {
                        dirtyFlags |= 0x20882000L;
                }
            }
            eventDetailInfoStatusNotOpenVisibility = (eventDetailInfoStatusNotOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            eventDetailInfoStatusOpenVisibility = (eventDetailInfoStatusOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read eventDetailInfo.status == EventStatusType.Open ? @drawable/rc_extended_fab_background : @drawable/event_detail_fab_r12_award
            fabBackgroundDrawable = AppCompatResources.getDrawable(fab.getContext(), ((eventDetailInfoStatusOpen ? R.drawable.rc_extended_fab_background : R.drawable.event_detail_fab_r12_award)));
            // read eventDetailInfo.status == EventStatusType.Open ? @drawable/event_icon_camera_vector : @drawable/event_icon_trophy_vector
            fabIconDrawable = AppCompatResources.getDrawable(fab.getContext(), ((eventDetailInfoStatusOpen ? R.drawable.event_icon_camera_vector : R.drawable.event_icon_trophy_vector)));
            // read eventDetailInfo.status == EventStatusType.Open ? @string/EVENT_POST_BUTTON_TEXT : @string/EVENT_DETAIL_AWARD_FAB_TEXT
            fabText = ((eventDetailInfoStatusOpen ? fab.getResources().getString(R.string.EVENT_POST_BUTTON_TEXT) : fab.getResources().getString(R.string.EVENT_DETAIL_AWARD_FAB_TEXT)));
        }
        if ((dirtyFlags & 0x1400L) != 0) {


            // read showsPhotoList.booleanValue
            showsPhotoListUnboxed = ViewDataBinding.safeUnbox(showsPhotoList);
            if((dirtyFlags & 0x1400L) != 0) {
                if(showsPhotoListUnboxed) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            showsPhotoListVisibility = (showsPhotoListUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }



        // Write phase: each block repeats the mask from the derive phase, so a view is touched
        // only when its inputs changed.
        if ((dirtyFlags & 0x1100L) != 0) {


                mboundView15.setDescription(judgementDescription);
        }
        if ((dirtyFlags & 0x1400L) != 0) {


                this.mboundView9.setVisibility(showsPhotoListVisibility);
        }
        // A true winner flag shows both the awards container and the fab; false makes the awards
        // GONE and the fab INVISIBLE.
        if ((dirtyFlags & 0x1008L) != 0) {


                this.awardsContainerLayout.setVisibility(showsWinnerListAwardsVisibility);


                this.fab.setVisibility(showsWinnerListFabVisibility);
        }
        if ((dirtyFlags & 0x1010L) != 0) {


                this.mboundView11.setVisibility(showsGiftListVisibility);
        }
        // All info-derived writes happen together. The fab's text, background and start drawable
        // are reset even when only a title changed, because status shares bit 0x80 with the other
        // info fields.
        if ((dirtyFlags & 0x1080L) != 0) {


                TextViewBindingAdapter.setText(this.descriptionTextView, eventDetailInfoDescription);


                TextViewBindingAdapter.setText(this.fab, fabText);

                ViewBindingAdapter.setBackground(this.fab, fabBackgroundDrawable);

                TextViewBindingAdapter.setDrawableStart(this.fab, fabIconDrawable);


                TextViewBindingAdapter.setText(this.lowerPhotoListButton, eventDetailInfoLowerPhotoListButtonText);


                TextViewBindingAdapter.setText(this.mboundView2, eventDetailInfoTitle);


                TextViewBindingAdapter.setText(this.mboundView3, eventDetailInfoEventPeriodText);


                // mboundView4 shows only when the status is not Open, and upperPhotoPostButton
                // shows only when it is Open, so exactly one of them is visible.
                this.mboundView4.setVisibility(eventDetailInfoStatusNotOpenVisibility);


                TextViewBindingAdapter.setText(this.upperPhotoListButton, eventDetailInfoUpperPhotoListButtonText);


                this.upperPhotoPostButton.setVisibility(eventDetailInfoStatusOpenVisibility);
        }
        // Each listener is passed as given; a null listener goes straight to setOnClickListener.
        if ((dirtyFlags & 0x1001L) != 0) {


                this.lowerPhotoListButton.setOnClickListener(onClickLowerPhotoListButton);
        }
        if ((dirtyFlags & 0x1200L) != 0) {


                mboundView16.setDescription(awardAnnouncementDescription);
        }
        if ((dirtyFlags & 0x1800L) != 0) {


                mboundView14.setDescription(entryDescription);
        }
        if ((dirtyFlags & 0x1020L) != 0) {


                this.sponsorLinkButton.setOnClickListener(onClickSponsorLinkButton);
        }
        if ((dirtyFlags & 0x1040L) != 0) {


                this.upperPhotoListButton.setOnClickListener(onClickUpperPhotoListButton);
        }
        // The sponsor writes use the values computed in the first phase; with a null sponsor the
        // three TextViews receive null.
        if ((dirtyFlags & 0x1002L) != 0) {


                this.mboundView12.setVisibility(sponsorNotNullVisibility);


                TextViewBindingAdapter.setText(this.mboundView13, sponsorSponsorName);


                TextViewBindingAdapter.setText(this.sponsorDescriptionTextView, sponsorDescription);


                TextViewBindingAdapter.setText(this.sponsorLinkButton, sponsorLinkButtonText);
        }
        if ((dirtyFlags & 0x1004L) != 0) {


                this.upperPhotoPostButton.setOnClickListener(onClickUpperPhotoPostButton);
        }
        // Section titles come from string resources, so they are set only on a full refresh and
        // never by a single setter.
        if ((dirtyFlags & 0x1000L) != 0) {



            mboundView14.setTitle(getRoot().getResources().getString(R.string.EVENT_DETAIL_ABOUT_ENTRY_TITLE));
            mboundView15.setTitle(getRoot().getResources().getString(R.string.EVENT_DETAIL_ABOUT_JUDGEMENT_TITLE));
            mboundView16.setTitle(getRoot().getResources().getString(R.string.EVENT_DETAIL_ABOUT_ANNOUNCEMENT_TITLE));
        }
        // Runs each included section's own bindings now, so the titles and descriptions set above
        // reach their views in this same pass.
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
    }
}
