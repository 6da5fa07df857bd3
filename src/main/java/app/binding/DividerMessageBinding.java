/*
 * Wraps a ConstraintLayout-rooted layout holding a plain divider View, an ImageView and a TextView
 * in a holder with one final field each. inflate builds the tree from LayoutRefs.dividerMessage
 * and passes it to bind, which must find all three children before the holder exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

final public class DividerMessageBinding implements k4.a_2 {
    private final ConstraintLayout root;

    public final View divider;

    public final ImageView iconView;

    public final TextView labelText;

    private DividerMessageBinding(ConstraintLayout root, View divider, ImageView iconView,
                                  TextView labelText) {
        this.root = root;
        this.divider = divider;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    /**
     * Checks the divider, then the icon, then the label, and stops at the first null. If both the
     * icon and the label are missing, the exception names only the icon's id, because id was last
     * set there.
     */
    public static DividerMessageBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRefs.divider;
            View divider = k4.b_2.a(rootView, id);
            if (divider == null) break missingId;

            id = ViewIdRefs.iconView;
            ImageView iconView = (ImageView) k4.b_2.a(rootView, id);
            if (iconView == null) break missingId;

            id = ViewIdRefs.labelText;
            TextView labelText = (TextView) k4.b_2.a(rootView, id);
            if (labelText == null) break missingId;

            return new DividerMessageBinding((ConstraintLayout) rootView, divider, iconView, labelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * The parent goes to the inflater with attach set to false, so the root gets layout params
     * suited to that parent. Attaching is then done by hand, so parent must be non-null when
     * attachToParent is true.
     */
    public static DividerMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.dividerMessage, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public ConstraintLayout getRoot() {return root;}
}
