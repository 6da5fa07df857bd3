/*
 * Gives typed, final references to the five child views of the pager tabs layout and to its
 * ConstraintLayout root. inflate inflates the layout against parent, optionally adds it, and then
 * calls bind. bind looks up the children by id in a fixed order, nesting each lookup inside the
 * previous null check. It builds the holder only when all five are found, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;
import com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;
import k4.a_2;
import k4.b_2;

/**
 * Viewbinding for the pager tabs layout.
 */
public final class PagerTabsBinding implements a_2 {
    /**
     * Returned by getRoot; it comes from casting the view passed to bind, not from an id lookup.
     */
    private final ConstraintLayout root;

    public final RadioGroup tabGroup;
    public final PagerRecyclerView pagerView;
    public final HorizontalScrollView tabScroll;
    public final TextView emptyText;
    /**
     * Looked up last, so it is reported missing only when the other four children exist.
     */
    public final RoundCornerLayout containerLayout;

    private PagerTabsBinding(ConstraintLayout root, RadioGroup tabGroup,
            PagerRecyclerView pagerView, HorizontalScrollView tabScroll, TextView emptyText,
            RoundCornerLayout containerLayout) {
        this.root = root;
        this.tabGroup = tabGroup;
        this.pagerView = pagerView;
        this.tabScroll = tabScroll;
        this.emptyText = emptyText;
        this.containerLayout = containerLayout;
    }

    /**
     * Bind view elements.
     *
     * @param view View to bind
     */
    public static PagerTabsBinding bind(View view) {
        // resId is updated before each lookup so that it always names the id being searched when a
        // null result reaches the throw.
        int resId = ViewIdRefs.tabGroup;
        RadioGroup tabGroup = (RadioGroup) b_2.a(view, resId);
        if (tabGroup != null) {
            resId = ViewIdRefs.pagerView;
            PagerRecyclerView pagerView = (PagerRecyclerView) b_2.a(view, resId);
            if (pagerView != null) {
                resId = ViewIdRefs.tabScroll;
                HorizontalScrollView tabScroll = (HorizontalScrollView) b_2.a(view, resId);
                if (tabScroll != null) {
                    resId = ViewIdRefs.emptyText;
                    TextView emptyText = (TextView) b_2.a(view, resId);
                    if (emptyText != null) {
                        resId = ViewIdRefs.containerLayout;
                        RoundCornerLayout containerLayout = (RoundCornerLayout) b_2.a(view, resId);
                        if (containerLayout != null) {
                            // A root that is not a ConstraintLayout fails here with
                            // ClassCastException, after all five lookups have succeeded.
                            return new PagerTabsBinding((ConstraintLayout) view, tabGroup, pagerView, tabScroll, emptyText, containerLayout);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, with tabGroup and pagerView present but
        // no tabScroll, resId equals ViewIdRefs.tabScroll, and its resource name completes the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Inflates new view among parent view with this layout.
     *
     * @param inflater          Inflater to be used for view inflating
     * @param parent            Parent view group
     * @param attachToParent    Flag if view should be attached to parent in the end or not
     */
    public static PagerTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. The view is added
        // before bind, so a failed bind leaves it in parent. A null parent fails at addView when
        // the flag is true.
        View view = inflater.inflate(LayoutRefs.pagerTabs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same object that was passed to bind or created by inflate.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
