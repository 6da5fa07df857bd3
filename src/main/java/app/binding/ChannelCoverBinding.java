/*
 * Binds a LinearLayout-rooted view tree to eight typed, non-null fields. inflate builds the tree
 * from LayoutRefs.channelCoverLayout and passes the root to bind. bind resolves seven children by
 * id and reuses the root itself for the public root field. It constructs the binding only after
 * every lookup succeeds. When a lookup fails it throws with the missing view's resource name
 * instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.channels.ChannelCoverView;

public final class ChannelCoverBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    public final @NonNull ChannelCoverView channelCover;

    public final @NonNull ImageButton buttonBack;

    public final @NonNull ImageButton buttonMenu;

    public final @NonNull LinearLayout layoutHeader;

    /**
     * Same object as the private rootView, exposed publicly; it gets no id lookup.
     */
    public final @NonNull LinearLayout root;

    public final @NonNull TextView textSubtitle;

    public final @NonNull TextView textTitle;

    /**
     * Typed as plain View, so a view of any class carrying the separator id satisfies this field.
     */
    public final @NonNull View separator;

    /**
     * Private so bind is the only path to an instance, and so every field is known to be non-null.
     */
    private ChannelCoverBinding(@NonNull LinearLayout rootView,
            @NonNull ChannelCoverView channelCover, @NonNull ImageButton buttonBack,
            @NonNull ImageButton buttonMenu,
            @NonNull LinearLayout layoutHeader, @NonNull LinearLayout root,
            @NonNull TextView textSubtitle, @NonNull TextView textTitle,
            @NonNull View separator) {
        this.rootView = rootView;
        this.channelCover = channelCover;
        this.buttonBack = buttonBack;
        this.buttonMenu = buttonMenu;
        this.layoutHeader = layoutHeader;
        this.root = root;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.separator = separator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below when
        // requested.
        View root = inflater.inflate(LayoutRefs.channelCoverLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelCoverBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            // The lookup order decides which id is reported when more than one view is missing;
            // the subtitle is checked first.
            id = ViewIdRefs.textSubtitleId;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = ViewIdRefs.separatorId;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ViewIdRefs.buttonBackId;
            ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = ViewIdRefs.channelCoverId;
            ChannelCoverView channelCover = ViewBindings.findChildViewById(rootView, id);
            if (channelCover == null) {
                break missingId;
            }

            id = ViewIdRefs.buttonMenuId;
            ImageButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
            if (buttonMenu == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a LinearLayout; id is not
            // touched, since no lookup happens.
            LinearLayout root = (LinearLayout) rootView;

            id = ViewIdRefs.textTitleId;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = ViewIdRefs.layoutHeaderId;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded.
            return new ChannelCoverBinding((LinearLayout) rootView, channelCover, buttonBack, buttonMenu, layoutHeader, root, textSubtitle, textTitle, separator);
        }
        // The resource name, for example package:id/name, makes the exception message point at the
        // layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
