/*
 * Keeps the comments for a photo in a Compose snapshot list, so the UI recomposes when the list
 * changes. The list starts with the first response's body. addComments appends later pages,
 * records the last comment's creation time and updates whether more pages remain.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calnelin.roomclip.generated.api.GetPhotosComments

class CommentListState(response: GetPhotosComments.Response) {

    var hasNextPage: Boolean = false
        private set

    var lastTimeStamp: String? = null
        private set

    private val isLast: Boolean? = response.isLast

    var comments: SnapshotStateList<GetPhotosComments.Body> =
        mutableStateListOf<GetPhotosComments.Body>().apply {
            response.body?.let { addAll(it) }
        }
        private set

    fun addComments(response: GetPhotosComments.Response) {
        response.body?.let {
            comments.addAll(it)
            if (it.isNotEmpty()) {
                lastTimeStamp = it[it.size - 1].created.value
            }
        }
        // isLast false gives true; true or null gives false.
        hasNextPage = response.isLast?.not() ?: false
    }

    fun removeComment(target: GetPhotosComments.Body) {
        // Removes the first comment equal to target; if none matches, nothing changes.
        comments.remove(target)
    }
}
