/*
 * Binds an inflated layout whose root is a LinearLayout and exposes seventeen public view fields
 * plus the root through getRoot. inflate loads the layout detached, adds it to the parent only
 * when attachToParent is true, and passes the root to bind. bind looks each required view up under
 * the root in a fixed order and calls the constructor only when every lookup has succeeded; the
 * first id that cannot be found ends the lookups and is reported by resource name in a
 * NullPointerException, so no partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;
import com.sendbird.uikit.widgets.MentionEditText;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class MessageInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final MentionEditText mentionInput;

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton attachButton;

    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leadingImage;

    @NonNull
    public final ImageView trailingImage;

    @NonNull
    public final RoundCornerView cornerView;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Points to the same LinearLayout as the root rather than to a descendant; bind fills it by
     * casting rootView.
     */
    @NonNull
    public final LinearLayout innerLayout;

    /**
     * Filled from the view whose id is ViewIdRefs.quotedMessageView, not from an id with this
     * field's name.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Filled from ViewIdRefs.titleText; secondaryText below is filled from
     * ViewIdRefs.subtitleText.
     */
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private MessageInputBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull Button firstButton,
        @NonNull Button secondButton,
        @NonNull FrameLayout frameContainer,
        @NonNull MentionEditText mentionInput,
        @NonNull ImageButton leftButton,
        @NonNull ImageButton attachButton,
        @NonNull ImageButton sendButton,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView leadingImage,
        @NonNull ImageView trailingImage,
        @NonNull RoundCornerView cornerView,
        @NonNull ImageView badgeImage,
        @NonNull LinearLayout innerLayout,
        @NonNull ConstraintLayout bodyLayout,
        @NonNull LinearLayout footerLayout,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText
    ) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.frameContainer = frameContainer;
        this.mentionInput = mentionInput;
        this.leftButton = leftButton;
        this.attachButton = attachButton;
        this.sendButton = sendButton;
        this.contentLayout = contentLayout;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.cornerView = cornerView;
        this.badgeImage = badgeImage;
        this.innerLayout = innerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MessageInputBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was missing.
        // Example: if firstButton and secondButton are found but frameContainer is not, id equals
        // ViewIdRefs.frameContainer when control leaves the block.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the error path; only the return inside the block ends the method
        // normally.
        missingId: {
            id = ViewIdRefs.firstButton;
            // findChildViewById hands the found view back through a generic return type, so a view
            // with the right id but another class throws ClassCastException at this assignment
            // instead of being reported as missing.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIdRefs.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIdRefs.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ViewIdRefs.mentionInput;
            MentionEditText mentionInput = ViewBindings.findChildViewById(rootView, id);
            if (mentionInput == null) {
                break missingId;
            }

            id = ViewIdRefs.leftButton;
            ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = ViewIdRefs.attachButton;
            ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
            if (attachButton == null) {
                break missingId;
            }

            id = ViewIdRefs.sendButton;
            ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = ViewIdRefs.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIdRefs.leadingImage;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) {
                break missingId;
            }

            id = ViewIdRefs.trailingImage;
            ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
            if (trailingImage == null) {
                break missingId;
            }

            id = ViewIdRefs.cornerView;
            RoundCornerView cornerView = ViewBindings.findChildViewById(rootView, id);
            if (cornerView == null) {
                break missingId;
            }

            id = ViewIdRefs.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // No lookup: the root itself is reused, so innerLayout and the root field refer to one
            // object, and a root that is not a LinearLayout throws ClassCastException.
            LinearLayout innerLayout = (LinearLayout) rootView;

            id = ViewIdRefs.quotedMessageView;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ViewIdRefs.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIdRefs.titleText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIdRefs.subtitleText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            return new MessageInputBinding((LinearLayout) rootView, firstButton, secondButton, frameContainer,
                mentionInput, leftButton, attachButton, sendButton, contentLayout, leadingImage, trailingImage,
                cornerView, badgeImage, innerLayout, bodyLayout, footerLayout, primaryText, secondaryText);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message
        // and throws Resources.NotFoundException if the id has no resource. The local may share
        // the label's name because Java keeps labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout's root rather than the parent; the parent still
        // supplies layout params. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(LayoutRefs.messageInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
