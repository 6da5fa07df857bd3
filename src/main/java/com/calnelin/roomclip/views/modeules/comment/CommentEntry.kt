package com.calnelin.roomclip.views.modeules.comment

import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.generated.api.CommentId
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage

/**
 * One comment of a photo as the comment views show it; isReply is the question it answers.
 */
data class CommentEntry(
    val commentId: CommentId,
    val receivers: List<CommentReceiverEntry>,
    val comment: String,
    val name: String,
    val userId: UserId,
    val userImage: UserImage?,
    val isReply: QuestionId?,
    val isShopPage: Boolean,
    val created: DateStr? = null,
)
