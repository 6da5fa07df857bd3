package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the round corner card layout.
 */
public final class RoundCornerCardBinding implements a_2 {
    /**
     * The layout root. The cast in bind() requires a ConstraintLayout, and getRoot() returns it.
     */
    private final ConstraintLayout root;

    public final RoundCornerLayout cardLayout;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;

    private RoundCornerCardBinding(ConstraintLayout root, RoundCornerLayout cardLayout,
            ImageView thumbnail, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.cardLayout = cardLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static RoundCornerCardBinding bind(View view) {
        // The card is found under ViewIdRefs.contentLayout and must be a RoundCornerLayout here.
        // MessageItemBinding reads the same ID as a ConstraintLayout.
        int resId = ViewIdRefs.contentLayout;
        RoundCornerLayout cardLayout = (RoundCornerLayout) b_2.a(view, resId);
        if (cardLayout != null) {
            resId = ViewIdRefs.thumbnail;
            ImageView thumbnail = (ImageView) b_2.a(view, resId);
            if (thumbnail != null) {
                resId = ViewIdRefs.titleText;
                TextView titleText = (TextView) b_2.a(view, resId);
                if (titleText != null) {
                    // The subtitle is found under ViewIdRefs.detailText. A missing subtitle is
                    // therefore reported under that resource name.
                    resId = ViewIdRefs.detailText;
                    TextView subtitleText = (TextView) b_2.a(view, resId);
                    if (subtitleText != null) {
                        // The root is cast only after all four children are found.
                        return new RoundCornerCardBinding((ConstraintLayout) view, cardLayout, thumbnail, titleText, subtitleText);
                    }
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
    public static RoundCornerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then attached only on request. If attachToParent is true, parent must
        // not be null.
        View view = inflater.inflate(LayoutRefs.roundCornerCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
