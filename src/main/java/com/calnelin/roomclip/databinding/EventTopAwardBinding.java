/*
 * Declares the event top award binding: four views of the award card, including a CardView field
 * named rootView, are exposed as final fields. Three String variables, mAwardTitle,
 * mDummyAwardTitle and mUserName, are held here for the getters. The setters are abstract, so
 * storing a value and rebinding are left to a subclass, and no inflate methods are declared.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;
import com.calnelin.roomclip.common.design.image.RoundedCornersImageView;

public abstract class EventTopAwardBinding extends ViewDataBinding {
    @NonNull
    public final RoundedCornersImageView photoImageView;
    @NonNull
    public final CardView rootView;
    @NonNull
    public final CycleImageLoadingView userImageView;
    @NonNull
    public final Button userNameButton;
    /**
     * The getters return these fields as stored, so each may be null until its setter's
     * implementation fills it.
     */
    protected String mAwardTitle;
    protected String mDummyAwardTitle;
    protected String mUserName;
    protected EventTopAwardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calnelin.roomclip.common.design.image.RoundedCornersImageView photoImageView
        , androidx.cardview.widget.CardView rootView
        , com.calnelin.roomclip.common.design.image.CycleImageLoadingView userImageView
        , android.widget.Button userNameButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoImageView = photoImageView;
        this.rootView = rootView;
        this.userImageView = userImageView;
        this.userNameButton = userNameButton;
    }
    public abstract void setAwardTitle(@Nullable String AwardTitle);

    @Nullable
    public String getAwardTitle() {
        return mAwardTitle;
    }
    public abstract void setDummyAwardTitle(@Nullable String DummyAwardTitle);

    @Nullable
    public String getDummyAwardTitle() {
        return mDummyAwardTitle;
    }
    public abstract void setUserName(@Nullable String UserName);

    @Nullable
    public String getUserName() {
        return mUserName;
    }
}
