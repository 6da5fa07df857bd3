/*
 * Holds one image's MediaStore id, content URI and folder name.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.net.Uri

internal data class PhotoPickerImageFile(
    val id: Long,
    val contentUri: Uri,
    val directoryName: String,
)
