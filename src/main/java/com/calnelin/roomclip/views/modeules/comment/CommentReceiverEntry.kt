package com.calnelin.roomclip.views.modeules.comment

/**
 * A user a comment is addressed to; isMyCollectionStatus is 1 when the comment names the user
 * explicitly, else 0.
 */
data class CommentReceiverEntry(
    val receiverId: Int,
    val receiverName: String,
    val isMyCollectionStatus: Int,
)
