/*
 * Binds a ConstraintLayout-rooted form layout to eight typed, non-null fields. Two text inputs, an
 * icon, a hint and a label, a barrier and two nested layouts are included. inflate builds the tree
 * from LayoutRefs.editTextFormLayout, then bind finds each child by its ViewIdRefs id in a fixed
 * order. Any missing child stops the search and raises an exception naming that id. The root
 * itself is only reachable through getRoot, not through a public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutRefs;
import app.resources2.ViewIdRefs;

public final class EditTextFormBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * Filled from ViewIdRefs.barrierFormId, not from the shared barrier id used by other layouts.
     */
    public final @NonNull Barrier barrier;

    public final @NonNull ConstraintLayout contentLayout;

    public final @NonNull EditText editBody;

    public final @NonNull EditText editTitle;

    /**
     * Filled from ViewIdRefs.formFooterId.
     */
    public final @NonNull ConstraintLayout layoutFooter;

    public final @NonNull ImageView imageIcon;

    public final @NonNull TextView textHint;

    public final @NonNull TextView textLabel;

    /**
     * Private so only bind constructs instances after all lookups have succeeded.
     */
    private EditTextFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ConstraintLayout contentLayout,
            @NonNull EditText editBody, @NonNull EditText editTitle,
            @NonNull ConstraintLayout layoutFooter,
            @NonNull ImageView imageIcon, @NonNull TextView textHint,
            @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.editBody = editBody;
        this.editTitle = editTitle;
        this.layoutFooter = layoutFooter;
        this.imageIcon = imageIcon;
        this.textHint = textHint;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView lets the parent supply layout params
        // without inflate attaching the root on its own.
        View root = inflater.inflate(LayoutRefs.editTextFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextFormBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies which of the eight views
        // was missing.
        int id;
        missingId: {
            // With both the content layout and the footer absent, only the content layout is
            // reported, because it is checked first.
            id = ViewIdRefs.contentLayoutId;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIdRefs.barrierFormId;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIdRefs.editBodyId;
            EditText editBody = ViewBindings.findChildViewById(rootView, id);
            if (editBody == null) {
                break missingId;
            }

            id = ViewIdRefs.editTitleId;
            EditText editTitle = ViewBindings.findChildViewById(rootView, id);
            if (editTitle == null) {
                break missingId;
            }

            id = ViewIdRefs.imageIconId;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ViewIdRefs.textHintId;
            TextView textHint = ViewBindings.findChildViewById(rootView, id);
            if (textHint == null) {
                break missingId;
            }

            id = ViewIdRefs.textLabelId;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = ViewIdRefs.formFooterId;
            ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup; a root that is not a
            // ConstraintLayout therefore surfaces as a ClassCastException only once all eight
            // children were found.
            return new EditTextFormBinding((ConstraintLayout) rootView, barrier, contentLayout, editBody, editTitle, layoutFooter, imageIcon, textHint, textLabel);
        }
        // Converts the numeric id into its resource name for the message; this throws its own
        // exception if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
