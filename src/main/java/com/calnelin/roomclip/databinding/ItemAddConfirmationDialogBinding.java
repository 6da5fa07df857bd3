/*
 * Declares the confirmation dialog's binding type: one view exposed as a field, three variables
 * read through getters and written through abstract setters, and static inflate methods that build
 * it from item_add_confirmation_dialog.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class ItemAddConfirmationDialogBinding extends ViewDataBinding {
    /**
     * The only view the layout gives an id; it is fixed at construction.
     */
    public final ImageView itemAddConfirmationImage;
    protected View.OnClickListener mOnClickButton;

    protected View.OnClickListener mOnClickDontShowAgain;

    /**
     * Primitive, so it defaults to false and getDontShowAgain never returns null.
     */
    protected boolean mDontShowAgain;

    protected ItemAddConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemAddConfirmationImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAddConfirmationImage = itemAddConfirmationImage;
    }
    public abstract void setOnClickButton(View.OnClickListener onClickButton);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickButton() {
        return mOnClickButton;
    }


    public abstract void setOnClickDontShowAgain(View.OnClickListener onClickDontShowAgain);

    @androidx.annotation.Nullable
    public View.OnClickListener getOnClickDontShowAgain() {
        return mOnClickDontShowAgain;
    }


    public boolean getDontShowAgain() {
        return this.mDontShowAgain;
    }

    public abstract void setDontShowAgain(boolean dontShowAgain);

    public static ItemAddConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the new view joins root.
        return ViewDataBinding.<ItemAddConfirmationDialogBinding>inflateInternal(inflater, R.layout.item_add_confirmation_dialog, root, attachToRoot, component);
    }
}
