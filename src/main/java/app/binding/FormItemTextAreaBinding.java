/*
 * Binds a layout whose root view is itself a FormItemTextAreaView. inflate builds the
 * formItemTextArea layout detached, adds it to the parent if asked, then bind casts that root and
 * stores it in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.internal.ui.messages.FormItemTextAreaView;

/**
 * 폼 항목에 대한 View 바인딩 구현입니다.
 */
public final class FormItemTextAreaBinding implements ViewBinding {
    @NonNull
    private final FormItemTextAreaView rootView;

    /**
     * Same object as rootView, since bind passes the one cast root for both.
     */
    @NonNull
    public final FormItemTextAreaView textAreaView;

    private FormItemTextAreaBinding(@NonNull FormItemTextAreaView rootView,
                                    @NonNull FormItemTextAreaView textAreaView) {
        this.rootView = rootView;
        this.textAreaView = textAreaView;
    }

    @Override
    @NonNull
    public FormItemTextAreaView getRoot() {
        // Returns textAreaView rather than rootView. bind sets both to the same object, so the
        // result is the root either way.
        return textAreaView;
    }

    @NonNull
    public static FormItemTextAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the new root, not the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(app.resources2.LayoutRefs.formItemTextArea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormItemTextAreaBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        FormItemTextAreaView textAreaView = (FormItemTextAreaView) rootView;

        return new FormItemTextAreaBinding((FormItemTextAreaView) rootView, textAreaView);
    }
}
