/*
 * Declares the header binding's exposed toggle button and the four values it is bound with:
 * favorite state, photo-count text, favorite click listener and tracker. The implementation
 * supplies the setters. Each getter returns the last stored value, which stays null until its
 * setter runs.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.generated.tracking.TagDetailPageTracker;

public abstract class TagDetailHeaderBinding extends ViewDataBinding {

    public final android.widget.ToggleButton toggleButton;
    protected Boolean mIsFavorite;
    protected String mNumberOfPhoto;
    protected View.OnClickListener mOnClickFavorite;
    protected TagDetailPageTracker mTracker;

    protected TagDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ToggleButton toggleButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The implementation passes in the toggle it took from its slot 2. The field is final, so
        // the view reference never changes for the life of the binding.
        this.toggleButton = toggleButton;
    }
    public abstract void setIsFavorite(Boolean isFavorite);

    @androidx.annotation.Nullable
    public Boolean getIsFavorite() {
        return mIsFavorite;
    }
    public abstract void setNumberOfPhoto(String numberOfPhoto);

    @androidx.annotation.Nullable
    public String getNumberOfPhoto() {
        return mNumberOfPhoto;
    }
    public abstract void setOnClickFavorite(View.OnClickListener onClickFavorite);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickFavorite() {
        return mOnClickFavorite;
    }
    public abstract void setTracker(TagDetailPageTracker tracker);

    @androidx.annotation.Nullable
    public TagDetailPageTracker getTracker() {
        return mTracker;
    }
}
