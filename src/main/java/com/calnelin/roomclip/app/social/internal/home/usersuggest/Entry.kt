/*
 * Describes the three kinds of rows in the user-suggestion list: a fixed header, a subtitle and
 * one card per recommended user. Each row reports an identity and a state through
 * `RecyclerViewItem`.
 */
package com.calnelin.roomclip.app.social.internal.home.usersuggest

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem

internal sealed class Entry : RecyclerViewItem {
    data class SubTitle(
        val name: String,
    ) : Entry() {
        /**
         * The name serves as both the identity and the state, so two subtitles with the same text
         * are equal in both respects.
         */
        override val itemIdentifier: Any
            get() = name

        override val itemState: Any
            get() = name
    }

    data class RecommendedUser(
        val userId: UserId,
        val hasFollowed: Boolean,
        val name: String,
        val image: ImageLoadInfo?,
        val photos: List<ImageLoadInfo>,
    ) : Entry() {
        override val itemIdentifier: Any
            get() = userId

        /**
         * The whole data-class value is the state, so a change to any field, such as
         * `hasFollowed`, makes the state differ while `itemIdentifier` stays the same `userId`.
         */
        override val itemState: Any
            get() = this
    }

    object Header : Entry(), RecyclerViewItem.Unique
}
