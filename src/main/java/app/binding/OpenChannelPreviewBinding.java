/*
 * Wraps a layout whose only view is an OpenChannelPreview. root and openChannelPreview are the
 * same instance, built by inflate from LayoutRefs.openChannelPreview and passed through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.channels.OpenChannelPreview;

final public class OpenChannelPreviewBinding implements k4.a_2 {
    private final OpenChannelPreview root;
    public final OpenChannelPreview openChannelPreview;

    private OpenChannelPreviewBinding(OpenChannelPreview root,
                                      OpenChannelPreview openChannelPreview) {
        this.root = root;
        this.openChannelPreview = openChannelPreview;
    }

    /**
     * Needs no id lookups, so the only failures are a null view, reported as "rootView", and a
     * ClassCastException for a root of another class.
     */
    public static OpenChannelPreviewBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        OpenChannelPreview nxt = (OpenChannelPreview) rootView;
        return new OpenChannelPreviewBinding(nxt, nxt);
    }

    /**
     * When attachToParent is true, parent must be non-null for addView.
     */
    public static OpenChannelPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.openChannelPreview, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public OpenChannelPreview getRoot() {return root;}
}
