/*
 * Exposes the two views of the home_santa_dialog layout, a FrameLayout background and a Lottie
 * animation view, with no data variables. Its inflate methods build the hierarchy without a parent
 * and without attaching it, so the caller is responsible for placing the returned root.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calnelin.roomclip.R;

public abstract class HomeSantaDialogBinding extends ViewDataBinding {

    // views
    public final FrameLayout xmasAnimationBg;
    public final LottieAnimationView xmasAnimationView;

    protected HomeSantaDialogBinding(Object bindable, View root, int localFieldCount, FrameLayout xmasAnimationBg, LottieAnimationView xmasAnimationView) {
        super(bindable, root, localFieldCount);
        this.xmasAnimationBg = xmasAnimationBg;
        this.xmasAnimationView = xmasAnimationView;
    }

    @NonNull
    public static HomeSantaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeSantaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no layout parameters from a parent are
        // applied to the root at inflation.
        return (HomeSantaDialogBinding) inflateInternal(inflater, R.layout.home_santa_dialog, null, false, component);
    }
}
