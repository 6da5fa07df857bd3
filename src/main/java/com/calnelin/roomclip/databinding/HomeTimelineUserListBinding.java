/*
 * Declares the abstract binding for a user-list layout: static inflate helpers, twelve public view
 * references (six icons and six names), and two bindable variables, a "more" click listener and a
 * subheader title. Subclasses implement the setters, which write the protected fields; the getters
 * here just read those fields. The constructor only stores the view references it receives.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class HomeTimelineUserListBinding extends ViewDataBinding {

    /**
     * Uses the default binding component and delegates to the four-argument overload; when
     * attachToRoot is true the inflated view is added to root.
     */
    public static HomeTimelineUserListBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static HomeTimelineUserListBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component
    ) {
        // inflateInternal inflates R.layout.home_timeline_user_list; the result is cast to this
        // abstract type, so its concrete class is whatever binding is registered for that layout.
        return (HomeTimelineUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_timeline_user_list, root, attachToRoot, component);
    }

        /**
         * Assigned once in the constructor. The numeric suffix gives the display position, which
         * does not always match the order of slot indices chosen by the implementation.
         */
        public final RoundedCornersImageView timelineUserListIcon1;
        public final RoundedCornersImageView timelineUserListIcon2;
        public final RoundedCornersImageView timelineUserListIcon3;
        public final RoundedCornersImageView timelineUserListIcon4;
        public final RoundedCornersImageView timelineUserListIcon5;
        public final RoundedCornersImageView timelineUserListIcon6;
        public final TextView timelineUserListName1;
        public final TextView timelineUserListName2;
        public final TextView timelineUserListName3;
        public final TextView timelineUserListName4;
        public final TextView timelineUserListName5;
        public final TextView timelineUserListName6;

    /**
     * Protected so that subclass setters can write them. Both stay null until their setter is
     * called.
     */
    protected android.view.View.OnClickListener mOnClickMore;
    protected String mSubHeaderTitle;

    /**
     * _localFieldCount is the number of observable fields the superclass should track. The twelve
     * views arrive in declaration order: icons 1 to 6, then names 1 to 6.
     */
    protected HomeTimelineUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineUserListIcon1
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineUserListIcon2
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineUserListIcon3
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineUserListIcon4
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineUserListIcon5
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView timelineUserListIcon6
        , android.widget.TextView timelineUserListName1
        , android.widget.TextView timelineUserListName2
        , android.widget.TextView timelineUserListName3
        , android.widget.TextView timelineUserListName4
        , android.widget.TextView timelineUserListName5
        , android.widget.TextView timelineUserListName6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timelineUserListIcon1 = timelineUserListIcon1;
        this.timelineUserListIcon2 = timelineUserListIcon2;
        this.timelineUserListIcon3 = timelineUserListIcon3;
        this.timelineUserListIcon4 = timelineUserListIcon4;
        this.timelineUserListIcon5 = timelineUserListIcon5;
        this.timelineUserListIcon6 = timelineUserListIcon6;
        this.timelineUserListName1 = timelineUserListName1;
        this.timelineUserListName2 = timelineUserListName2;
        this.timelineUserListName3 = timelineUserListName3;
        this.timelineUserListName4 = timelineUserListName4;
        this.timelineUserListName5 = timelineUserListName5;
        this.timelineUserListName6 = timelineUserListName6;
    }
    /**
     * Implementations are expected to store the listener and schedule a rebind; nothing is applied
     * to a view until the next binding pass.
     */
    public abstract void setOnClickMore(android.view.View.OnClickListener OnClickMore);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClickMore() {
        return mOnClickMore;
    }

    public abstract void setSubHeaderTitle(String SubHeaderTitle);

    @androidx.annotation.Nullable
    public String getSubHeaderTitle() {
        return mSubHeaderTitle;
    }
}
