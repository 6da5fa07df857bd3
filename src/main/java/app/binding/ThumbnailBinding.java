/*
 * Binds a layout with a ConstraintLayout root holding two images and a text view. inflate passes
 * no parent to inflateWithParent, which inflates detached, attaches only when asked and passes the
 * root to bind. bind fetches the three children by id in field order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class ThumbnailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameText;

    private ThumbnailBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView iconView,
        @NonNull ImageView avatarView,
        @NonNull TextView nameText
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when ViewIdRefs.avatarView is missing the message
        // names that id rather than thumbnailIcon.
        int id;
        missingId: {
            id = ViewIdRefs.thumbnailIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIdRefs.avatarView;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = ViewIdRefs.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ThumbnailBinding((ConstraintLayout) rootView, iconView, avatarView, nameText);
        }
        // getResourceName expands the id into its package:type/entry name and throws
        // Resources.NotFoundException for an id with no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root receives no layout params from a parent, and
        // nothing is added anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ThumbnailBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRefs.thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
