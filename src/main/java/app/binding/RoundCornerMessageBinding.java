/*
 * Binds a ConstraintLayout-rooted layout holding a RoundCornerView and three TextViews into a
 * holder. inflate builds the tree from LayoutRefs.roundCornerMessage and bind checks each child in
 * turn, throwing a NullPointerException with the resource name of the first one missing. Otherwise
 * it returns a holder whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

final public class RoundCornerMessageBinding implements k4.a_2 {
    private final ConstraintLayout root;

    public final RoundCornerView roundCornerView;

    public final TextView titleText;

    public final TextView timeText;

    public final TextView subtitleText;

    private RoundCornerMessageBinding(ConstraintLayout root, RoundCornerView roundCornerView,
                                      TextView titleText, TextView subtitleText, TextView timeText) {
        this.root = root;
        this.roundCornerView = roundCornerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups go round-corner view, title, subtitle, then date text, which fills timeText. The
     * constructor takes subtitle before time, matching this order rather than the field
     * declaration order. If subtitle and date are both missing, the message names only the
     * subtitle id.
     */
    public static RoundCornerMessageBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRefs.roundCornerMessageView;
            RoundCornerView roundCornerView = (RoundCornerView) k4.b_2.a(rootView, id);
            if (roundCornerView == null) break missingId;

            id = ViewIdRefs.titleText2;
            TextView titleText = (TextView) k4.b_2.a(rootView, id);
            if (titleText == null) break missingId;

            id = ViewIdRefs.subtitleText;
            TextView subtitleText = (TextView) k4.b_2.a(rootView, id);
            if (subtitleText == null) break missingId;

            id = ViewIdRefs.dateText;
            TextView timeText = (TextView) k4.b_2.a(rootView, id);
            if (timeText == null) break missingId;

            return new RoundCornerMessageBinding((ConstraintLayout) rootView, roundCornerView, titleText,
                    subtitleText, timeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * The root is inflated detached with the parent's layout params and added only when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static RoundCornerMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.roundCornerMessage, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
