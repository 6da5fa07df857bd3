/*
 * Shows a photo's comments as a list of CommentView rows, each filled from a CommentEntry. A row
 * gets a CommentActionTracker only when its entry has a comment id. Reply taps and comment-text
 * long touches go to the hosting activity if it implements CommentViewEventListener. Long touch is
 * enabled only on the user's own photo or on the user's own comments. Entries from the API are
 * built with CommentEntry.create.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.GetPhotosComments
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage
import com.calnelin.roomclip.utils.UserDefault

/**
 * The layout resource given to ArrayAdapter is never inflated, because getView always builds or
 * reuses a CommentView itself.
 */
class CommentListAdapter(
    private val activity: Activity,
    private val photoId: PhotoId,
    private val isMyPhoto: Boolean,
    private val section: AbstractActionTracker.Section
) : ArrayAdapter<CommentListAdapter.CommentEntry>(activity, Int.MIN_VALUE) {

    /**
     * Linear scan that returns the first entry whose randomKey matches, or null. Entries from
     * create all have key 0, so a lookup for 0 returns the first of them.
     */
    fun getCommentByKey(key: Long): CommentEntry? {
        for (i in 0 until count) {
            if (getItem(i)!!.randomKey == key) {
                return getItem(i)
            }
        }
        return null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row by casting it to CommentView, and creates a new one only when
        // there is nothing to reuse.
        val commentView = convertView as CommentView? ?: CommentView(activity, isMyPhoto)
        val comment = getItem(position)!!
        // No tracker when commentId is null, so the sendLog calls below are skipped for that row.
        val tracker = comment.commentId?.let { CommentActionTracker(section, position, it) }
        commentView.setComment(comment, photoId, tracker)

        commentView.setOnReplyButtonClickListener {
            tracker?.replyButton?.sendLog(it)
            (context as? CommentViewEventListener)?.onReplyButtonClick(comment)
        }

        // Both ids are reduced to Int so the current user can be compared with the comment's
        // author.
        val userId = UserDefault.getUserIdNum(context).toInt()
        // The photo owner may long-touch any comment, and any other user only their own comments.
        if (isMyPhoto || comment.userId.convertToIntegerValue() == userId) {
            commentView.setOnCommentTextLongTouchListener { v ->
                if (context is CommentViewEventListener) {
                    tracker?.commentViewLongTouch?.sendLog(v)
                    (context as CommentViewEventListener).onCommentTextLongTouch(position)
                    // Returning true consumes the long touch. It returns false when the activity
                    // does not listen, so the event is not consumed.
                    true
                } else {
                    false
                }
            }
        } else {
            // Cleared because rows are recycled; otherwise a reused view would keep an earlier
            // row's long-touch listener.
            commentView.setOnCommentTextLongTouchListener(null)
        }
        return commentView
    }

    /**
     * Rows are never selectable or clickable as list items. All interaction goes through the
     * listeners set in getView.
     */
    override fun isEnabled(position: Int): Boolean {
        return false
    }

    data class CommentEntry(
        val commentId: CommentId?,
        val questionId: QuestionId?,
        val receivers: List<CommentReceiverEntry>,
        val comment: String,
        val userName: String,
        val userId: UserId,
        val userImage: UserImage?,
        val isShopPage: Boolean,
        val createdTime: DateStr,
        val randomKey: Long,
        val isSending: Boolean

    ) {
        companion object {
            /**
             * A missing receiver list becomes empty, and missing names become empty strings.
             * randomKey is 0 and isSending is false.
             */
            fun create(data: GetPhotosComments.Body): CommentEntry {
                val receivers = data.receivers?.map {
                    CommentListAdapter.CommentReceiverEntry(it.receiverId, it.receiverName ?: "", it.explicitFlag)
                } ?: emptyList()
                return CommentEntry(data.commentId, data.questionId, receivers, data.comment, data.name ?: "", data.userId, data.image, data.isShopPage, data.created, 0, false)
            }
        }
    }


    /**
     * Expected on the hosting activity. The adapter checks its context for it, so an activity
     * without it silently gets no callbacks.
     */
    interface CommentViewEventListener {
        fun onReplyButtonClick(comment: CommentEntry)
        fun onCommentTextLongTouch(index: Int)
    }

    data class CommentReceiverEntry(
        val userId: UserId,
        val userName: String,
        val explicitFlag: String
    )
}
