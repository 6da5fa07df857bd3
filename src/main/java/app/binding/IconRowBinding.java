package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the icon row layout.
 */
public final class IconRowBinding implements a_2 {
    /**
     * The layout root. getRoot() returns it, and the cast in bind() requires a ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView centerIcon;
    public final AppCompatImageView rightIcon;

    private IconRowBinding(ConstraintLayout root, AppCompatImageView leftIcon, AppCompatImageView centerIcon, AppCompatImageView rightIcon) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static IconRowBinding bind(View view) {
        int resId = ViewIdRefs.leftIcon;
        AppCompatImageView leftIcon = (AppCompatImageView) b_2.a(view, resId);
        if (leftIcon != null) {
            resId = ViewIdRefs.centerIcon;
            AppCompatImageView centerIcon = (AppCompatImageView) b_2.a(view, resId);
            if (centerIcon != null) {
                resId = ViewIdRefs.rightIcon;
                AppCompatImageView rightIcon = (AppCompatImageView) b_2.a(view, resId);
                if (rightIcon != null) {
                    // The root is cast only after every icon is found, so a missing icon is
                    // reported before any type mismatch on the root.
                    return new IconRowBinding((ConstraintLayout) view, leftIcon, centerIcon, rightIcon);
                }
            }
        }
        // Reached only through a null lookup. The message carries the name of the ID stored last
        // in resId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static IconRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The view is added to parent afterwards only if attachToParent
        // is true, and in that case parent must not be null.
        View view = inflater.inflate(LayoutRefs.iconRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
