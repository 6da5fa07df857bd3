/*
 * Serializable value carrying a photo's id, taker name, file name and URL for sharing.
 */
package com.calnelin.roomclip.app.share.external

import com.calnelin.roomclip.generated.PhotoId

import java.io.Serializable

data class ShareDataPhoto(
        val photoId: PhotoId,
        val takerName: String,
        val photoFileName: String,
        val photoUrl: String
) : Serializable
