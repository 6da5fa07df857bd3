/*
 * Enumerates location types for item logging, each constant carrying its snake_case string in
 * value.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue

enum class ItemLoggingLocationType(override val value: String) : EnumValue<String> {
    PhotoId("photo_id"),
    UserId("user_id"),
    /**
     * Inside this enum, this constant shadows the ItemId class of the same package; elsewhere it
     * has to be written as ItemLoggingLocationType.ItemId.
     */
    ItemId("item_id"),
    CommentId("comment_id"),
    PostId("post_id"),
    TagId("tag_id"),
    SearchKeyword("search_keyword"),
    DirPath("dir_path"),
    AdId("ad_id"),
    ;

    @Keep
    companion object : EnumValue.Description<ItemLoggingLocationType>(
        ItemLoggingLocationType::class to entries,
    )
}
