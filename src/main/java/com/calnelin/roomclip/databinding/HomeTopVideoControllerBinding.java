/*
 * Declares the view handles and the three bound values of the video controller layout: badge text,
 * playing state and whether the message view is shown. Subclasses must implement each setter so
 * that it stores the value, marks it dirty and requests a rebind. The getters only return the
 * stored fields, which stay null until a setter runs.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeTopVideoControllerBinding extends ViewDataBinding {

    /**
     * Null until set; the implementing binding hides the badge view while this is null.
     */
    protected String mBadgeText;
    /**
     * Boxed so it can be null; the implementing binding unboxes null as false, which means "not
     * playing".
     */
    protected Boolean mIsPlaying;
    /**
     * Boxed and nullable; null counts as false when bound, so the play button shows and the
     * message area hides.
     */
    protected Boolean mShowMessageView;
    public final ImageButton fullScreenButton;
    public final AppCompatTextView linkTextView;
    public final ImageButton mainPlayButton;
    public final TextView messageView;
    public final ImageView messageViewReloadIcon;
    public final ImageButton settingButton;
    public final View thumbnailBackgroundView;
    public final ImageView thumbnailImage;
    public final ToggleButton videoPauseButton;
    public final ToggleButton videoVolumeButton;

    /**
     * The views arrive already resolved and cast by the subclass from its bindings array, so the
     * parameter order must match the casts there.
     */
    protected HomeTopVideoControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton fullScreenButton, AppCompatTextView linkTextView, ImageButton mainPlayButton,
        TextView messageView, ImageView messageViewReloadIcon, ImageButton settingButton,
        View thumbnailBackgroundView, ImageView thumbnailImage, ToggleButton videoPauseButton,
        ToggleButton videoVolumeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullScreenButton = fullScreenButton;
        this.linkTextView = linkTextView;
        this.mainPlayButton = mainPlayButton;
        this.messageView = messageView;
        this.messageViewReloadIcon = messageViewReloadIcon;
        this.settingButton = settingButton;
        this.thumbnailBackgroundView = thumbnailBackgroundView;
        this.thumbnailImage = thumbnailImage;
        this.videoPauseButton = videoPauseButton;
        this.videoVolumeButton = videoVolumeButton;
    }
    /**
     * Implementations store the value and schedule a rebind rather than touching views directly.
     */
    public abstract void setBadgeText(String BadgeText);

    @androidx.annotation.Nullable
    public String getBadgeText() {
        return mBadgeText;
    }
    public abstract void setIsPlaying(Boolean IsPlaying);

    @androidx.annotation.Nullable
    public Boolean getIsPlaying() {
        // Returns the raw stored value, which may be null, not the unboxed false that binding
        // uses.
        return mIsPlaying;
    }
    public abstract void setShowMessageView(Boolean ShowMessageView);

    @androidx.annotation.Nullable
    public Boolean getShowMessageView() {
        return mShowMessageView;
    }

}
