/*
 * Binds a ConstraintLayout-rooted layout holding five ImageViews and two header TextViews into one
 * holder. inflate builds it from LayoutRefs.messageActions. bind requires every listed child
 * before constructing the holder and fails with the id of the first one missing. The no-parent
 * overload gives a detached root.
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

final public class MessageActionsBinding implements k4.a_2 {
    private final ConstraintLayout root;

    /**
     * Same object as root: bind fills it from rootView rather than from a lookup.
     */
    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    private MessageActionsBinding(ConstraintLayout root, ImageView firstIcon, ImageView secondIcon,
                                  ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
                                  ConstraintLayout container, TextView titleText,
                                  TextView subtitleText) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Seven lookups run in a fixed order: the five icons, then the title, then the subtitle. If,
     * say, fourthIcon and subtitleText were both missing, only fourthIcon's id appears in the
     * exception, since the block exits at the first null.
     */
    public static MessageActionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRefs.firstIcon;
            ImageView firstIcon = (ImageView) k4.b_2.a(rootView, id);
            if (firstIcon == null) break missingId;

            id = ViewIdRefs.secondIcon;
            ImageView secondIcon = (ImageView) k4.b_2.a(rootView, id);
            if (secondIcon == null) break missingId;

            id = ViewIdRefs.thirdIcon;
            ImageView thirdIcon = (ImageView) k4.b_2.a(rootView, id);
            if (thirdIcon == null) break missingId;

            id = ViewIdRefs.fourthIcon;
            ImageView fourthIcon = (ImageView) k4.b_2.a(rootView, id);
            if (fourthIcon == null) break missingId;

            id = ViewIdRefs.fifthIcon;
            ImageView fifthIcon = (ImageView) k4.b_2.a(rootView, id);
            if (fifthIcon == null) break missingId;

            // Taken straight from rootView without a null check, so it never triggers the
            // missing-view exception. A root that is not a ConstraintLayout throws
            // ClassCastException here, before the header lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIdRefs.headerTitleText;
            TextView titleText = (TextView) k4.b_2.a(rootView, id);
            if (titleText == null) break missingId;

            id = ViewIdRefs.headerSubtitleText;
            TextView subtitleText = (TextView) k4.b_2.a(rootView, id);
            if (subtitleText == null) break missingId;

            return new MessageActionsBinding((ConstraintLayout) rootView, firstIcon, secondIcon,
                    thirdIcon, fourthIcon, fifthIcon, container, titleText, subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * Passes a null parent and false, so no parent layout params are applied and nothing is
     * attached.
     */
    public static MessageActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageActionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.messageActions, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
