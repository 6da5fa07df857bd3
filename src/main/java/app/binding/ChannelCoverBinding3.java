/*
 * Ties a layout whose root is a ConstraintLayout to typed references for a ChannelCoverView and a
 * TextView, so callers reach those children through fields instead of repeated lookups. The
 * inflate overloads build the view tree from LayoutRefs.channelCover and hand it to bind, which
 * checks each required child and builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.channels.ChannelCoverView;

final public class ChannelCoverBinding3 implements k4.a_2 {
    private final ConstraintLayout root;

    public final ChannelCoverView coverView;

    public final TextView titleText;

    private ChannelCoverBinding3(ConstraintLayout root, ChannelCoverView coverView,
                                 TextView titleText) {
        this.root = root;
        this.coverView = coverView;
        this.titleText = titleText;
    }

    /**
     * Looks up the cover view first and the title second. The first lookup that returns null jumps
     * out of the labeled block, so id still holds the id that failed. rootView must itself be a
     * ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static ChannelCoverBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRefs.coverView;
            ChannelCoverView coverView = (ChannelCoverView) k4.b_2.a(rootView, id);
            if (coverView == null) break missingId;

            id = ViewIdRefs.messageText;
            TextView titleText = (TextView) k4.b_2.a(rootView, id);
            if (titleText == null) break missingId;

            return new ChannelCoverBinding3((ConstraintLayout) rootView, coverView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a container and stays
     * detached.
     */
    public static ChannelCoverBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChannelCoverBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.channelCover, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public ConstraintLayout getRoot() {return root;}
}
