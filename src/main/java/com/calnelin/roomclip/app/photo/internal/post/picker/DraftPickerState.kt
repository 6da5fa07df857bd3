/*
 * Holds the draft list for a picker and an optional multi-select edit mode. setDrafts turns each
 * DraftData into an Item, and startEditing opens a fresh empty selection. stopEditing ends the
 * session, drops confirmed selections from the local list, then passes their ids to onDelete.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.api.DraftId

class DraftPickerState(
    private val onDelete: (List<DraftId>) -> Unit
) {
    data class Item(
        val draftId: DraftId,
        val draftPhoto: DraftData.Photo,
        val hasMultiplePhotos: Boolean
    ) {
        /**
         * Takes the first photo as the thumbnail, so the draft must have at least one photo or
         * first() throws.
         */
        constructor(draftData: DraftData) : this(
            draftData.draftId,
            draftData.photos.first(),
            draftData.photos.size > 1
        )
    }

    class EditState {
        var items by mutableStateOf(setOf<Item>())
            private set

        var showConfirmationDialog by mutableStateOf(false)

        fun setSelected(item: Item, selected: Boolean) {
            items = if (selected) {
                items + item
            } else {
                items - item
            }
        }
    }

    var items: List<Item>? by mutableStateOf(null)
        private set

    var editState: EditState? by mutableStateOf(null)
        private set

    fun setDrafts(list: List<DraftData>?) {
        items = list?.map(::Item)
    }

    fun startEditing() {
        editState = EditState()
    }

    /**
     * Clears edit mode in every case and returns true only when a confirmed deletion empties the
     * list. For example, deleting both of two drafts makes takeIf turn items into null.
     */
    fun stopEditing(deletionConfirmed: Boolean): Boolean {
        val deletedItems = editState?.items
        editState = null
        if (
            deletionConfirmed && deletedItems != null && deletedItems.isNotEmpty()
        ) {
            val deletedItemIds = deletedItems.map { item -> item.draftId }
            items = items
                ?.filter { item -> item.draftId !in deletedItemIds }
                ?.takeIf { it.isNotEmpty() }
            onDelete(deletedItemIds)
            return items == null
        }

        return false
    }
}
