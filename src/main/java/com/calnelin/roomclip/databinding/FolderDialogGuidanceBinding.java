/*
 * Declares the bindable state of the folder_dialog_guidance layout: a never-show-again flag and
 * two click listeners. Each has a protected field, a getter and an abstract setter that the
 * concrete binding implements. The static inflate methods create an instance of that layout
 * through the data binding library.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;

public abstract class FolderDialogGuidanceBinding extends ViewDataBinding {
    // variables
    protected boolean mIsNeverShowAgain;
    /**
     * The getters return these fields directly; only the subclass setters write them and schedule
     * a rebind.
     */
    protected View.OnClickListener mOnClickNeverShowAgain;
    protected View.OnClickListener mOnClickOkButton;

    protected FolderDialogGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setIsNeverShowAgain(boolean IsNeverShowAgain);
    public boolean getIsNeverShowAgain() {
        return mIsNeverShowAgain;
    }
    public abstract void setOnClickNeverShowAgain(@Nullable android.view.View.OnClickListener OnClickNeverShowAgain);

    @Nullable
    public android.view.View.OnClickListener getOnClickNeverShowAgain() {
        return mOnClickNeverShowAgain;
    }
    public abstract void setOnClickOkButton(@Nullable android.view.View.OnClickListener OnClickOkButton);

    @Nullable
    public android.view.View.OnClickListener getOnClickOkButton() {
        return mOnClickOkButton;
    }
    @NonNull
    public static FolderDialogGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FolderDialogGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.folder_dialog_guidance and casts the result to this binding type. root
        // and attachToRoot are passed through unchanged.
        return (FolderDialogGuidanceBinding)inflateInternal(inflater, R.layout.folder_dialog_guidance, root,
                attachToRoot, bindingComponent);
    }
}
