/*
 * Shows a photo comment as styled, non-clickable text. setComment copies each receiver's id and
 * name into the generator's receiver type and lets CommentTextGenerator build the text at the
 * view's current text size. In the layout editor the view fills itself with a fixed sample comment
 * instead.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnelin.roomclip.app.photo.external.CommentTextGenerator;
import com.calnelin.roomclip.generated.api.PhotoComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * コメント用TextView。
 */
@Deprecated
public class CommentTextView extends AppCompatTextView {
    private static final PhotoComponent.CommentBox SAMPLE_COMMENT =
            new PhotoComponent.CommentBox(
                    "うわ〜〜素敵なブロンドですね！私も欲しい！！そういえば最近、いいもの食べてないから、今度伊豆でも行きましょう！",
                    "sample.", false, Collections.emptyList());

    public CommentTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommentTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // isInEditMode is true only when layout tools render the view, so the sample never appears
        // at runtime.
        if (isInEditMode()) {
            setComment(SAMPLE_COMMENT);
        }
    }

    /**
     * セットする。
     *
     * @param commentBox コメント
     */
    public void setComment(final PhotoComponent.CommentBox commentBox) {
        // A null box clears the text; a null receiver list is treated as empty.
        if (commentBox == null) {
            setText(null);
        } else {
            final List<CommentTextGenerator.ReceiverData> receivers = new ArrayList<>();
            if (commentBox.getReceivers() != null) {
                for (PhotoComponent.CommentBox.Receiver receiver : commentBox.getReceivers()) {
                    receivers.add(new CommentTextGenerator.ReceiverData(receiver.getUserId(), receiver.getName()));
                }
            }
            // getTextSize returns pixels as a float, and the value is cut to a whole number before
            // it reaches the generator.
            setText(CommentTextGenerator.INSTANCE.generateUnClickableText(getContext(), commentBox.getComment(), receivers, (int) getTextSize()));
        }
    }
}
