package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the text with dividers layout.
 */
public final class TextWithDividersBinding implements a_2 {
    /**
     * The layout root. It must be a ConstraintLayout for the cast in bind() to succeed.
     */
    private final ConstraintLayout root;

    public final TextView labelText;
    public final View topDivider;
    public final View bottomDivider;

    private TextWithDividersBinding(ConstraintLayout root, TextView labelText, View topDivider,
            View bottomDivider) {
        this.root = root;
        this.labelText = labelText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static TextWithDividersBinding bind(View view) {
        int resId = ViewIdRefs.labelText;
        TextView labelText = (TextView) b_2.a(view, resId);
        if (labelText != null) {
            resId = ViewIdRefs.topDivider;
            // Both dividers are kept as plain Views, so any view type with these IDs is accepted.
            View topDivider = b_2.a(view, resId);
            if (topDivider != null) {
                resId = ViewIdRefs.bottomDivider;
                View bottomDivider = b_2.a(view, resId);
                if (bottomDivider != null) {
                    // The root is cast last, so a missing child is reported before any type
                    // mismatch on the root.
                    return new TextWithDividersBinding((ConstraintLayout) view, labelText, topDivider, bottomDivider);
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
    public static TextWithDividersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view. It is added to parent afterwards only if
        // attachToParent is true.
        View view = inflater.inflate(LayoutRefs.textWithDividers, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
