/*
 * Holds the views of one comment row and two nullable flags, isAutoComment and isMyComment, for
 * the comment_list_comment_view layout. The static inflate methods create the row through the data
 * binding framework and cast the result to this type. The subclass supplies the setters, which
 * must write mIsAutoComment and mIsMyComment for the getters to report them.
 */
package com.calnelin.roomclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.design.image.CycleImageLoadingView;

public abstract class CommentListCommentViewBinding extends ViewDataBinding {

    // views
    public final TextView commentText;
    public final FrameLayout container;
    public final TextView dateText;
    public final ImageView replyButton;
    public final TextView sendingText;
    public final CycleImageLoadingView userImage;
    public final TextView userName;
    // variables
    @Nullable
    protected Boolean mIsAutoComment;
    @Nullable
    protected Boolean mIsMyComment;

    protected CommentListCommentViewBinding(Object bindable, View root, int localFieldCount, TextView commentText, FrameLayout container, TextView dateText, ImageView replyButton, TextView sendingText, CycleImageLoadingView userImage, TextView userName) {
        super(bindable, root, localFieldCount);
        this.commentText = commentText;
        this.container = container;
        this.dateText = dateText;
        this.replyButton = replyButton;
        this.sendingText = sendingText;
        this.userImage = userImage;
        this.userName = userName;
    }

    /**
     * Uses the framework's default binding component; with attachToRoot true the row is also added
     * to root, while false returns it unattached.
     */
    @NonNull
    public static CommentListCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentListCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload; component may be null and is passed on to inflateInternal
        // unchanged.
        return (CommentListCommentViewBinding) inflateInternal(inflater, R.layout.comment_list_comment_view, root, attachToRoot, component);
    }

    public abstract void setIsAutoComment(@Nullable Boolean isAutoComment);

    @Nullable
    public Boolean getIsAutoComment() {
        return mIsAutoComment;
    }

    /**
     * Getters return whatever the setter last stored, null included, so callers needing a boolean
     * must handle null themselves.
     */
    public abstract void setIsMyComment(@Nullable Boolean isMyComment);

    @Nullable
    public Boolean getIsMyComment() {
        return mIsMyComment;
    }
}
