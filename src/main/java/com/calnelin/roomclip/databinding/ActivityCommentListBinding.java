/*
 * Declares the view references and the single nullable flag variable for the comment list screen's
 * layout, on top of the data binding base class. The subclass constructor passes in views already
 * located in the inflated hierarchy, and setNeedsShowNoCommentMessage is left abstract so the
 * subclass can both store the value and schedule a rebind.
 */
package com.calnelin.roomclip.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.app.photo.internal.photodetail.comment.CommentEditText;
import com.calnelin.roomclip.views.loading.LoadingLayout;

public abstract class ActivityCommentListBinding extends ViewDataBinding {

    // views
    public final LinearLayout commentEditTextContainer;
    public final CommentEditText editText;
    public final ListView listView;
    public final LoadingLayout loadingLayout;
    public final Button sendButton;
    // variables
    @Nullable
    protected Boolean mNeedsShowNoCommentMessage;

    protected ActivityCommentListBinding(Object bindable, View root, int localFieldCount, LinearLayout commentEditTextContainer, CommentEditText editText, ListView listView, LoadingLayout loadingLayout, Button sendButton) {
        super(bindable, root, localFieldCount);
        this.commentEditTextContainer = commentEditTextContainer;
        this.editText = editText;
        this.listView = listView;
        this.loadingLayout = loadingLayout;
        this.sendButton = sendButton;
    }

    /**
     * ActivityCommentListBindingImpl's version stores the value in mNeedsShowNoCommentMessage and
     * marks it dirty; the getter below returns that field as is, null included.
     */
    public abstract void setNeedsShowNoCommentMessage(@Nullable Boolean needsShowNoCommentMessage);

    @Nullable
    public Boolean getNeedsShowNoCommentMessage() {
        return mNeedsShowNoCommentMessage;
    }
}
