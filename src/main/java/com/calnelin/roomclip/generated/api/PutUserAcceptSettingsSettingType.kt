/*
 * Names the push and mail setting kinds as enum cases, each carrying a fixed string in value. The
 * companion passes the class and all its cases, in declaration order, to EnumValue.Description.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.EnumValue

enum class PutUserAcceptSettingsSettingType(override val value: String) : EnumValue<String> {

    /* Cases */

    PushLike(value = "pushLike"),
    PushComment(value = "pushComment"),
    PushFollow(value = "pushFollow"),
    PushMagPublished(value = "pushMagPublished"),
    PushFolderSave(value = "pushFolderSave"),
    PushRoomclipRecommendation(value = "pushRoomclipRecommendation"),
    MailInfoFromRoomclip(value = "mailInfoFromRoomclip"),
    /**
     * Renaming a case in Kotlin leaves its value string unchanged, so the string, not the case
     * name, is what other code sees.
     */
    MailInfoShopping(value = "mailInfoShopping");

    /* Nested types */

    @Keep
    companion object : EnumValue.Description<PutUserAcceptSettingsSettingType>(
        PutUserAcceptSettingsSettingType::class,
        PutUserAcceptSettingsSettingType.entries,
    )
}
