/*
 * Binds a ConstraintLayout-rooted message row from LayoutRefs.myMessage: a content
 * ConstraintLayout, a Guideline, two ImageViews, a MyMessageStatusView and three TextViews.
 * inflate creates the tree and bind fills every field from it, so a holder exists only when all
 * eight children were found. The fields are final and public, so callers read the views directly.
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

final public class MyMessageBinding3 implements k4.a_2 {
    private final ConstraintLayout root;
    public final ConstraintLayout contentLayout;

    public final Guideline guideline;

    public final ImageView leftIcon;

    public final MyMessageStatusView statusView;

    public final TextView timeText;

    public final TextView messageText;

    public final TextView nameText;

    public final ImageView rightIcon;

    private MyMessageBinding3(ConstraintLayout root, ConstraintLayout contentLayout,
                              Guideline guideline, ImageView leftIcon, ImageView rightIcon,
                              MyMessageStatusView statusView, TextView timeText,
                              TextView messageText, TextView nameText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusView = statusView;
        this.timeText = timeText;
        this.messageText = messageText;
        this.nameText = nameText;
    }

    /**
     * Each lookup stores its id in id first and exits the labeled block on null. The order is
     * content, guideline, left icon, right icon, status, time, message, name, so if only nameText
     * is absent, seven lookups succeed and the exception names the nameText id. The throw is
     * reached only through a break, since a full pass returns inside the block.
     */
    public static MyMessageBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRefs.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) k4.b_2.a(rootView, id);
            if (contentLayout == null) break missingId;

            id = ViewIdRefs.guideline;
            Guideline guideline = (Guideline) k4.b_2.a(rootView, id);
            if (guideline == null) break missingId;

            id = ViewIdRefs.leftIcon;
            ImageView leftIcon = (ImageView) k4.b_2.a(rootView, id);
            if (leftIcon == null) break missingId;

            id = ViewIdRefs.rightIcon;
            ImageView rightIcon = (ImageView) k4.b_2.a(rootView, id);
            if (rightIcon == null) break missingId;

            id = ViewIdRefs.statusView;
            MyMessageStatusView statusView = (MyMessageStatusView) k4.b_2.a(rootView, id);
            if (statusView == null) break missingId;

            id = ViewIdRefs.timeText;
            TextView timeText = (TextView) k4.b_2.a(rootView, id);
            if (timeText == null) break missingId;

            id = ViewIdRefs.messageText;
            TextView messageText = (TextView) k4.b_2.a(rootView, id);
            if (messageText == null) break missingId;

            id = ViewIdRefs.nameText;
            TextView nameText = (TextView) k4.b_2.a(rootView, id);
            if (nameText == null) break missingId;

            return new MyMessageBinding3((ConstraintLayout) rootView, contentLayout, guideline,
                    leftIcon, rightIcon, statusView, timeText, messageText, nameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    /**
     * Handing parent to the inflater lets it build the root's layout params for that parent while
     * keeping it detached. addView then attaches it when asked. A null parent with attachToParent
     * true throws NullPointerException at addView.
     */
    public static MyMessageBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.myMessage, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public ConstraintLayout getRoot() {return root;}
}
