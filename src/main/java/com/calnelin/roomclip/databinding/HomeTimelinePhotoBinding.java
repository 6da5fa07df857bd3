/*
 * Gives typed access to the views of a photo entry in the home timeline and to seven nullable
 * variables: a PhotoComponent.CommentBox, two strings, three View.OnClickListener callbacks and
 * one LineBreakingListView.OnItemClickListener. Callers inflate through the static methods, then
 * push data and listeners through the abstract setters. Each getter returns the protected field it
 * pairs with, so a subclass setter has to assign that field for the getter to see the new value;
 * the class itself performs no binding logic.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.external.PhotoImagePagerView;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.generated.api.PhotoComponent;
import com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton;
import com.calnelin.roomclip.infrastructure.android.widget.AnimatedActionStateButton;
import com.calnelin.roomclip.views.ItemTagImageLoadingView;
import com.calnelin.roomclip.views.LineBreakingListView;

/**
 * Subclasses must supply every setter; the constructor only records views they have already
 * located.
 */
public abstract class HomeTimelinePhotoBinding extends ViewDataBinding {

    // views
    public final TextView commentUserName;
    /**
     * Fields are final and set once in the constructor, so they always refer to the views of the
     * hierarchy this binding was created for.
     */
    public final PhotoImagePagerView photoImagePager;
    public final TextView sharingText;
    public final LinearLayout sharingTextContainer;
    public final TextView takerName;
    public final LinearLayout timelineActionList;
    public final ActionStateButton timelineClipImage;
    public final LinearLayout timelineClipSet;
    public final TextView timelineClipText;
    public final TextView timelineCommentCount;
    public final ActionStateButton timelineCommentImage;
    public final LinearLayout timelineCommentSet;
    /**
     * The five item images are separate fields with fixed numbering rather than a list, so code
     * that handles them in turn must address each one by name.
     */
    public final ItemTagImageLoadingView timelineItemImage1;
    public final ItemTagImageLoadingView timelineItemImage2;
    public final ItemTagImageLoadingView timelineItemImage3;
    public final ItemTagImageLoadingView timelineItemImage4;
    public final ItemTagImageLoadingView timelineItemImage5;
    public final LinearLayout timelineItemImageContainer;
    public final TextView timelineLikeCount;
    /**
     * The like control uses the animated variant of the state button, unlike the clip and comment
     * controls.
     */
    public final AnimatedActionStateButton timelineLikeImage;
    public final LinearLayout timelineLikeSet;
    public final LineBreakingListView timelineTagList;
    public final CycleImageLoadingView userImageButton;
    // variables
    @Nullable
    protected PhotoComponent.CommentBox mComment;
    /**
     * Both mCommentTag and mTime are plain strings held as given; any formatting has to happen
     * before they are set.
     */
    @Nullable
    protected String mCommentTag;
    /**
     * Listener fields stay null until set, and their getters then return null too.
     */
    @Nullable
    protected View.OnClickListener mOnClickComment;
    @Nullable
    protected View.OnClickListener mOnClickSharingText;
    @Nullable
    protected LineBreakingListView.OnItemClickListener mOnClickTagItem;
    @Nullable
    protected View.OnClickListener mOnClickTaker;
    @Nullable
    protected String mTime;

    /**
     * Takes the root view and local field count for the base class, then the views in alphabetical
     * field order, which callers must match exactly since several parameters share a type.
     */
    protected HomeTimelinePhotoBinding(Object bindable, View root, int localFieldCount, TextView commentUserName, PhotoImagePagerView photoImagePager, TextView sharingText, LinearLayout sharingTextContainer, TextView takerName, LinearLayout timelineActionList, ActionStateButton timelineClipImage, LinearLayout timelineClipSet, TextView timelineClipText, TextView timelineCommentCount, ActionStateButton timelineCommentImage, LinearLayout timelineCommentSet, ItemTagImageLoadingView timelineItemImage1, ItemTagImageLoadingView timelineItemImage2, ItemTagImageLoadingView timelineItemImage3, ItemTagImageLoadingView timelineItemImage4, ItemTagImageLoadingView timelineItemImage5, LinearLayout timelineItemImageContainer, TextView timelineLikeCount, AnimatedActionStateButton timelineLikeImage, LinearLayout timelineLikeSet, LineBreakingListView timelineTagList, CycleImageLoadingView userImageButton) {
        super(bindable, root, localFieldCount);
        this.commentUserName = commentUserName;
        this.photoImagePager = photoImagePager;
        this.sharingText = sharingText;
        this.sharingTextContainer = sharingTextContainer;
        this.takerName = takerName;
        this.timelineActionList = timelineActionList;
        this.timelineClipImage = timelineClipImage;
        this.timelineClipSet = timelineClipSet;
        this.timelineClipText = timelineClipText;
        this.timelineCommentCount = timelineCommentCount;
        this.timelineCommentImage = timelineCommentImage;
        this.timelineCommentSet = timelineCommentSet;
        this.timelineItemImage1 = timelineItemImage1;
        this.timelineItemImage2 = timelineItemImage2;
        this.timelineItemImage3 = timelineItemImage3;
        this.timelineItemImage4 = timelineItemImage4;
        this.timelineItemImage5 = timelineItemImage5;
        this.timelineItemImageContainer = timelineItemImageContainer;
        this.timelineLikeCount = timelineLikeCount;
        this.timelineLikeImage = timelineLikeImage;
        this.timelineLikeSet = timelineLikeSet;
        this.timelineTagList = timelineTagList;
        this.userImageButton = userImageButton;
    }

    @NonNull
    public static HomeTimelinePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTimelinePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true also adds the inflated row to root; component may be null.
        return (HomeTimelinePhotoBinding) inflateInternal(inflater, R.layout.home_timeline_photo, root, attachToRoot, component);
    }

    /**
     * A null comment is accepted, as the annotation shows, and getComment then returns null.
     */
    public abstract void setComment(@Nullable PhotoComponent.CommentBox comment);

    @Nullable
    public PhotoComponent.CommentBox getComment() {
        return mComment;
    }

    public abstract void setCommentTag(@Nullable String commentTag);

    @Nullable
    public String getCommentTag() {
        return mCommentTag;
    }

    /**
     * Setting a listener to null is permitted; what that does to click handling is up to the
     * implementing class.
     */
    public abstract void setOnClickComment(@Nullable View.OnClickListener onClickComment);

    @Nullable
    public View.OnClickListener getOnClickComment() {
        return mOnClickComment;
    }

    public abstract void setOnClickSharingText(@Nullable View.OnClickListener onClickSharingText);

    @Nullable
    public View.OnClickListener getOnClickSharingText() {
        return mOnClickSharingText;
    }

    /**
     * Unlike the other three listeners this one uses the tag list's own callback type, not
     * View.OnClickListener.
     */
    public abstract void setOnClickTagItem(@Nullable LineBreakingListView.OnItemClickListener onClickTagItem);

    @Nullable
    public LineBreakingListView.OnItemClickListener getOnClickTagItem() {
        return mOnClickTagItem;
    }

    public abstract void setOnClickTaker(@Nullable View.OnClickListener onClickTaker);

    @Nullable
    public View.OnClickListener getOnClickTaker() {
        return mOnClickTaker;
    }

    /**
     * Takes the time as an already prepared string rather than a date value.
     */
    public abstract void setTime(@Nullable String time);

    @Nullable
    public String getTime() {
        return mTime;
    }
}
