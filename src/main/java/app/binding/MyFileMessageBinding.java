/*
 * Binds a ConstraintLayout-rooted layout for a file message: a content ConstraintLayout, a
 * Guideline, three ImageViews, a MyMessageStatusView, a RoundCornerView and two TextViews. inflate
 * builds the tree from LayoutRefs.myFileMessage, and bind requires all nine children before
 * building the holder. On the first missing child it throws a NullPointerException naming that id.
 * Once built, the holder's fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

final public class MyFileMessageBinding implements k4.a_2 {
    private final ConstraintLayout root;

    public final ImageView imageView;

    public final TextView timeText;

    public final TextView nameText;

    public final ImageView leftIcon;

    public final ImageView thumbnailView;

    public final RoundCornerView roundCornerView;

    public final MyMessageStatusView statusView;

    public final Guideline guideline;

    public final ConstraintLayout contentLayout;

    private MyFileMessageBinding(ConstraintLayout root, ConstraintLayout contentLayout,
                                 Guideline guideline, ImageView leftIcon,
                                 MyMessageStatusView statusView, RoundCornerView roundCornerView,
                                 ImageView imageView, ImageView thumbnailView, TextView nameText,
                                 TextView timeText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.leftIcon = leftIcon;
        this.statusView = statusView;
        this.roundCornerView = roundCornerView;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    /**
     * Nine lookups run in the order of the constructor arguments after root. id is reassigned
     * before each one, so the exception message always reflects the lookup that returned null. For
     * example, if only thumbnailView is absent, contentLayout through imageView succeed and the
     * message names ViewIdRefs.thumbnailView.
     */
    public static MyFileMessageBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRefs.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) k4.b_2.a(rootView, id);
            if (contentLayout == null) break missingId;

            id = ViewIdRefs.guideline;
            Guideline guideline = (Guideline) k4.b_2.a(rootView, id);
            if (guideline == null) break missingId;

            id = ViewIdRefs.rightIcon;
            ImageView leftIcon = (ImageView) k4.b_2.a(rootView, id);
            if (leftIcon == null) break missingId;

            id = ViewIdRefs.statusView;
            MyMessageStatusView statusView = (MyMessageStatusView) k4.b_2.a(rootView, id);
            if (statusView == null) break missingId;

            id = ViewIdRefs.roundCornerView;
            RoundCornerView roundCornerView = (RoundCornerView) k4.b_2.a(rootView, id);
            if (roundCornerView == null) break missingId;

            id = ViewIdRefs.imageView;
            ImageView imageView = (ImageView) k4.b_2.a(rootView, id);
            if (imageView == null) break missingId;

            id = ViewIdRefs.thumbnailView;
            ImageView thumbnailView = (ImageView) k4.b_2.a(rootView, id);
            if (thumbnailView == null) break missingId;

            id = ViewIdRefs.messageText;
            TextView nameText = (TextView) k4.b_2.a(rootView, id);
            if (nameText == null) break missingId;

            id = ViewIdRefs.nameText;
            TextView timeText = (TextView) k4.b_2.a(rootView, id);
            if (timeText == null) break missingId;

            // The root is cast only here, after every child was found, so a root of the wrong
            // class surfaces as ClassCastException rather than as the missing-view message.
            return new MyFileMessageBinding((ConstraintLayout) rootView, contentLayout, guideline,
                    leftIcon, statusView, roundCornerView, imageView, thumbnailView, nameText,
                    timeText);
        }
        // The message carries the resource name of the failed id rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * Giving parent to the inflater while passing false keeps the root detached but sized for that
     * parent. addView attaches it only on request and needs a non-null parent.
     */
    public static MyFileMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.myFileMessage, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public ConstraintLayout getRoot() {return root;}
}
