/*
 * Holds typed references to the views of one channel list row. inflate creates the row from
 * LayoutRefs.channelListItem, optionally adds it to a parent, and hands it to bind. bind finds
 * every required child by id and throws if any is absent. The instance keeps the ConstraintLayout
 * root and eleven public final fields, one of which is the root itself, and none of them changes
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class ChannelListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Barrier contentBarrier;
    public final ImageView avatarImage;
    public final ImageView thumbnailImage;
    public final RoundCornerView roundCornerView;
    public final ImageView statusIcon;
    public final ImageView badgeImage;
    public final LinearLayout infoLayout;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    public final ConstraintLayout innerLayout;
    public final FrameLayout badgeContainer;
    public final TextView nameText;
    public final TextView timeText;

    /**
     * Private, so bind is the only way to build an instance, and every field is non-null when bind
     * returns.
     */
    private ChannelListItemBinding(ConstraintLayout constraintLayout, Barrier barrier, ImageView imageView, ImageView imageView2, RoundCornerView roundCornerView, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, ConstraintLayout constraintLayout2, FrameLayout frameLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.contentBarrier = barrier;
        this.avatarImage = imageView;
        this.thumbnailImage = imageView2;
        this.roundCornerView = roundCornerView;
        this.statusIcon = imageView3;
        this.badgeImage = imageView4;
        this.infoLayout = linearLayout;
        this.innerLayout = constraintLayout2;
        this.badgeContainer = frameLayout;
        this.nameText = textView;
        this.timeText = textView2;
    }

    /**
     * Looks up each required view under rootView in a fixed order and stops at the first one that
     * is missing.
     */
    public static ChannelListItemBinding bind(View rootView) {
        ImageView imageView;
        ImageView imageView2;
        RoundCornerView roundCornerView;
        ImageView imageView3;
        ImageView imageView4;
        // id is reassigned before every lookup, so when a lookup returns null it still holds that
        // view's id for the exception message. For example, if the barrier and four images are
        // found but infoLayout is not, id equals ViewIdRefs.infoLayout when the throw runs.
        int id = ViewIdRefs.itemBarrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        // The && chain short-circuits, so once one lookup returns null, the later lookups and
        // their id assignments are skipped.
        if (barrier != null && (imageView = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.avatarImage))) != null && (imageView2 = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.thumbnailImage))) != null && (roundCornerView = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.roundCornerView))) != null && (imageView3 = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.statusIcon))) != null && (imageView4 = ViewBindings.findChildViewById(rootView, (id = ViewIdRefs.badgeImage))) != null) {
            id = ViewIdRefs.infoLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                // The root itself must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException; the cast root serves as both rootView and innerLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = ViewIdRefs.itemBadgeContainer;
                FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = ViewIdRefs.nameText;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = ViewIdRefs.itemTimeText;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            return new ChannelListItemBinding(constraintLayout, barrier, imageView, imageView2, roundCornerView, imageView3, imageView4, linearLayout, constraintLayout, frameLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded numeric
        // id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ChannelListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asks to attach, so parent only
        // supplies layout parameters; the view is added by hand below, and that path needs a
        // non-null parent.
        View inflate = inflater.inflate(LayoutRefs.channelListItem, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after the optional addView, so a missing child still throws even though the
        // view was already added to parent.
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
