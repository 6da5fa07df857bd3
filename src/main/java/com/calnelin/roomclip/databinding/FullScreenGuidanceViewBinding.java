/*
 * Declares a full-screen guidance view with a close button, an image and a bindable click listener
 * for closing. The setter is abstract so the subclass can mark it dirty and rebind; the getter
 * returns the stored listener, which may be null.
 */
package com.calnelin.roomclip.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

public abstract class FullScreenGuidanceViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final ImageView image;
    protected View.OnClickListener mOnClickClose;

    protected FullScreenGuidanceViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView closeBtn, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.closeBtn = closeBtn;
        this.image = image;
    }
    public abstract void setOnClickClose(@Nullable View.OnClickListener onClickClose);

    @Nullable
    public View.OnClickListener getOnClickClose() {
        return mOnClickClose;
    }
}
