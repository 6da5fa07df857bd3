/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and exposes ten of its views as
 * typed, non-null public fields. inflate builds the tree from LayoutRefs.autoLinkRecyclerLayout
 * and passes the root to bind. bind looks up each required child by its ViewIdRefs id and
 * constructs the binding only after every lookup succeeds. When any lookup fails it throws, so no
 * partly filled binding is ever returned and callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

public final class AutoLinkRecyclerBinding implements ViewBinding {
    /**
     * Private, and returned through getRoot; the public layoutContent field refers to this same
     * object.
     */
    @NonNull private final ConstraintLayout rootView;

    public final @NonNull Barrier barrier;

    public final @NonNull Button buttonAction;

    public final @NonNull FrameLayout frameContainer;

    public final @NonNull ConstraintLayout layoutBody;

    public final @NonNull ConstraintLayout layoutContent;

    public final @NonNull ImageView imageIcon;

    public final @NonNull RecyclerView recyclerView;

    public final @NonNull AutoLinkTextView textAutoLink;

    public final @NonNull TextView textName;

    public final @NonNull TextView textTime;

    /**
     * Private so that only bind creates instances, which keeps the non-null promise on every
     * public field.
     */
    private AutoLinkRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull Button buttonAction,
            @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout layoutBody,
            @NonNull ConstraintLayout layoutContent, @NonNull ImageView imageIcon,
            @NonNull RecyclerView recyclerView,
            @NonNull AutoLinkTextView textAutoLink, @NonNull TextView textName,
            @NonNull TextView textTime) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.buttonAction = buttonAction;
        this.frameContainer = frameContainer;
        this.layoutBody = layoutBody;
        this.layoutContent = layoutContent;
        this.imageIcon = imageIcon;
        this.recyclerView = recyclerView;
        this.textAutoLink = textAutoLink;
        this.textName = textName;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoLinkRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, so the parent
        // only supplies layout params for the root; the attach itself happens next through
        // addView.
        View root = inflater.inflate(LayoutRefs.autoLinkRecyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoLinkRecyclerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null and control breaks out of
        // the labeled block, id still holds the missing view's id; for example, if the first three
        // lookups succeed and ViewIdRefs.profileImageId finds nothing, the error names that id.
        int id;
        missingId: {
            // Lookups run in this order, not in field order; when several views are missing, only
            // the first one reached here is reported.
            id = ViewIdRefs.buttonActionId;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = ViewIdRefs.frameContainerId;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ViewIdRefs.layoutBodyId;
            ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }

            // The icon field is filled from the profile image id, not from an id of its own name.
            id = ViewIdRefs.profileImageId;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ViewIdRefs.barrierId;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // layoutContent is not looked up but is the root itself, so id is left unchanged here;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout layoutContent = (ConstraintLayout) rootView;

            id = ViewIdRefs.recyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIdRefs.textAutoLinkId;
            AutoLinkTextView textAutoLink = ViewBindings.findChildViewById(rootView, id);
            if (textAutoLink == null) {
                break missingId;
            }

            id = ViewIdRefs.nameTextId;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = ViewIdRefs.timeTextId;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null; the root is cast again for the
            // private root field.
            return new AutoLinkRecyclerBinding((ConstraintLayout) rootView, barrier, buttonAction, frameContainer, layoutBody, layoutContent, imageIcon, recyclerView, textAutoLink, textName, textTime);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable; it throws its own exception if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
