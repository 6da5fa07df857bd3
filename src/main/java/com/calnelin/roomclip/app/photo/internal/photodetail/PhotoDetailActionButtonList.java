/*
 * Wraps the like, comment, folder and item-tag controls inside one inflated view group, with
 * setters for their counts, on/off states and click listeners, plus hiding of the item-tag
 * control. Every child view is looked up once in the constructor, so the group passed in must
 * contain all nine ids. getItemTagFrame maps the item-tag button's position into a chosen
 * ancestor's coordinates by adding offsets up the hierarchy.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.infrastructure.android.widget.ActionStateButton;
import com.calnelin.roomclip.infrastructure.android.widget.AnimatedActionStateButton;

import java.util.Locale;

public class PhotoDetailActionButtonList {
    private final View commentButton;
    private final TextView commentButtonCount;
    private final View folderButton;
    private final ActionStateButton folderButtonImage;
    private final View itemTagBorder;
    private final View itemTagButton;
    private final View likeButton;
    private final TextView likeButtonCount;
    private final AnimatedActionStateButton likeButtonImage;

    /**
     * Each lookup happens once here; a layout without one of these ids leaves that field null, and
     * the matching setter would then throw.
     */
    public PhotoDetailActionButtonList(ViewGroup view) {
        this.folderButtonImage = (ActionStateButton) view.findViewById(R.id.folder_image);
        this.folderButton = view.findViewById(R.id.folder_set);
        this.likeButtonImage = (AnimatedActionStateButton) view.findViewById(R.id.like_image);
        this.likeButtonCount = (TextView) view.findViewById(R.id.like_count);
        this.likeButton = view.findViewById(R.id.like_set);
        this.commentButtonCount = (TextView) view.findViewById(R.id.comment_count);
        this.commentButton = view.findViewById(R.id.comment_set);
        this.itemTagBorder = view.findViewById(R.id.itemtag_border);
        this.itemTagButton = view.findViewById(R.id.itemtag_set);
    }

    // Sums the left offsets up the view hierarchy until the given parent is reached.
    private static final int getRelativeLeft(View child, ViewGroup parent) {
        int value = 0;
        View view = child;
        // The parent must be a strict ancestor of the child: the loop only stops on reaching it,
        // and the child's own offset is added before the first check. With the child at left 10
        // inside a container at left 30 that sits directly in the parent, the result is 40.
        do {
            value += view.getLeft();
            view = (View) view.getParent();
        } while (view != parent);
        return value;
    }

    // Sums the top offsets up the view hierarchy until the given parent is reached.
    private static final int getRelativeTop(View child, ViewGroup parent) {
        int value = 0;
        View view = child;
        do {
            value += view.getTop();
            view = (View) view.getParent();
        } while (view != parent);
        return value;
    }

    public Rect getItemTagFrame(ViewGroup parent) {
        // Width and height are zero until layout has run, so the rectangle is only meaningful
        // after the button has been measured and placed.
        int top = getRelativeTop(this.itemTagButton, parent);
        int left = getRelativeLeft(this.itemTagButton, parent);
        return new Rect(left, top, left + this.itemTagButton.getWidth(), top + this.itemTagButton.getHeight());
    }

    public void hideItemTagButton() {
        // 8 is View.GONE, so the border and the button are hidden and take up no layout space.
        this.itemTagBorder.setVisibility(8);
        this.itemTagButton.setVisibility(8);
    }

    public void setCommentCount(int count) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        this.commentButtonCount.setText(String.format(Locale.US, "%d", Integer.valueOf(count)));
    }

    public void setFolderHighlighted(boolean enabled) {
        this.folderButtonImage.setOn(enabled);
    }

    public void setLikeCount(int count) {
        this.likeButtonCount.setText(String.format(Locale.US, "%d", Integer.valueOf(count)));
    }

    public void setLikeHighlighted(boolean enabled) {
        // Updates only when the state differs, and then without animation, so repeated refreshes
        // with the same value leave the button untouched.
        if (this.likeButtonImage.isOn() != enabled) {
            this.likeButtonImage.setOn(enabled, false);
        }
    }

    public void setLikeHighlightedWithAnimation(boolean enabled) {
        // Unlike setLikeHighlighted, this always calls setOn, with animation, even when the state
        // is unchanged.
        this.likeButtonImage.setOn(enabled, true);
    }

    public void setOnClickComment(View.OnClickListener listener) {
        this.commentButton.setOnClickListener(listener);
    }

    public void setOnClickFolder(View.OnClickListener listener) {
        this.folderButton.setOnClickListener(listener);
    }

    public void setOnClickItemTag(View.OnClickListener listener) {
        this.itemTagButton.setOnClickListener(listener);
    }

    public void setOnClickLike(View.OnClickListener listener) {
        this.likeButton.setOnClickListener(listener);
    }
}
