/*
 * Opens the question detail screen by passing the photo, comment and question ids, plus whether to
 * open the comment dialog, to QuestionDetailActivity.open.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.photodetail.question.QuestionDetailActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.QuestionId

object QuestionDetailOpenAction {
    fun open(photoId: PhotoId, commentId: CommentId, questionId: QuestionId, openCommentDialog: Boolean): OpenAction.SimpleOpenAction =
            QuestionDetailActivity.open(photoId, commentId, questionId, openCommentDialog)
}
