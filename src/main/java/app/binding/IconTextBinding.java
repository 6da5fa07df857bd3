/*
 * Binds a LinearLayout-rooted layout with an ImageView and a TextView into a holder whose fields
 * are fixed once bind succeeds. inflate builds the tree from LayoutRefs.iconText, adds it to the
 * parent if asked, and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

final public class IconTextBinding implements k4.a_2 {
    private final LinearLayout root;

    public final ImageView iconView;

    public final TextView labelText;

    private IconTextBinding(LinearLayout root, ImageView iconView, TextView labelText) {
        this.root = root;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The icon is looked up before the label, and a null from either exits the labeled block with
     * id naming the failed view. The message is built from getResourceName of that id. rootView
     * must be a LinearLayout for the last cast.
     */
    public static IconTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdRefs.iconView;
            ImageView iconView = (ImageView) k4.b_2.a(rootView, id);
            if (iconView == null) break missingId;

            id = ViewIdRefs.labelText;
            TextView labelText = (TextView) k4.b_2.a(rootView, id);
            if (labelText == null) break missingId;

            return new IconTextBinding((LinearLayout) rootView, iconView, labelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        View rootView = inflater.inflate(LayoutRefs.iconText, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
