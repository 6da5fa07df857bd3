/*
 * Wraps a layout whose root is a ThemeableRecyclerView, so recyclerView and getRoot return the
 * same instance. inflate builds it from LayoutRefs.themeableRecycler and bind performs only a null
 * check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources2.LayoutRefs;

import com.sendbird.uikit.internal.ui.widgets.ThemeableRecyclerView;

final public class ThemeableRecyclerBinding2 implements k4.a_2 {
    private final ThemeableRecyclerView root;
    public final ThemeableRecyclerView recyclerView;

    private ThemeableRecyclerBinding2(ThemeableRecyclerView root,
                                      ThemeableRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public ThemeableRecyclerView getRoot() {
        return root;
    }

    /**
     * A null view fails with the message "rootView". A root of another class fails the cast with
     * ClassCastException.
     */
    public static ThemeableRecyclerBinding2 bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        ThemeableRecyclerView nxt = (ThemeableRecyclerView) rootView;
        return new ThemeableRecyclerBinding2(nxt, nxt);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    public static ThemeableRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.themeableRecycler, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
