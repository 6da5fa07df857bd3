package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.Attribute
import com.calnelin.roomclip.infrastructure.apiref.CompositeValue

/**
 * Data class, so equality and hashing come from the constructor fields; only toString is
 * overridden to drop the type-name prefix.
 */
data class `PhotoComponent$Reactions`(
    val likeCount: Int,
    val hasLiked: Boolean,
    val commentCount: Int,
    val savedFolderIds: List<FolderId>?
) : CompositeValue {

    @Keep
    companion object : CompositeValue.Description<`PhotoComponent$Reactions`>(`PhotoComponent$Reactions`::class) {
        /**
         * Saved folder ids are optional; null means the key was absent, not that the photo is in
         * no folder.
         */
        private val SAVED_FOLDER_IDS = Attribute.ofOptionalList(FolderId, "savedFolderIds", true)
        private val LIKE_COUNT = Attribute.of(Int, "likeCount")
        private val HAS_LIKED = Attribute.of(Boolean, "hasLiked")
        private val COMMENT_COUNT = Attribute.of(Int, "commentCount")

        /**
         * Arguments are named, so decoding order here need not match the constructor order.
         */
        override fun onDecode(decoder: Decoder) = `PhotoComponent$Reactions`(
            savedFolderIds = decoder(SAVED_FOLDER_IDS),
            likeCount = decoder(LIKE_COUNT),
            hasLiked = decoder(HAS_LIKED),
            commentCount = decoder(COMMENT_COUNT)
        )
    }

    override fun onEncode(encoder: Encoder) = arrayOf(
        encoder(SAVED_FOLDER_IDS, savedFolderIds),
        encoder(LIKE_COUNT, likeCount),
        encoder(HAS_LIKED, hasLiked),
        encoder(COMMENT_COUNT, commentCount)
    )

    override fun toString() = "Reactions(likeCount=$likeCount, hasLiked=$hasLiked, " +
            "commentCount=$commentCount, savedFolderIds=$savedFolderIds)"
}
