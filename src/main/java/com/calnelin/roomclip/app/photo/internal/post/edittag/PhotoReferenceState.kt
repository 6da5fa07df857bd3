/*
 * Keeps an ordered list of referred photos in Compose state. setPhoto writes into a slot or
 * appends, deletePhoto removes by id, and each publishes a new list.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnelin.roomclip.app.photo.external.PhotoInfo
import com.calnelin.roomclip.generated.api.PhotoId

class PhotoReferenceState internal constructor(photos: List<PhotoInfo>) {

    private val photosState: MutableState<List<PhotoInfo>> =
        mutableStateOf(photos)

    val photos: List<PhotoInfo>
        get() = photosState.value

    private fun setPhotos(photos: List<PhotoInfo>) {
        photosState.value = photos
    }

    fun setPhoto(slotNumber: Int, photoImage: PhotoInfo) {
        // A photo whose id is already in the list is ignored, so ids stay unique.
        if (photos.firstOrNull {
                it.photoId == photoImage.photoId
            } != null) return

        val base = photos.toMutableList()
        // A slot at or past the end appends instead. With two photos, slot 5 lands at index 2.
        if (slotNumber < photos.size) {
            base[slotNumber] = photoImage
        } else {
            base.add(photoImage)
        }
        setPhotos(base)
    }

    fun deletePhoto(photoId: PhotoId) {
        setPhotos(photos.filter { it.photoId != photoId })
    }
}
