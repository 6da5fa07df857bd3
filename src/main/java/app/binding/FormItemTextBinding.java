/*
 * Binds a layout whose root view is itself a FormItemTextView. inflate builds the formItemText
 * layout detached, adds it to the parent if asked, then bind casts the root and stores it in both
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.FormItemTextView;

/**
 * 폼 항목에 대한 View 바인딩 구현입니다.
 */
public final class FormItemTextBinding implements ViewBinding {
    @NonNull
    private final FormItemTextView rootView;

    /**
     * Same object as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final FormItemTextView formItemView;

    private FormItemTextBinding(@NonNull FormItemTextView rootView,
                                @NonNull FormItemTextView formItemView) {
        this.rootView = rootView;
        this.formItemView = formItemView;
    }

    @Override
    @NonNull
    public FormItemTextView getRoot() {
        // Returns formItemView, which bind sets to the same object as rootView, so the root comes
        // back either way.
        return formItemView;
    }

    @NonNull
    public static FormItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the new root, not the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.formItemText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormItemTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FormItemTextView.
        FormItemTextView formItemView = (FormItemTextView) rootView;

        return new FormItemTextBinding((FormItemTextView) rootView, formItemView);
    }
}
