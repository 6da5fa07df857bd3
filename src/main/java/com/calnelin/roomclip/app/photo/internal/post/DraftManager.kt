/*
 * Stores photo drafts in the app's private PhotoDrafts directory as one JPEG per photo, named by
 * its draft photo id, plus a single drafts.json holding every draft's metadata. DraftManager is
 * the entry point, and each of its operations runs its whole read-modify-write inside one mutex
 * shared by all instances. FileAccessor does the raw I/O on the IO dispatcher without any locking.
 * A draft is created by writing its photos and then appending its entry to the list. It is edited
 * by rewriting the list, and deleted by removing its entry and then its photo files.
 */
package com.calnelin.roomclip.app.photo.internal.post

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import com.calnelin.roomclip.app.photo.internal.post.edit.effect
import com.calnelin.roomclip.generated.api.DraftData
import kotlinx.coroutines.sync.Mutex
import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.jsonDecode
import com.calnelin.roomclip.common.api.jsonEncode
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.misc.convertToJpeg
import com.calnelin.roomclip.generated.api.DraftId
import com.calnelin.roomclip.generated.api.DraftListData
import com.calnelin.roomclip.generated.api.DraftPhotoId
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoFilter
import com.calnelin.roomclip.generated.api.TagId
import java.io.File
import java.util.UUID
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads the stored JPEG through the manager with the photo's rotation and crop at the requested
 * size, then applies its filter. Returns null when the photo file is missing.
 */
internal suspend fun readBitmap(
    manager: DraftManager,
    photo: DraftData.Photo,
    size: IntSize,
) = manager.getDraftPhoto(photo.draftPhotoId, photo.toTransformCondition(size))
    ?.bitmap
    ?.effect(photo.photoFilter)

/**
 * Keyed on the application context, so recompositions reuse the same manager.
 */
@Composable
internal fun rememberDraftManager() =
    LocalContext.current.applicationContext.let { context ->
        remember(context) {
            DraftManager(context)
        }
    }

/**
 * Top-level so that every DraftManager built with the public constructor locks the same mutex, and
 * separate instances cannot interleave their writes to drafts.json.
 */
@Suppress("ObjectPropertyName")
private val defaultMutex = Mutex()

