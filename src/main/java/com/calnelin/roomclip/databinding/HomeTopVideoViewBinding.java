/*
 * Declares the handles of the home video view layout: a player container, a nested controller
 * binding and a guidance area, plus one click-listener variable. The static inflate methods
 * inflate home_top_video_view through the data binding library, and the setter is left to
 * subclasses.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.calnelin.roomclip.R;

public abstract class HomeTopVideoViewBinding extends ViewDataBinding {

    /**
     * Null until setOnClickLink runs; the implementing binding attaches it to playerContainer.
     */
    protected View.OnClickListener mOnClickLink;
    public final FrameLayout playerContainer;
    /**
     * Is a full binding for the included controller layout rather than a view, so callers set its
     * variables on it directly.
     */
    public final HomeTopVideoControllerBinding videoController;
    public final LinearLayout videoGuidance;

    protected HomeTopVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout playerContainer, HomeTopVideoControllerBinding videoController,
        LinearLayout videoGuidance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerContainer = playerContainer;
        this.videoController = videoController;
        this.videoGuidance = videoGuidance;
    }
    public abstract void setOnClickLink(View.OnClickListener OnClickLink);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickLink() {
        return mOnClickLink;
    }

    /**
     * The four-argument overload is deprecated, so callers use this one, which passes the default
     * component.
     */
    public static HomeTopVideoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component, which is null unless the app has installed
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeTopVideoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.home_top_video_view and returns its binding; when attachToRoot is
        // true, the inflated view is added to root.
        return ViewDataBinding.<HomeTopVideoViewBinding>inflateInternal(inflater, R.layout.home_top_video_view, root, attachToRoot, component);
    }
}
