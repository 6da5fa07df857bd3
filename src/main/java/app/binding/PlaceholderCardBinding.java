/*
 * Gives typed, final references to the eight child views of the placeholder card layout: one
 * barrier, two images, two ConstraintLayout placeholders and three text views. inflate inflates
 * the layout against parent, adds it to parent when asked, and then calls bind. bind looks up each
 * child by id in field order, nesting each lookup inside the previous null check. It returns a
 * holder only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first id that returned null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the placeholder card layout.
 */
public final class PlaceholderCardBinding implements a_2 {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Bound from ViewIdRefs.bottomBarrier, the same id that MessageItemBinding reads into its
     * bottomBarrier field.
     */
    public final Barrier barrier;
    public final ImageView leftImage;
    public final ImageView rightImage;
    /**
     * Both placeholders are required: bind fails unless the layout contains both ids.
     */
    public final Placeholder firstPlaceholder;
    public final Placeholder secondPlaceholder;
    public final TextView headerText;
    public final TextView bodyText;
    /**
     * Looked up last, so it is reported missing only when the other seven children are present.
     */
    public final TextView footerText;

    private PlaceholderCardBinding(ConstraintLayout root, Barrier barrier, ImageView leftImage,
            ImageView rightImage, Placeholder firstPlaceholder, Placeholder secondPlaceholder,
            TextView headerText, TextView bodyText, TextView footerText) {
        this.root = root;
        this.barrier = barrier;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static PlaceholderCardBinding bind(View view) {
        // The barrier is read from the bottomBarrier id, not an id named after this field. resId
        // tracks each id just before it is searched for, so the throw reports the right one.
        int resId = ViewIdRefs.bottomBarrier;
        Barrier barrier = (Barrier) b_2.a(view, resId);
        if (barrier != null) {
            resId = ViewIdRefs.leftImage;
            ImageView leftImage = (ImageView) b_2.a(view, resId);
            if (leftImage != null) {
                resId = ViewIdRefs.rightImage;
                ImageView rightImage = (ImageView) b_2.a(view, resId);
                if (rightImage != null) {
                    resId = ViewIdRefs.firstPlaceholder;
                    Placeholder firstPlaceholder = (Placeholder) b_2.a(view, resId);
                    if (firstPlaceholder != null) {
                        resId = ViewIdRefs.secondPlaceholder;
                        Placeholder secondPlaceholder = (Placeholder) b_2.a(view, resId);
                        // A null result at any level skips every deeper lookup and goes straight
                        // to the throw with resId unchanged.
                        if (secondPlaceholder != null) {
                            resId = ViewIdRefs.headerText;
                            TextView headerText = (TextView) b_2.a(view, resId);
                            if (headerText != null) {
                                resId = ViewIdRefs.bodyText;
                                TextView bodyText = (TextView) b_2.a(view, resId);
                                if (bodyText != null) {
                                    resId = ViewIdRefs.footerText;
                                    TextView footerText = (TextView) b_2.a(view, resId);
                                    if (footerText != null) {
                                        // All eight lookups have succeeded. The cast of the root
                                        // runs only now, so a root of the wrong type throws
                                        // ClassCastException after the id checks.
                                        return new PlaceholderCardBinding((ConstraintLayout) view, barrier, leftImage, rightImage, firstPlaceholder, secondPlaceholder, headerText, bodyText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null result. For example, if the barrier, both images and
        // firstPlaceholder are found but secondPlaceholder is not, resId equals
        // ViewIdRefs.secondPlaceholder, and that resource name ends the message. Ids after it are
        // never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static PlaceholderCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only provides layout params. When the flag is set, the
        // view is added before bind runs, so a bind failure leaves it in parent. A null parent
        // with a true flag fails at addView.
        View view = inflater.inflate(LayoutRefs.placeholderCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
