/*
 * Declares the winner row binding: four views from the event_detail_winner_row layout are exposed
 * as final fields, and two String variables, the award title and the user name, are held here for
 * the getters. The setters are abstract, so storing a value and rebinding are left to a subclass.
 * The static inflate methods build the binding from that layout, the shorter one using the default
 * binding component.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;

public abstract class EventDetailWinnerRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageLoadingView photoImageView;
    @NonNull
    public final TextView reviewTextView;
    @NonNull
    public final CycleImageLoadingView userImageButton;
    @NonNull
    public final Button userNameButton;
    /**
     * The getters below return these fields as stored, null included; filling them is left to the
     * abstract setters' implementations.
     */
    protected String mAwardTitle;
    protected String mUserName;
    /**
     * Views arrive already cast from the subclass's bindings array; the parameter order here need
     * not match the array order.
     */
    protected EventDetailWinnerRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.ImageLoadingView photoImageView
        , android.widget.TextView reviewTextView
        , com.calnelin.roomclip.common.design.image.CycleImageLoadingView userImageButton
        , android.widget.Button userNameButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImageView = photoImageView;
        this.reviewTextView = reviewTextView;
        this.userImageButton = userImageButton;
        this.userNameButton = userNameButton;
    }
    public abstract void setAwardTitle(@Nullable String AwardTitle);

    @Nullable
    public String getAwardTitle() {
        return mAwardTitle;
    }
    public abstract void setUserName(@Nullable String UserName);

    @Nullable
    public String getUserName() {
        return mUserName;
    }
    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static EventDetailWinnerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventDetailWinnerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Any component value, including null, is passed through unchanged to inflateInternal.
        return ViewDataBinding.<EventDetailWinnerRowBinding>inflateInternal(inflater, R.layout.event_detail_winner_row, root, attachToRoot, component);
    }
}
