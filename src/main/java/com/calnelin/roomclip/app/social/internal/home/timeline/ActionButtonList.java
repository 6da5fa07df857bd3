/*
 * Gathers the clip, like and comment controls of one timeline item from a view tree and exposes
 * setters for their counts, highlight state, tag and click handlers. The constructor picks view
 * ids for either an older or a newer layout, and only the newer one has comment controls. create
 * looks inside the item's action list container and always uses the newer ids.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton;
import com.calnelin.roomclip.infrastructure.android.widget.AnimatedActionStateButton;

public class ActionButtonList {
    private final ViewGroup clipButton;
    private final ActionStateButton clipImage;
    private final ViewGroup likeButton;
    private final AnimatedActionStateButton likeImage;
    final TextView likeCount;
    private final ViewGroup commentButton;
    private final TextView commentCount;

    /**
     * With isOldLayout true the comment fields are null, so setCommentButtonTag, setCommentCount
     * and setOnClickComment may only be called on lists built for the newer layout.
     */
    public ActionButtonList(final View parent, final boolean isOldLayout) {
        if (isOldLayout) {
            //旧レイアウト
            clipButton = (ViewGroup) parent.findViewById(R.id.timeline_clip_set);
            clipImage = (ActionStateButton) parent.findViewById(R.id.clip_image);
            likeButton = (ViewGroup) parent.findViewById(R.id.timeline_like_set);
            likeImage = (AnimatedActionStateButton) parent.findViewById(R.id.like_image);
            likeCount = (TextView) parent.findViewById(R.id.like_count);
            commentButton = null;
            commentCount = null;
        } else {
            //Newレイアウト
            clipButton = (ViewGroup) parent.findViewById(R.id.timeline_clip_set);
            clipImage = (ActionStateButton) parent.findViewById(R.id.timeline_clip_image);
            likeButton = (ViewGroup) parent.findViewById(R.id.timeline_like_set);
            likeImage = (AnimatedActionStateButton) parent.findViewById(R.id.timeline_like_image);
            likeCount = (TextView) parent.findViewById(R.id.timeline_like_count);
            commentButton = (ViewGroup) parent.findViewById(R.id.timeline_comment_set);
            commentCount = (TextView) parent.findViewById(R.id.timeline_comment_count);
        }
    }

    public static ActionButtonList create(final View parent) {
        final View actionList = parent.findViewById(R.id.timeline_action_list);
        return new ActionButtonList(actionList, false);
    }

    public ActionStateButton getClipImage() {
        return clipImage;
    }

    public AnimatedActionStateButton getLikeImage() {
        return likeImage;
    }

    /**
     * The photo id is stored as the comment button view's tag, where a click listener that
     * receives that view can read it back.
     */
    public void setCommentButtonTag(final String photoId) {
        commentButton.setTag(photoId);
    }

    public void setCommentCount(final int commentCountInt) {
        commentCount.setText(String.valueOf(commentCountInt));
    }

    public void setFolderHighlighted(boolean top) {
        clipImage.setOn(top);
    }

    public void setLikeCount(final int count) {
        likeCount.setText(String.valueOf(count));
    }

    /**
     * Returns early when the button already shows the wanted state, so setOn is only called on a
     * real change.
     */
    public void setLikeHighlighted(final boolean isLike) {
        if (likeImage.isOn() == isLike) {
            return;
        }
        likeImage.setOn(isLike, false);
    }

    public void setOnClickComment(final View.OnClickListener listener) {
        commentButton.setOnClickListener(listener);
    }

    public void setOnClickFolder(final View.OnClickListener listener) {
        clipButton.setOnClickListener(listener);
    }

    public void setOnClickLike(final View.OnClickListener listener) {
        likeButton.setOnClickListener(listener);
    }
}
