/*
 * Wraps the string for an image tied to a user as a StringValue; the companion supplies
 * Description with the class and constructor reference.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue
import com.calnelin.roomclip.infrastructure.apiref.StringValue.Description

/** ユーザーに係る画像 */
data class UserImage(override val value: String) : StringValue {

    @Keep
    companion object : Description<UserImage>(UserImage::class to ::UserImage)
}
