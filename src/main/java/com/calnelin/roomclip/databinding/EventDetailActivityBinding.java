/*
 * Declares the event detail screen binding: seventeen view fields, from the toolbar and scroll
 * view to the gift, photo and awards recycler views and the sponsor and photo buttons, plus twelve
 * variables kept in protected fields. Text, event info, sponsor, visibility flags and four click
 * listeners are set through abstract setters and read back by plain getters. The class has no
 * inflate helpers and only declares the setters, so which view shows which variable is up to a
 * subclass.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.app.social.internal.home.event.EventDetailInfo;
import com.calnelin.roomclip.app.social.internal.home.event.EventDetailSponsor;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;
import com.calnelin.roomclip.views.RcSimpleToolbar;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class EventDetailActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout awardsContainerLayout;
    @NonNull
    public final RecyclerView awardsRecyclerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final Button fab;
    @NonNull
    public final RecyclerView giftRecyclerView;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final Button lowerPhotoListButton;
    @NonNull
    public final RecyclerView photosRecyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView sponsorDescriptionTextView;
    @NonNull
    public final RoundedCornersImageView sponsorImage;
    @NonNull
    public final Button sponsorLinkButton;
    @NonNull
    public final RcSimpleToolbar toolbar;
    @NonNull
    public final RoundedCornersImageView topImage;
    @NonNull
    public final Button upperPhotoListButton;
    @NonNull
    public final Button upperPhotoPostButton;

    /**
     * Parameters follow the alphabetical order of the fields. Several share a type, five Buttons,
     * three RecyclerViews, two TextViews and two RoundedCornersImageViews, so a subclass that
     * swaps two of them still compiles but wires the wrong view.
     */
    protected EventDetailActivityBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , LinearLayout awardsContainerLayout
        , RecyclerView awardsRecyclerView
        , CoordinatorLayout coordinatorLayout
        , TextView descriptionTextView
        , Button fab
        , RecyclerView giftRecyclerView
        , LoadingLayout loadingLayout
        , Button lowerPhotoListButton
        , RecyclerView photosRecyclerView
        , NestedScrollView scrollView
        , TextView sponsorDescriptionTextView
        , RoundedCornersImageView sponsorImage
        , Button sponsorLinkButton
        , RcSimpleToolbar toolbar
        , RoundedCornersImageView topImage
        , Button upperPhotoListButton
        , Button upperPhotoPostButton
        ) {
        // Every view field is final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.awardsContainerLayout = awardsContainerLayout;
        this.awardsRecyclerView = awardsRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.descriptionTextView = descriptionTextView;
        this.fab = fab;
        this.giftRecyclerView = giftRecyclerView;
        this.loadingLayout = loadingLayout;
        this.lowerPhotoListButton = lowerPhotoListButton;
        this.photosRecyclerView = photosRecyclerView;
        this.scrollView = scrollView;
        this.sponsorDescriptionTextView = sponsorDescriptionTextView;
        this.sponsorImage = sponsorImage;
        this.sponsorLinkButton = sponsorLinkButton;
        this.toolbar = toolbar;
        this.topImage = topImage;
        this.upperPhotoListButton = upperPhotoListButton;
        this.upperPhotoPostButton = upperPhotoPostButton;
    }
    /**
     * Only declared here; getAwardAnnouncementDescription returns whatever the subclass stored,
     * and null before any setter runs.
     */
    public abstract void setAwardAnnouncementDescription(@Nullable String AwardAnnouncementDescription);

    @Nullable
    public String getAwardAnnouncementDescription() {
        return mAwardAnnouncementDescription;
    }

    public abstract void setEntryDescription(@Nullable String EntryDescription);

    @Nullable
    public String getEntryDescription() {
        return mEntryDescription;
    }

    /**
     * Same pattern as the string variables: abstract setter, getter that returns the stored field
     * as is.
     */
    public abstract void setEventDetailInfo(@Nullable EventDetailInfo EventDetailInfo);
    @Nullable
    public EventDetailInfo getEventDetailInfo() { return mEventDetailInfo; }

    public abstract void setJudgementDescription(@Nullable String JudgementDescription);

    @Nullable
    public String getJudgementDescription() {
        return mJudgementDescription;
    }

    /**
     * The four listener setters are only declared; each getter reads back whatever the subclass
     * stored, which may be null.
     */
    public abstract void setOnClickLowerPhotoListButton(@Nullable View.OnClickListener OnClickLowerPhotoListButton);

    @Nullable
    public View.OnClickListener getOnClickLowerPhotoListButton() {
        return mOnClickLowerPhotoListButton;
    }

    public abstract void setOnClickSponsorLinkButton(@Nullable View.OnClickListener OnClickSponsorLinkButton);

    @Nullable
    public View.OnClickListener getOnClickSponsorLinkButton() {
        return mOnClickSponsorLinkButton;
    }

    public abstract void setOnClickUpperPhotoListButton(@Nullable View.OnClickListener OnClickUpperPhotoListButton);

    @Nullable
    public View.OnClickListener getOnClickUpperPhotoListButton() {
        return mOnClickUpperPhotoListButton;
    }

    public abstract void setOnClickUpperPhotoPostButton(@Nullable View.OnClickListener OnClickUpperPhotoPostButton);

    @Nullable
    public View.OnClickListener getOnClickUpperPhotoPostButton() {
        return mOnClickUpperPhotoPostButton;
    }

    /**
     * Takes a boxed Boolean, so null is a third state besides true and false; a caller that
     * unboxes getShowsGiftList into a boolean throws NullPointerException when it is null.
     */
    public abstract void setShowsGiftList(@Nullable Boolean ShowsGiftList);

    @Nullable
    public Boolean getShowsGiftList() {
        return mShowsGiftList;
    }

    public abstract void setShowsPhotoList(@Nullable Boolean ShowsPhotoList);

    @Nullable
    public Boolean getShowsPhotoList() {
        return mShowsPhotoList;
    }

    /**
     * Also boxed, so the same null rule as the gift and photo list flags applies.
     */
    public abstract void setShowsWinnerList(@Nullable Boolean ShowsWinnerList);

    @Nullable
    public Boolean getShowsWinnerList() {
        return mShowsWinnerList;
    }

    /**
     * The sponsor is a whole EventDetailSponsor object, read back unchanged by getSponsor.
     */
    public abstract void setSponsor(@Nullable EventDetailSponsor Sponsor);
    @Nullable
    public EventDetailSponsor getSponsor() { return mSponsor; }

    /**
     * The variable fields are protected so the subclass setters can fill them; each is null until
     * its setter runs.
     */
    protected String mAwardAnnouncementDescription;

    protected String mEntryDescription;

    protected EventDetailInfo mEventDetailInfo;

    protected String mJudgementDescription;

    protected View.OnClickListener mOnClickLowerPhotoListButton;

    protected View.OnClickListener mOnClickSponsorLinkButton;

    protected View.OnClickListener mOnClickUpperPhotoListButton;

    protected View.OnClickListener mOnClickUpperPhotoPostButton;

    /**
     * Boxed Booleans, so each of the three visibility fields can also be null.
     */
    protected Boolean mShowsGiftList;

    protected Boolean mShowsPhotoList;

    protected Boolean mShowsWinnerList;

    protected EventDetailSponsor mSponsor;
}
