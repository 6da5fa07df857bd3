/*
 * Keeps the editor's draft photos and the chosen main photo id as Compose snapshot state, so
 * readers recompose on change. The main photo is looked up by id on every read, and edits write a
 * new element into the list.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.api.DraftPhotoId

internal class PhotoEditMainState(
    initialMainPhotoId: DraftPhotoId,
    initialAllPhotos: List<DraftData.Photo>,
) {

    var mainPhotoId: DraftPhotoId by mutableStateOf(initialMainPhotoId)
        private set
    val allPhotos: SnapshotStateList<DraftData.Photo> = initialAllPhotos.toMutableStateList()
    val mainPhoto: DraftData.Photo
        get() = allPhotos.first {
            it.draftPhotoId == mainPhotoId
        }

    fun selectMainPhoto(draftPhotoId: DraftPhotoId) {
        mainPhotoId = draftPhotoId
    }

    fun updateMainPhoto(converter: (DraftData.Photo) -> DraftData.Photo) {
        val index = allPhotos.indexOfFirst { it.draftPhotoId == mainPhotoId }
        // An id missing from the list makes the update a silent no-op.
        if (index != -1) {
            allPhotos[index] = converter(allPhotos[index])
        }
    }
}
