/*
 * Gives typed, final references to the typing indicator layout: one dots view and four
 * TypingMemberView slots under a ConstraintLayout root. inflate inflates the layout against
 * parent, optionally adds it, then calls bind. bind looks the five children up by id in a fixed
 * order and throws a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import com.sendbird.uikit.internal.ui.messages.TypingIndicatorDotsView;
import com.sendbird.uikit.internal.ui.messages.TypingMemberView;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the typing indicator layout.
 */
public final class TypingIndicatorBinding implements a_2 {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final TypingIndicatorDotsView dotsView;
    /**
     * The layout must hold all four member slots; bind fails if any one of them is missing.
     */
    public final TypingMemberView memberOne;
    public final TypingMemberView memberTwo;
    public final TypingMemberView memberThree;
    public final TypingMemberView memberFour;

    private TypingIndicatorBinding(ConstraintLayout root, TypingIndicatorDotsView dotsView,
            TypingMemberView memberOne, TypingMemberView memberTwo, TypingMemberView memberThree,
            TypingMemberView memberFour) {
        this.root = root;
        this.dotsView = dotsView;
        this.memberOne = memberOne;
        this.memberTwo = memberTwo;
        this.memberThree = memberThree;
        this.memberFour = memberFour;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static TypingIndicatorBinding bind(View view) {
        // The dots view is checked first. resId is updated before every lookup so that the throw
        // reports the id being searched.
        int resId = ViewIdRefs.dotsView;
        TypingIndicatorDotsView dotsView = (TypingIndicatorDotsView) b_2.a(view, resId);
        if (dotsView != null) {
            resId = ViewIdRefs.memberOne;
            TypingMemberView memberOne = (TypingMemberView) b_2.a(view, resId);
            if (memberOne != null) {
                resId = ViewIdRefs.memberTwo;
                TypingMemberView memberTwo = (TypingMemberView) b_2.a(view, resId);
                if (memberTwo != null) {
                    resId = ViewIdRefs.memberThree;
                    TypingMemberView memberThree = (TypingMemberView) b_2.a(view, resId);
                    if (memberThree != null) {
                        resId = ViewIdRefs.memberFour;
                        TypingMemberView memberFour = (TypingMemberView) b_2.a(view, resId);
                        if (memberFour != null) {
                            // Reached only after all five lookups succeed. A root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new TypingIndicatorBinding((ConstraintLayout) view, dotsView, memberOne, memberTwo, memberThree, memberFour);
                        }
                    }
                }
            }
        }
        // Reached on the first null result. For example, if the dots view and the first two
        // members are found but memberThree is not, resId equals ViewIdRefs.memberThree. Its
        // resource name is appended, and memberFour is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static TypingIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params. When the flag is
        // set it is added before bind, so a bind failure leaves it attached. A null parent with a
        // true flag fails at addView.
        View view = inflater.inflate(LayoutRefs.typingIndicator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same object that bind received or that inflate created.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
