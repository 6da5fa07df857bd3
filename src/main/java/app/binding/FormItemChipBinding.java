/*
 * Binds a layout whose root view is itself a FormItemChipView, so the binding holds that one view.
 * inflate builds the formItemChip layout detached from the parent, adds it to the parent if asked,
 * then passes it to bind, which casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.FormItemChipView;

/**
 * 폼 항목에 대한 View 바인딩 구현입니다.
 */
public final class FormItemChipBinding implements ViewBinding {
    @NonNull
    private final FormItemChipView rootView;

    /**
     * Always the same object as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final FormItemChipView chipView;

    private FormItemChipBinding(@NonNull FormItemChipView rootView,
                                @NonNull FormItemChipView chipView) {
        this.rootView = rootView;
        this.chipView = chipView;
    }

    @Override
    @NonNull
    public FormItemChipView getRoot() {
        return rootView;
    }

    @NonNull
    public static FormItemChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the new root and not the
        // parent, so bind always gets the chip view. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.formItemChip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormItemChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FormItemChipView throws ClassCastException here.
        FormItemChipView chip = (FormItemChipView) rootView;

        return new FormItemChipBinding((FormItemChipView) rootView, chip);
    }
}
