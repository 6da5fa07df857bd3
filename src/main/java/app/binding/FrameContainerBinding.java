/*
 * Gives typed access to a layout whose root is itself a FrameLayout. inflate passes no parent to
 * inflateWithParent, which inflates the layout detached, adds it to the parent only when asked,
 * and hands the root to bind; bind casts that root and stores it in both the private root field
 * and the public frameLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutRefs;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout frameLayout;

    private FrameContainerBinding(
        @NonNull FrameLayout rootFrame,
        @NonNull FrameLayout frameLayout
    ) {
        this.rootFrame = rootFrame;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only view bound here, so one cast object fills both fields; a root of
        // any other class throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new FrameContainerBinding((FrameLayout) rootView, frameLayout);
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent; a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(LayoutRefs.frameContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
