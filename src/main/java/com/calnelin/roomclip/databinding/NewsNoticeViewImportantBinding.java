/*
 * Declares the binding for a notice layout with a root LinearLayout and a spacer view. Subclasses
 * store two nullable click listeners in the protected fields and push them onto views, and the
 * getters here read those fields back.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsNoticeViewImportantBinding extends ViewDataBinding {
    /**
     * Written by the subclass setters; each getter returns whatever was last set, null included.
     */
    protected View.OnClickListener mOnClickClose;
    protected View.OnClickListener mOnClickImportantButton;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View safeAreaSpacer;

    protected NewsNoticeViewImportantBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout rootView, View safeAreaSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.safeAreaSpacer = safeAreaSpacer;
    }

    public abstract void setOnClickClose(@Nullable View.OnClickListener OnClickClose);

    @Nullable
    public View.OnClickListener getOnClickClose() {
        return mOnClickClose;
    }

    public abstract void setOnClickImportantButton(@Nullable View.OnClickListener OnClickImportantButton);

    @Nullable
    public View.OnClickListener getOnClickImportantButton() {
        return mOnClickImportantButton;
    }
}
