/*
 * Wraps a layout whose root is itself a ChannelPreview, so no child lookup happens: bind casts the
 * root and stores it twice, as rootView and as channelPreview, and inflate builds the view from
 * LayoutRefs.channelPreview before binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.channels.ChannelPreview;

import app.resources2.LayoutRefs;

public final class ChannelPreviewBinding implements ViewBinding {
    private final ChannelPreview rootView;
    public final ChannelPreview channelPreview;

    private ChannelPreviewBinding(ChannelPreview channelPreview, ChannelPreview channelPreview2) {
        this.rootView = channelPreview;
        this.channelPreview = channelPreview2;
    }

    public static ChannelPreviewBinding bind(View rootView) {
        // A null root is rejected with a NullPointerException naming the parameter; a non-null
        // root that is not a ChannelPreview fails the cast with ClassCastException.
        if (rootView != null) {
            ChannelPreview channelPreview = (ChannelPreview) rootView;
            return new ChannelPreviewBinding(channelPreview, channelPreview);
        }
        throw new NullPointerException("rootView");
    }

    public static ChannelPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(LayoutRefs.channelPreview, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ChannelPreview getRoot() {
        return this.rootView;
    }
}
