package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import com.sendbird.uikit.internal.ui.channels.ChannelCoverView;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the channel cover layout.
 */
public final class ChannelCoverBinding2 implements a_2 {
    /**
     * The layout's top-level view. It must be a LinearLayout, or the cast in bind() throws.
     */
    private final LinearLayout root;

    public final ChannelCoverView coverView;
    public final View divider;
    public final TextView title;

    private ChannelCoverBinding2(LinearLayout root, ChannelCoverView coverView, View divider, TextView title) {
        this.root = root;
        this.coverView = coverView;
        this.divider = divider;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static ChannelCoverBinding2 bind(View view) {
        int resId = ViewIdRefs.coverView;
        ChannelCoverView coverView = (ChannelCoverView) b_2.a(view, resId);
        if (coverView != null) {
            resId = ViewIdRefs.coverDivider;
            // Kept as a plain View with no cast, so any view type with this ID is accepted.
            View divider = b_2.a(view, resId);
            if (divider != null) {
                resId = ViewIdRefs.title;
                TextView title = (TextView) b_2.a(view, resId);
                if (title != null) {
                    // The root is cast only after all three children are found. A missing child is
                    // therefore reported before any ClassCastException on the root.
                    return new ChannelCoverBinding2((LinearLayout) view, coverView, divider, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static ChannelCoverBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so inflate() returns the layout root. It attaches only when
        // the caller asks.
        View view = inflater.inflate(LayoutRefs.channelCover, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
