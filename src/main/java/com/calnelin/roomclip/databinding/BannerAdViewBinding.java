/*
 * Exposes the container of the banner-ad layout and inflates that layout through DataBindingUtil,
 * returning the result cast to this type. The three-argument inflate uses the default binding
 * component and passes everything on to the four-argument form.
 */
package com.calnelin.roomclip.databinding;

import com.calnelin.roomclip.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BannerAdViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    protected BannerAdViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
    }
    @NonNull
    public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the binding that DataBindingUtil produces for banner_ad_view is a
        // BannerAdViewBinding.
        return (BannerAdViewBinding) DataBindingUtil.inflate(inflater, R.layout.banner_ad_view, root, attachToRoot, bindingComponent);
    }
}
