/*
 * Declares the bindable state of one folder_dialog_list_row: a checked flag, a folder name and a
 * click listener. Each is kept in a protected field with a getter and an abstract setter for the
 * concrete row binding. The inflate methods create the row layout through the data binding
 * library; the three-argument form forwards to the four-argument one with the default component.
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

public abstract class FolderDialogListRowBinding extends ViewDataBinding {
    // variables
    protected boolean mChecked;
    /**
     * Nullable; the getters return the last values stored by the subclass setters, and mChecked is
     * false until it is set.
     */
    protected String mFolderName;
    protected View.OnClickListener mOnClick;

    protected FolderDialogListRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setChecked(boolean Checked);

    public boolean getChecked() {
        return mChecked;
    }
    public abstract void setFolderName(@Nullable String FolderName);

    @Nullable
    public String getFolderName() {
        return mFolderName;
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    /**
     * Passes the default component set in DataBindingUtil.
     */
    @NonNull
    public static FolderDialogListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FolderDialogListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.folder_dialog_list_row and casts the result to this binding type. root
        // and attachToRoot are passed through unchanged.
        return (FolderDialogListRowBinding)inflateInternal(inflater, R.layout.folder_dialog_list_row, root,
                attachToRoot, bindingComponent);
    }
}
