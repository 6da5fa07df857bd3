package com.calnelin.roomclip.app.photo.internal.post

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import com.calnelin.roomclip.app.photo.internal.post.edit.effect
import com.calnelin.roomclip.generated.api.DraftData
import kotlinx.coroutines.sync.Mutex

/**
 * Returns null when the draft photo cannot be loaded; the filter is applied after the transform.
 */
internal suspend fun readBitmap(
    manager: DraftManager,
    photo: DraftData.Photo,
    size: IntSize,
) = manager.getDraftPhoto(photo.draftPhotoId, photo.toTransformCondition(size))
    ?.bitmap
    ?.effect(photo.photoFilter)

@Composable
internal fun rememberDraftManager() =
    LocalContext.current.applicationContext.let { context ->
        remember(context) {
            DraftManager(context)
        }
    }

@Suppress("ObjectPropertyName")
private val defaultMutex = Mutex()
