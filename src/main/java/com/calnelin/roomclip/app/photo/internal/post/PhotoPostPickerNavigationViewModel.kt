/*
 * Builds the picker's navigation state with two draft-creating callbacks. URIs are each decoded
 * into a bitmap, and a single bitmap is wrapped in a list. Both paths then end in one draft
 * manager call that adds tags, monitors and the event from the screen params.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Application
import android.net.Uri

import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.generated.api.DraftId

import androidx.compose.ui.graphics.ImageBitmap

/**
 * A [PhotoPostPickerNavigationState] holder Viewmodel.
 */
internal class PhotoPostPickerNavigationViewModel(
    app: Application,
    private val params: PhotoPostPickerNavigationParams,
    private val draftManager: DraftManager,
) : RcViewModel(app) {

    /**
     * These callbacks run inside the state's launched coroutine, so a decoding failure on any URI
     * resets the draft state there and is rethrown.
     */
    val navigationState = PhotoPostPickerNavigationState(
        scope = scope,
        resources = app.resources,
        onCreateDraftFromUris = { photoUris: Collection<Uri> ->
            createDraft(
                photoUris.toList().map { uri ->
                    uri.readTransformedBitmap(
                        context = app,
                        condition = TransformCondition(0, null, null)
                    ).bitmap
                }
            )
        },
        onCreateDraftFromBitmap = { bitmap ->
            createDraft(listOf(bitmap))
        }
    )

    private suspend fun createDraft(bitmaps: List<ImageBitmap>): DraftId {
        // Absent params become empty lists: a null monitorId gives monitorIds = [], while a set
        // one gives a one-element list.
        return draftManager.create(
            bitmaps = bitmaps,
            tagIds = params.tagIds?.toList().orEmpty(),
            monitorIds = params.monitorId?.let { listOf(it) }.orEmpty(),
            secondMonitorIds = params.appliedMonitorId?.let { listOf(it) }.orEmpty(),
            eventId = params.eventId
        )
    }

    val itemId = params.itemId
}
