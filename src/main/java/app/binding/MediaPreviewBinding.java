/*
 * Gives typed, final references to the views of the media preview layout, so callers need not look
 * them up by id again. inflate creates the layout with parent's layout params and hands its root
 * to bind. bind fetches four children by id in a fixed order, each lookup nested inside the
 * previous null check. It stops at the first absent id with a NullPointerException naming it, and
 * otherwise builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the media preview layout.
 */
public final class MediaPreviewBinding implements a_2 {
    /**
     * Returned by getRoot; it is the same object as content, because both come from the view
     * passed to bind.
     */
    private final LinearLayout root;

    public final FrameLayout container;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    /**
     * Not found by id: bind stores the root view itself here.
     */
    public final LinearLayout content;
    public final TextView label;

    private MediaPreviewBinding(LinearLayout root, FrameLayout container,
            ImageView primaryImage, ImageView secondaryImage, LinearLayout content,
            TextView label) {
        this.root = root;
        this.container = container;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.content = content;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static MediaPreviewBinding bind(View view) {
        // resId is reassigned before every lookup, so when one comes back null the throw below can
        // name the id that was being searched for.
        int resId = ViewIdRefs.mediaContainer;
        FrameLayout container = (FrameLayout) b_2.a(view, resId);
        if (container != null) {
            resId = ViewIdRefs.primaryImage;
            ImageView primaryImage = (ImageView) b_2.a(view, resId);
            if (primaryImage != null) {
                resId = ViewIdRefs.secondaryImage;
                ImageView secondaryImage = (ImageView) b_2.a(view, resId);
                if (secondaryImage != null) {
                    // Casts the root rather than searching for a child; a root that is not a
                    // LinearLayout fails here with ClassCastException instead of the missing-view
                    // error.
                    LinearLayout content = (LinearLayout) view;
                    resId = ViewIdRefs.label;
                    TextView label = (TextView) b_2.a(view, resId);
                    if (label != null) {
                        return new MediaPreviewBinding((LinearLayout) view, container, primaryImage, secondaryImage, content, label);
                    }
                }
            }
        }
        // Reached only on a null lookup. For example, if container and primaryImage are found but
        // secondaryImage is not, resId still equals ViewIdRefs.secondaryImage, and that resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static MediaPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, then added by hand before bind runs, so a bind failure
        // leaves it already inside parent. A true flag with a null parent fails at addView.
        View view = inflater.inflate(LayoutRefs.mediaPreview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
