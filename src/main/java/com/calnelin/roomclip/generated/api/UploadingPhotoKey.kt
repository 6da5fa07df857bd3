/*
 * Wraps an uploading photo's key string as a StringValue; the companion gives Description the
 * class plus a constructor reference to build instances.
 */
package com.calnelin.roomclip.generated.api

import androidx.annotation.Keep
import com.calnelin.roomclip.infrastructure.apiref.StringValue
import com.calnelin.roomclip.infrastructure.apiref.StringValue.Description

/** アップロード中の写真を識別するキー */
data class UploadingPhotoKey(override val value: String) : StringValue {

    @Keep
    companion object : Description<UploadingPhotoKey>(UploadingPhotoKey::class to ::UploadingPhotoKey)
}
