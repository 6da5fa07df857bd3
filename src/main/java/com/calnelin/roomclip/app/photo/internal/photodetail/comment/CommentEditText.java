/*
 * Turns an editable comment field into a reply composer where each addressed user appears as a
 * highlighted "@name" chunk that carries that user's id. addDestination inserts these chunks after
 * the existing ones, and getCommentDataSet later splits the field back into plain comment text and
 * a list of receivers. While editing, onSelectionChanged keeps the caret and selection ends out of
 * the middle of any highlighted chunk. It also installs a key listener that deletes a whole chunk
 * when backspace is pressed right after it. Both rely on the last known selection, kept in the two
 * selection fields.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.models.entities.CommentReceiverEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class CommentEditText extends AppCompatEditText {
    /**
     * Previous selection bounds, updated on each selection change and after each key event;
     * compared with the new selection to tell which way a selection end moved.
     */
    private int currentSelectionStart;
    private int currentSelectionEnd;


    public CommentEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CommentEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setMaxLines(3);
        this.setLineSpacing(0.2f, 1);
    }

    private InfoAttachableBackGroundColorSpan createDestinationSpan(final int userId) {
        return new InfoAttachableBackGroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_b), userId);
    }

    public void addDestination(final int userId, final String userName) {
        final Editable text = getText();
        final InfoAttachableBackGroundColorSpan[] replySpen = text.getSpans(0, text.length(), InfoAttachableBackGroundColorSpan.class);
        for (InfoAttachableBackGroundColorSpan span : replySpen) {
            if (span.getUserId() == userId) {
                return;
            }
        }

        int insertPosition;
        if (replySpen.length == 0) {
            insertPosition = 0;
        } else {
            // Example: with "@Ann hi" and a span over 0..4 the end is 4, so the new chunk goes in
            // at 5, after the space, giving "@Ann @Bob hi".
            insertPosition = text.getSpanEnd(replySpen[replySpen.length - 1]);
            // Keep a space between the last destination and the new one
            if (insertPosition == text.length()) {
                text.append(" ");
            }
            insertPosition++;
        }
        final SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(String.format("@%s", userName));
        // The span covers only "@name"; the trailing space is appended after setSpan so it stays
        // plain text, and EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the chunk.
        ss.setSpan(createDestinationSpan(userId), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.append(" ");
        text.insert(insertPosition, ss);
    }

    public CommentDataSet getCommentDataSet() {
        final CommentDataSet commentDataSet = new CommentDataSet();
        final StringBuilder stringBuilder = new StringBuilder();

        final List<CommentReceiverEntity> value = new ArrayList<>();

        int frontString = 0;
        // The cast assumes the field's Editable is a SpannableStringBuilder, which the default
        // editable factory produces.
        final SpannableStringBuilder sp_text = (SpannableStringBuilder) getText();
        final InfoAttachableBackGroundColorSpan[] replySpen = getReplySpen(sp_text);
        for (InfoAttachableBackGroundColorSpan span : replySpen) {
            final int endIndex = sp_text.getSpanStart(span);
            stringBuilder.append(sp_text, frontString, endIndex);
            frontString = sp_text.getSpanEnd(span);
            final CommentReceiverEntity commentReceiverEntity = new CommentReceiverEntity();
            commentReceiverEntity.setUserId(span.getUserId());
            commentReceiverEntity.setUserName(sp_text.subSequence(endIndex + 1, frontString).toString());
            commentReceiverEntity.setExplicitFlag(1);
            value.add(commentReceiverEntity);

            // The length check stops a read past the end when a chunk ends the text.
            if (frontString != sp_text.length() && sp_text.charAt(frontString) == ' ') {
                ++frontString;
            }
        }

        // Whatever follows the last chunk, or the whole text when there are none, ends the result.
        stringBuilder.append(sp_text, frontString, sp_text.length());

        commentDataSet.setText(stringBuilder.toString());
        commentDataSet.setDstUserIds(value);
        return commentDataSet;
    }

    private void setCurrentSelection(int start, int end) {
        currentSelectionStart = start;
        currentSelectionEnd = end;
    }

    /**
     * Returns every reply chunk span ordered by position; the comparator subtracts the second
     * span's end from the first span's start, so a span that starts before another ends sorts
     * ahead of it.
     */
    private InfoAttachableBackGroundColorSpan[] getReplySpen(final SpannableStringBuilder sp_text) {
        final InfoAttachableBackGroundColorSpan[] spans = sp_text.getSpans(0, sp_text.length(), InfoAttachableBackGroundColorSpan.class);
        Arrays.sort(spans, new Comparator<InfoAttachableBackGroundColorSpan>() {
            @Override
            public int compare(final InfoAttachableBackGroundColorSpan o1, final InfoAttachableBackGroundColorSpan o2) {
                return sp_text.getSpanStart(o1) - sp_text.getSpanEnd(o2);
            }
        });
        return spans;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int calcedSelStart = selStart;
        int calcedSelEnd = selEnd;
        final SpannableStringBuilder sp_text = (SpannableStringBuilder) getText();

        // Every BackgroundColorSpan counts here, not only reply chunks.
        final BackgroundColorSpan variant[] = sp_text.getSpans(0, sp_text.length(), BackgroundColorSpan.class);

        for (BackgroundColorSpan v : variant) {
            final int start = sp_text.getSpanStart(v);
            final int end = sp_text.getSpanEnd(v);

            //選択範囲の始点を検知
            if (start < selStart && selStart < end) {
                //範囲を広げるようにスタート位置を設定
                if (selStart < currentSelectionStart) {
                    calcedSelStart = start;
                } else {
                    calcedSelStart = end;
                }
            }

            //選択範囲の終点を検知
            if (start < selEnd && selEnd < end) {
                //範囲を広げるようにエンド位置を設定
                if (selEnd < currentSelectionEnd) {
                    calcedSelEnd = start;
                } else {
                    calcedSelEnd = end;
                }
            }
        }

        // The new bounds are stored before setSelection, so when that call reports a selection
        // change again the snapped position is already the previous one and lies on a span edge,
        // leaving nothing to adjust.
        setCurrentSelection(calcedSelStart, calcedSelEnd);

        setSelection(calcedSelStart, calcedSelEnd);

        // A fresh listener replaces the previous one on every selection change.
        setOnKeyListener(new CommentEditTextKeyListener());
    }

    private class CommentEditTextKeyListener implements OnKeyListener {
        @Override
        public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            try {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) { //バックキー範囲選択範囲が対象のバルトこだけ検索して削除
                        final SpannableStringBuilder text = (SpannableStringBuilder) getText();
                        for (InfoAttachableBackGroundColorSpan s : getReplySpen(text)) {
                            final int selectPoint = text.getSpanEnd(s);
                            if (currentSelectionEnd >= selectPoint) {
                                if (currentSelectionStart == selectPoint && currentSelectionEnd == selectPoint) {
                                    // The space after the chunk is left in place.
                                    text.delete(text.getSpanStart(s), text.getSpanEnd(s));
                                    return true;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                return false;
            } finally {
                currentSelectionStart = getSelectionStart();
                currentSelectionEnd = getSelectionEnd();
            }
        }
    }

    private static class InfoAttachableBackGroundColorSpan extends BackgroundColorSpan {

        public static final Parcelable.Creator<InfoAttachableBackGroundColorSpan> CREATOR
                = new Parcelable.Creator<InfoAttachableBackGroundColorSpan>() {
            @Override
            public InfoAttachableBackGroundColorSpan createFromParcel(final Parcel source) {
                return new InfoAttachableBackGroundColorSpan(source);
            }

            @Override
            public InfoAttachableBackGroundColorSpan[] newArray(final int size) {
                return new InfoAttachableBackGroundColorSpan[size];
            }
        };
        private int userId;

        InfoAttachableBackGroundColorSpan(final int color, final int userId) {
            super(color);
            this.userId = userId;
        }

        InfoAttachableBackGroundColorSpan(final Parcel src) {
            super(src);
            userId = src.readInt();
        }

        public int getUserId() {
            return userId;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(userId);
        }
    }

    /**
     * Result of getCommentDataSet: the comment text with reply chunks removed, and the receivers
     * in chunk order.
     */
    public static class CommentDataSet {
        private String text;
        private List<CommentReceiverEntity> dstUserIds = new ArrayList<>();


        void setDstUserIds(final List<CommentReceiverEntity> dstUserIds) {
            this.dstUserIds = dstUserIds;
        }

        /**
         * Builds a new list on each call, wrapping each receiver id in UserId and passing the
         * explicit flag in string form.
         */
        public List<CommentListAdapter.CommentReceiverEntry> getReceiverUserList() {
            final List<CommentListAdapter.CommentReceiverEntry> receiverUserList = new ArrayList<>();
            for (CommentReceiverEntity dstUserId : dstUserIds) {
                receiverUserList.add(new CommentListAdapter.CommentReceiverEntry(new UserId(dstUserId.getUserId()), dstUserId.getUserName(), dstUserId.getExplicitFlag().toString()));
            }
            return receiverUserList;
        }

        void setText(final String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return "CommentDataSet [text=" + text + ", dstUserIds=" + dstUserIds + "]";
        }
    }
}
