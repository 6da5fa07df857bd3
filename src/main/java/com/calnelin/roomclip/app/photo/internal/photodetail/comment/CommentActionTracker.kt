/*
 * Defines the named parts of one comment row that can be logged on tap. Each property holds the
 * base class's view() result for a fixed name, scoped by the section, list position and comment id
 * given to the constructor. The adapter calls sendLog on these when the reply button is tapped or
 * the comment text is long-touched.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.CommentId

internal class CommentActionTracker(
    section: Section,
    position: Int,
    commentId: CommentId)
        : AbstractActionTracker(section, position, commentId) {
    val commentUserImage = view("comment_user_image")
    val commentUserName = view("comment_user_name")
    val replyButton = view("reply_button")
    val receiverUserName = view("receiver_user_name")
    val urlComment = view("url_comment")
    val questionLink = view("question_link")
    val commentViewLongTouch = view("comment_view_long_touch")
}
