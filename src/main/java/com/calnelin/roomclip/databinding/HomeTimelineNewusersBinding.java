/*
 * Declares the typed handle for the new-users timeline block: six icon image views, six name text
 * views and one bindable click listener for a "more" action. Static inflate methods pass the
 * layout to DataBindingUtil with the caller's parent and attach choice, then cast the result to
 * this type. A concrete subclass supplies the view references to the constructor and implements
 * setOnClickMore. The icons and names are exposed only as view fields; the listener is the sole
 * bound value.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class HomeTimelineNewusersBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so the references stay valid for
     * the lifetime of the binding.
     */
    @NonNull
    public final RoundedCornersImageView timelineNewusersIcon1;

    @NonNull
    public final RoundedCornersImageView timelineNewusersIcon2;

    @NonNull
    public final RoundedCornersImageView timelineNewusersIcon3;

    @NonNull
    public final RoundedCornersImageView timelineNewusersIcon4;

    @NonNull
    public final RoundedCornersImageView timelineNewusersIcon5;

    @NonNull
    public final RoundedCornersImageView timelineNewusersIcon6;

    @NonNull
    public final TextView timelineNewusersName1;

    @NonNull
    public final TextView timelineNewusersName2;

    @NonNull
    public final TextView timelineNewusersName3;

    @NonNull
    public final TextView timelineNewusersName4;

    @NonNull
    public final TextView timelineNewusersName5;

    @NonNull
    public final TextView timelineNewusersName6;

    /**
     * Last listener stored by the concrete setOnClickMore; null until that setter runs.
     */
    protected View.OnClickListener mOnClickMore;

    protected HomeTimelineNewusersBinding(final DataBindingComponent bindingComponent, final View _root,
                                          final int localFieldCount, final RoundedCornersImageView timelineNewusersIcon1,
                                          final RoundedCornersImageView timelineNewusersIcon2,
                                          final RoundedCornersImageView timelineNewusersIcon3,
                                          final RoundedCornersImageView timelineNewusersIcon4,
                                          final RoundedCornersImageView timelineNewusersIcon5,
                                          final RoundedCornersImageView timelineNewusersIcon6,
                                          final TextView timelineNewusersName1,
                                          final TextView timelineNewusersName2,
                                          final TextView timelineNewusersName3,
                                          final TextView timelineNewusersName4,
                                          final TextView timelineNewusersName5,
                                          final TextView timelineNewusersName6) {
        // localFieldCount comes from the subclass and sizes the library's table of observed
        // fields.
        super(bindingComponent, _root, localFieldCount);
        this.timelineNewusersIcon1 = timelineNewusersIcon1;
        this.timelineNewusersIcon2 = timelineNewusersIcon2;
        this.timelineNewusersIcon3 = timelineNewusersIcon3;
        this.timelineNewusersIcon4 = timelineNewusersIcon4;
        this.timelineNewusersIcon5 = timelineNewusersIcon5;
        this.timelineNewusersIcon6 = timelineNewusersIcon6;
        this.timelineNewusersName1 = timelineNewusersName1;
        this.timelineNewusersName2 = timelineNewusersName2;
        this.timelineNewusersName3 = timelineNewusersName3;
        this.timelineNewusersName4 = timelineNewusersName4;
        this.timelineNewusersName5 = timelineNewusersName5;
        this.timelineNewusersName6 = timelineNewusersName6;
    }

    @NonNull
    public static HomeTimelineNewusersBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the library default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTimelineNewusersBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup root, final boolean attachToRoot,
                                                      @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params. In both cases the cast holds only while this layout id maps to
        // this binding type.
        return (HomeTimelineNewusersBinding) DataBindingUtil.inflate(inflater, R.layout.home_timeline_newusers, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Implementations store the listener, mark it dirty and schedule a rebind, so the change
     * reaches the view only on the next bind pass.
     */
    public abstract void setOnClickMore(@Nullable final View.OnClickListener onClickMore);

    @Nullable
    public final View.OnClickListener getOnClickMore() {
        return mOnClickMore;
    }
}
