/*
 * Binds the formItemChipGroup layout, a ConstraintLayout root holding a barrier, a ChipGroup and
 * two TextViews, to typed fields. inflate builds the layout detached, adds it to the parent if
 * asked, and hands the root to bind. bind looks up each child by ID in a fixed order and builds
 * the binding only when all four are found. If one is missing, bind throws with that view's
 * resource name and skips the later lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

/**
 * 폼 항목에 대한 View 바인딩 구현입니다.
 */
public final class FormItemChipGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    private FormItemChipGroupBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Barrier barrier,
                                     @NonNull ChipGroup chipGroup,
                                     @NonNull TextView titleText,
                                     @NonNull TextView valueText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.chipGroup = chipGroup;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormItemChipGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand makes inflate return the new root, not the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.formItemChipGroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormItemChipGroupBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so after a failed lookup it still names the
        // missing view for the exception below.
        int id;
        id = app.resources2.ViewIdRefs.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = app.resources2.ViewIdRefs.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup != null) {
                id = app.resources2.ViewIdRefs.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = app.resources2.ViewIdRefs.valueText;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found. A root of another type throws ClassCastException here, not the
                        // missing-view error.
                        return new FormItemChipGroupBinding((ConstraintLayout) rootView, barrier, chipGroup, titleText, valueText);
                    }
                }
            }
        }
        // For example, if titleText is absent, id is still the titleText ID. The message then ends
        // with that ID's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
