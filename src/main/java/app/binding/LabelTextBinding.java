/*
 * Binds a small layout with a ConstraintLayout root holding a LinearLayout and a title TextView.
 * bind looks up the two children in order and throws if either is missing. inflate builds the
 * layout from LayoutRefs.labelText, optionally attaches it, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class LabelTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    private LabelTextBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.contentLayout = linearLayout;
        this.titleText = textView;
    }

    public static LabelTextBinding bind(View rootView) {
        // id tracks the lookup in progress, so if contentLayout is found but the title is not, the
        // message names ViewIdRefs.labelTitleText.
        int id = ViewIdRefs.labelContentLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = ViewIdRefs.labelTitleText;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before a wrong root type would be.
                return new LabelTextBinding((ConstraintLayout) rootView, linearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LabelTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(LayoutRefs.labelText, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