class DraftManager private constructor(
    private val unlockedAccessor: FileAccessor,
    private val mutex: Mutex = defaultMutex,
) {

    // Performs no locking of its own; callers reach it through DraftManager.withAccessor.
    class FileAccessor(private val context: Context) {

        enum class ContentType(val extension: String) {
            Jpeg("jpeg"),
            Json("json"),
        }

        private fun getDir(): File {
            return context.getDir("PhotoDrafts", Context.MODE_PRIVATE)
        }

        private fun getFile(name: String, type: ContentType): File {
            return File(getDir(), "${name}.${type.extension}")
        }

        /**
         * A missing file is ignored, and the result of delete is not checked.
         */
        private suspend fun deleteFile(name: String, type: ContentType) = withContext(Dispatchers.IO) {
            val file = getFile(name, type)
            if (file.exists()) {
                file.delete()
            }
        }

        private suspend fun fileExists(name: String, type: ContentType): Boolean = withContext(Dispatchers.IO) {
            val file = getFile(name, type)
            file.exists()
        }

        private suspend fun readFile(name: String, type: ContentType): ByteArray = withContext(Dispatchers.IO) {
            val file = getFile(name, type)
            file.readBytes()
        }


        private suspend fun writeFile(name: String, type: ContentType, bytes: ByteArray) = withContext(Dispatchers.IO) {
            val file = getFile(name, type)
            file.writeBytes(bytes)
        }

        suspend fun addPhoto(
            id: DraftPhotoId,
            bitmap: ImageBitmap
        ) {
            writeFile(id.value, ContentType.Jpeg, bitmap.convertToJpeg())
        }

        suspend fun deletePhoto(id: DraftPhotoId) {
            deleteFile(id.value, ContentType.Jpeg)
        }

        /**
         * A missing list file reads as an empty list. Undecodable JSON is reported and also read
         * as empty, so the next write replaces that file.
         */
        suspend fun readDraftListData(): DraftListData {
            val name = "drafts"
            return if (!fileExists(name, ContentType.Json)) {
                DraftListData()
            } else {
                val bytes = readFile(name, ContentType.Json)
                try {
                    ApiService.jsonDecode(String(bytes, Charsets.UTF_8), DraftListData)
                } catch (e: Exception) {
                    ErrorReport.recordException(e)
                    DraftListData()
                }
            }
        }

        internal suspend fun readPhoto(
            draftPhotoId: DraftPhotoId,
            condition: TransformCondition
        ) = withContext(Dispatchers.IO) {
            // Returns null rather than throwing when the photo was never written or has already
            // been deleted.
            if (!fileExists(draftPhotoId.value, ContentType.Jpeg)) {
                return@withContext null
            }

            val file = getFile(draftPhotoId.value, ContentType.Jpeg)
            readTransformedBitmap(file, condition)
        }

        suspend fun writeDraftListData(data: DraftListData) {
            val name = "drafts"
            // toByteArray encodes as UTF-8, which matches the decoding in readDraftListData.
            writeFile(name, ContentType.Json, ApiService.jsonEncode(data).toByteArray())
        }

    }

    constructor(context: Context) : this(
        unlockedAccessor = FileAccessor(context)
    )

    // Runs the block on the file accessor while holding the mutex
    private suspend fun <T> withAccessor(block: suspend FileAccessor.() -> T): T {
        // Mutex is not reentrant, so a block must never call another DraftManager method that
        // takes the lock, or it will suspend forever.
        return mutex.withLock {
            unlockedAccessor.block()
        }
    }

    private fun newPhotoData(
        draftId: DraftId,
        bitmap: ImageBitmap
    ): DraftData.Photo {
        // The draft id prefix ties each photo file to its draft, and the random UUID keeps several
        // photos of one draft apart.
        val draftPhotoId = DraftPhotoId("${draftId.value}-${UUID.randomUUID()}")
        // The initial crop is the largest square centred on the image (crop centres count from
        // the image centre). For example, a 4000x3000 bitmap gets a 3000-pixel square at (0, 0).
        val minSize = min(bitmap.width, bitmap.height)
        return DraftData.Photo(
            draftPhotoId = draftPhotoId,
            crop = DraftData.Crop(0, 0, minSize),
            photoFilter = PhotoFilter.Normal,
            rotationDegrees = 0,
        )
    }

    suspend fun create(
        bitmaps: List<ImageBitmap>,
        tagIds: List<TagId>,
        monitorIds: List<MonitorId>,
        secondMonitorIds: List<MonitorId>,
        eventId: EventId?,
    ): DraftId {
        val draftId = DraftId(UUID.randomUUID().toString())

        val draftPhotoData = bitmaps.map { newPhotoData(draftId, it) }

        val newDraftData = DraftData(
            draftId = draftId,
            photos = draftPhotoData,
            tagIds = tagIds,
            monitorIds = monitorIds,
            appliedMonitorIds = secondMonitorIds,
            eventId = eventId,
        )

        // Photos are written before the list entry, so a listed draft's JPEG files already exist.
        // zip pairs each generated Photo with the bitmap it came from, in input order. Holding the
        // lock across the read and the write stops concurrent creates from dropping each other's
        // entry.
        withAccessor {
            draftPhotoData.zip(bitmaps).forEach {
                addPhoto(it.first.draftPhotoId, it.second)
            }

            val dataList = readDraftListData()
            val list = dataList.drafts.orEmpty() + newDraftData
            writeDraftListData(dataList.copy(drafts = list))
        }

        return draftId
    }

    private suspend fun getDraftOrNull(draftId: DraftId): DraftData? {
        return withAccessor {
            readDraftListData().drafts?.find { it.draftId == draftId }
        }
    }

    suspend fun delete(draftId: DraftId) {
        withAccessor {
            val draft = readDraftListData()
            val drafts = draft.drafts
            if (drafts == null) {
                return@withAccessor
            }
            // An unknown id gives an empty match list, so the list is rewritten unchanged and no
            // files are deleted.
            val (deleteDraft, newDrafts) = drafts.partition { it.draftId == draftId }
            // The list is rewritten first, so the entry is gone before its JPEG files are removed.
            writeDraftListData(draft.copy(drafts = newDrafts))
            deleteDraft.forEach { info ->
                info.photos.forEach { photo ->
                    deletePhoto(photo.draftPhotoId)
                }
            }
        }
    }

    suspend fun getDraft(id: DraftId): DraftData {
        // Throws IllegalArgumentException when no draft has this id.
        return requireNotNull(getDraftOrNull(id)) { "draft がありません: $id" }
    }

    internal suspend fun getDraftPhoto(draftPhotoId: DraftPhotoId, condition: TransformCondition): TransformedBitmap? {
        return withAccessor {
            readPhoto(draftPhotoId, condition = condition)
        }
    }

    // Returns the stored drafts field as is, which may be null.
    suspend fun listDrafts(): List<DraftData>? {
        return withAccessor {
            readDraftListData().drafts
        }
    }

    // Only drafts.json changes; JPEG files of photos left out of the new list stay on disk.
    suspend fun setDraftPhotos(id: DraftId, photos: List<DraftData.Photo>) {
        updateDraftInfo(id) {
            it.copy(photos = photos)
        }
    }

    // Drafts with other ids are kept as they are. The updater runs while the lock is held, so it
    // must not call back into this manager. If the list has no drafts field, it stays null.
    suspend fun updateDraftInfo(draftId: DraftId, updater: (DraftData) -> DraftData) {
        withAccessor {
            val dataList = readDraftListData()
            val newData = dataList.drafts?.map { data ->
                if (data.draftId != draftId) {
                    return@map data
                }
                updater(data)
            }

            writeDraftListData(dataList.copy(drafts = newData))
        }
    }
}
