/*
 * Declares the folder dialog binding. It gives public references to the clip image, create and
 * done buttons, dialogHeightHack view, folder list, loading layout, new-folder name field and its
 * container. It also holds four flag and listener variables with abstract setters and stored-value
 * getters. Instances come from the static bind methods, which attach a binding to a view already
 * inflated from R.layout.folder_dialog_activity.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.ImageLoadingView;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class FolderDialogActivityBinding extends ViewDataBinding {

    public final ImageLoadingView clipImage;
    public final Button createBtn;
    public final View dialogHeightHack;
    public final ImageButton doneBtn;
    public final RecyclerView folderList;
    public final LoadingLayout loadingLayout;
    public final EditText newFolderName;
    public final LinearLayout newFolderView;
    /**
     * Written by the concrete binding's setters, while the getters below only read them; the
     * booleans read false until set.
     */
    protected boolean mIsEditing;
    protected boolean mHasFolder;
    protected View.OnClickListener mOnClickBackground;
    protected boolean mSendingEditRequest;

    protected FolderDialogActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageLoadingView clipImage, Button createBtn,
            View dialogHeightHack, ImageButton doneBtn, RecyclerView folderList,
            LoadingLayout loadingLayout, EditText newFolderName, LinearLayout newFolderView
    ) {
        // Each view reference is assigned once here and stays final for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.clipImage = clipImage;
        this.createBtn = createBtn;
        this.dialogHeightHack = dialogHeightHack;
        this.doneBtn = doneBtn;
        this.folderList = folderList;
        this.loadingLayout = loadingLayout;
        this.newFolderName = newFolderName;
        this.newFolderView = newFolderView;
    }

    public abstract void setIsEditing(boolean isEditing);

    public boolean getIsEditing() {
        return mIsEditing;
    }


    /**
     * Binds an already inflated view with the default binding component.
     */
    public static FolderDialogActivityBinding bind(@NonNull View view) {
        // Uses the app-wide default component set on DataBindingUtil, if any.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FolderDialogActivityBinding bind(@NonNull View view, @Nullable Object content) {
        // ViewDataBinding.bind returns the binding for the view under the folder_dialog_activity
        // layout, with content passed as the component; the cast holds only if that layout's
        // binding class is this type.
        return (FolderDialogActivityBinding) ViewDataBinding.bind(content, view, R.layout.folder_dialog_activity);
    }

    public abstract void setHasFolder(boolean hasFolder);

    public boolean getHasFolder() {
        return mHasFolder;
    }

    public abstract void setOnClickBackground(View.OnClickListener onClickBackground);

    @Nullable
    public View.OnClickListener getOnClickBackground() {
        // Null until setOnClickBackground stores a listener.
        return mOnClickBackground;
    }

    public abstract void setSendingEditRequest(boolean sendingEditRequest);

    public boolean getSendingEditRequest() {
        return mSendingEditRequest;
    }
}
