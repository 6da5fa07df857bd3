/*
 * Declares the folder-edit screen binding. It exposes the folder name EditText directly and holds
 * two click listeners, one for delete and one for done, behind getters and abstract setters that
 * the concrete binding implements.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FolderEditActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText folderNameText;
    // variables
    protected View.OnClickListener mOnClickDeleteButton;
    protected View.OnClickListener mOnClickDone;

    protected FolderEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,EditText folderNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The EditText reference is fixed by the subclass after view mapping and is not touched by
        // any binding expression.
        this.folderNameText = folderNameText;
    }
    public abstract void setOnClickDeleteButton(@Nullable android.view.View.OnClickListener OnClickDeleteButton);

    @Nullable
    public android.view.View.OnClickListener getOnClickDeleteButton() {
        return mOnClickDeleteButton;
    }
    public abstract void setOnClickDone(@Nullable android.view.View.OnClickListener OnClickDone);

    @Nullable
    public android.view.View.OnClickListener getOnClickDone() {
        return mOnClickDone;
    }
}
