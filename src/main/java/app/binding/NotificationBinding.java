/*
 * Binds a notification layout made of a ConstraintLayout root and one title TextView. inflate
 * builds it from LayoutRefs.notification, optionally adds it to parent, and calls bind, which
 * requires the title view to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class NotificationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;

    private NotificationBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.titleText = textView;
    }

    public static NotificationBinding bind(View rootView) {
        int id = ViewIdRefs.notificationTitleText;
        // Searches the root's descendants for the title; a null result skips to the throw, whose
        // message names ViewIdRefs.notificationTitleText.
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The root cast runs only after the title is found and throws ClassCastException if
            // the root is another type.
            return new NotificationBinding((ConstraintLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(LayoutRefs.notification, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
