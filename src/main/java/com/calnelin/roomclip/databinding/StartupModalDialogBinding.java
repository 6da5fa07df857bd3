/*
 * Holds a startup dialog binding's thumbnail view and its stored body, link text, title and button
 * listener, and inflates the dialog layout. Getters return the stored fields, which are null until
 * set; the setters are abstract, so a subclass must store and apply each value. Both inflate
 * methods end in inflateInternal with the startup_modal_dialog layout.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("WeakerAccess")
public abstract class StartupModalDialogBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setters can assign them and its binding pass can read them.
     */
    protected String mBody;
    protected String mLinkText;
    protected View.OnClickListener mOnClickButton;
    protected String mTitle;
    /**
     * Assigned once by the constructor from the inflated layout; it is the only view this type
     * exposes publicly.
     */
    public final com.calnelin.roomclip.common.design.image.RoundedCornersImageView thumbnailImage;

    protected StartupModalDialogBinding(Object bindingComponent, View root, int localFieldCount, com.calnelin.roomclip.common.design.image.RoundedCornersImageView thumbnailImage) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
    }


    public abstract void setBody(String Body);

    @Nullable
    public String getBody() {
        return mBody;
    }

    public abstract void setOnClickButton(View.OnClickListener OnClickButton);

    @Nullable
    public View.OnClickListener getOnClickButton() {
        return mOnClickButton;
    }

    public abstract void setTitle(String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setLinkText(String LinkText);

    @Nullable
    public String getLinkText() {
        return mLinkText;
    }
    /**
     * The default component is passed on as the binding component.
     */
    public static StartupModalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated views are added to root, which may be null only
        // when they are not attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static StartupModalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type argument fixes the returned binding type, and the layout id selects which
        // layout is inflated and bound.
        return ViewDataBinding.<StartupModalDialogBinding>inflateInternal(inflater, com.calnelin.roomclip.R.layout.startup_modal_dialog, root, attachToRoot, bindingComponent);
    }
}
