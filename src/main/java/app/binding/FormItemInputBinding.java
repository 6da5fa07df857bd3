/*
 * Binds the formItemInput layout, a ConstraintLayout root holding two nested ConstraintLayouts, a
 * barrier, two EditTexts, an icon and two TextViews, to typed fields. inflate builds the layout
 * detached, adds it to the parent if asked, and passes the root to bind. bind runs eight ID
 * lookups in a fixed order and builds the binding only when every one succeeds. The first missing
 * view stops the chain and is named in a NullPointerException.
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

/**
 * 폼 항목에 대한 View 바인딩 구현입니다.
 */
public final class FormItemInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;
    /**
     * Found under the inputContainer ID, not an ID named after this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout helperLayout;

    @NonNull
    public final EditText inputText;
    @NonNull
    public final EditText valueInput;
    /**
     * Found under the inputIcon ID.
     */
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * The parameter order differs from the field order. The call in bind must pass the views in
     * exactly this order, since several parameters share a type and a swap would still compile.
     */
    private FormItemInputBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull Barrier barrier,
                                 @NonNull EditText inputText,
                                 @NonNull EditText valueInput,
                                 @NonNull ImageView iconView,
                                 @NonNull TextView titleText,
                                 @NonNull TextView valueText,
                                 @NonNull ConstraintLayout helperLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.barrier = barrier;
        this.inputText = inputText;
        this.valueInput = valueInput;
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.helperLayout = helperLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormItemInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the new root and not the parent. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.formItemInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormItemInputBinding bind(@NonNull View rootView) {
        // id keeps the ID of the lookup in progress, so when a view is missing, the code after the
        // nested checks reports that view and no later one.
        int id;
        id = app.resources2.ViewIdRefs.inputContainer;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = app.resources2.ViewIdRefs.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = app.resources2.ViewIdRefs.inputText;
                EditText inputText = ViewBindings.findChildViewById(rootView, id);
                if (inputText != null) {
                    id = app.resources2.ViewIdRefs.valueInput;
                    EditText valueInput = ViewBindings.findChildViewById(rootView, id);
                    if (valueInput != null) {
                        id = app.resources2.ViewIdRefs.inputIcon;
                        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            id = app.resources2.ViewIdRefs.titleText;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = app.resources2.ViewIdRefs.valueText;
                                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = app.resources2.ViewIdRefs.helperLayout;
                                    ConstraintLayout helperLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (helperLayout != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // itself is then cast to ConstraintLayout, which throws
                                        // ClassCastException for any other root type.
                                        return new FormItemInputBinding((ConstraintLayout) rootView, contentLayout, barrier, inputText, valueInput, iconView, titleText, valueText, helperLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if valueInput is missing, id still holds the valueInput ID, and its
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
