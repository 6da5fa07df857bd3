/*
 * Declares the abstract binding for a recommended-user card layout: static inflate helpers, five
 * public view references (a follow toggle, a user icon and three photos), and four bindable
 * variables, a followed flag, a name and two click listeners. Subclasses implement the setters,
 * which write the protected fields; the getters here read them back. The followed flag is a boxed
 * Boolean, so it can be null until it is set.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.RcToggleButton;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class HomeUsersuggestCardBinding extends ViewDataBinding {

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    public static HomeUsersuggestCardBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static HomeUsersuggestCardBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component
    ) {
        // Inflates R.layout.home_usersuggest_card and casts the binding registered for that layout
        // to this abstract type.
        return (HomeUsersuggestCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_usersuggest_card, root, attachToRoot, component);
    }

        /**
         * Assigned once in the constructor from the views the implementation located.
         */
        public final RcToggleButton timelineRecommendedUserFollowButton;
        public final CycleImageLoadingView timelineRecommendedUserIcon;
        public final RoundedCornersImageView timelineRecommendedUserPhoto1;
        public final RoundedCornersImageView timelineRecommendedUserPhoto2;
        public final RoundedCornersImageView timelineRecommendedUserPhoto3;

    /**
     * Protected so subclass setters can write them; all are null until their setter runs,
     * including mHasFollowed.
     */
    protected Boolean mHasFollowed;
    protected String mName;
    protected android.view.View.OnClickListener mOnClickCard;
    protected android.view.View.OnClickListener mOnClickFollowButton;

    /**
     * The five views arrive in declaration order: follow button, icon, then photos 1 to 3.
     */
    protected HomeUsersuggestCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.RcToggleButton timelineRecommendedUserFollowButton
        , com.calnelin.roomclip.common.design.image.CycleImageLoadingView timelineRecommendedUserIcon
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineRecommendedUserPhoto1
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineRecommendedUserPhoto2
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineRecommendedUserPhoto3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timelineRecommendedUserFollowButton = timelineRecommendedUserFollowButton;
        this.timelineRecommendedUserIcon = timelineRecommendedUserIcon;
        this.timelineRecommendedUserPhoto1 = timelineRecommendedUserPhoto1;
        this.timelineRecommendedUserPhoto2 = timelineRecommendedUserPhoto2;
        this.timelineRecommendedUserPhoto3 = timelineRecommendedUserPhoto3;
    }
    /**
     * Takes a nullable Boolean; the implementation unboxes it safely when binding, so null is
     * allowed here.
     */
    public abstract void setHasFollowed(Boolean HasFollowed);

    @androidx.annotation.Nullable
    public Boolean getHasFollowed() {
        return mHasFollowed;
    }

    public abstract void setName(String Name);

    @androidx.annotation.Nullable
    public String getName() {
        return mName;
    }

    public abstract void setOnClickCard(android.view.View.OnClickListener OnClickCard);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClickCard() {
        return mOnClickCard;
    }

    public abstract void setOnClickFollowButton(android.view.View.OnClickListener OnClickFollowButton);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClickFollowButton() {
        return mOnClickFollowButton;
    }
}
