/*
 * Loads the device's images from the media store, groups them by directory name, and exposes them
 * to a photo picker filtered by the selected directory. The initialLoad runs queryImages and
 * publishes the directory list as the two default entries followed by every directory found,
 * resetting the selection if it disappeared. The images mediator recomputes whenever the load
 * result or the selected directory changes. The first default entry merges every directory, while
 * any other name shows just that bucket, newest id first. The query and the way directory names
 * are derived both depend on the OS version.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Application
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns._ID
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.provider.MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.DATA
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.views.loading.RefreshLoad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoPickerViewModel(app: Application) : RcViewModel(app) {
    /**
     * Acts as the sentinel for "all images": the images mediator and changeDirectory compare
     * against this exact string.
     */
    private val defaultDirectory = app.getString(R.string.PHOTO_PICKER_RECENT_PHOTOS)
    private val defaultDirectoryList = listOf(
        defaultDirectory,
        app.getString(R.string.PHOTO_PICKER_ALL_PHOTOS)
    )
    private val _selectedDirectory = MutableLiveData(defaultDirectory)
    private val _directoryList = MutableLiveData(defaultDirectoryList)

    /**
     * The block's result, the directory map, becomes the load's value, which the images mediator
     * and valueOfInitialLoad read.
     */
    val initialLoad = InitialLoad(scope) {
        queryImages().also { map ->
            _directoryList.value = defaultDirectoryList + map.keys
            // Fall back to the default directory when the selected one no longer exists
            if (_directoryList.value?.contains(_selectedDirectory.value) != true) {
                _selectedDirectory.value = defaultDirectory
            }
        }
    }
    val refreshLoad = RefreshLoad(initialLoad)
    val images = MediatorLiveData<List<Image>?>().apply {
        addSource(initialLoad) {
            if (_selectedDirectory.value == defaultDirectory) {
                // Flattens every bucket and re-sorts globally, so {A: [3, 1], B: [2]} yields [3,
                // 2, 1].
                value = it.entries.fold(mutableListOf<Image>()) { acc, value ->
                    acc.addAll(value.value)
                    acc
                }.sortedByDescending { it.id }
            } else {
                // A directory missing from the new result yields null here.
                value = it[_selectedDirectory.value]?.sortedByDescending { it.id }
            }
        }
        addSource(_selectedDirectory) {
            if (it == defaultDirectory) {
                // Before the first load completes, valueOfInitialLoad is null, so the picker gets
                // an empty list rather than null.
                value = initialLoad.valueOfInitialLoad?.values?.flatten()?.sortedByDescending { it.id }
                    ?: listOf()
            } else {
                value = initialLoad.valueOfInitialLoad?.get(it)?.sortedByDescending { it.id } ?: listOf()
            }
        }
    }

    /**
     * Returns an empty map when storage permission is missing or the resolver returns no cursor,
     * so the UI shows only the default directories.
     */
    private suspend fun queryImages(): Map<String, List<Image>> {
        if (!RcPermission.STORAGE.isGranted(getApplication())) {
            return mapOf()
        }

        return withContext(Dispatchers.IO) {
            val mediaStoreImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStoreImages.Images()
            } else {
                MediaStoreImages.ImagesApi28OrLess()
            }

            getApplication<Application>().contentResolver.query(
                EXTERNAL_CONTENT_URI,
                mediaStoreImages.getProjection().toTypedArray(),
                null,
                null,
                "$_ID DESC"
            )?.use {
                // A linkedMapOf keeps directories in first-appearance order. Because the cursor is
                // sorted by id descending, directories come out ordered by their newest image, and
                // each bucket stays id-descending.
                mediaStoreImages.convertToImageList(it).fold(linkedMapOf<String, MutableList<Image>>()) { acc, image ->
                    acc.getOrPut(image.directoryName) { mutableListOf() }.add(image)
                    acc
                }
            } ?: mapOf()
        }
    }

    /**
     * Passing null selects the default directory. The name is not checked against directoryList,
     * so an unknown name simply produces an empty image list.
     */
    fun changeDirectory(newDirectory: String?) {
        requireNotNull(_selectedDirectory.value)
        _selectedDirectory.value = newDirectory ?: defaultDirectory
    }

    /**
     * Non-null snapshot of the selection for callers that don't observe LiveData.
     */
    val selectedDirectory: String get() = _selectedDirectory.value ?: defaultDirectory

    val directoryList: LiveData<List<String>> get() = _directoryList

    data class Image(
        val id: Long,
        val contentUri: Uri,
        val directoryName: String
    )

    /**
     * Each subclass pairs a projection with a cursor reader, and the reader must only be given a
     * cursor produced with its own projection.
     */
    private sealed class MediaStoreImages {
        abstract fun getProjection(): List<String>
        abstract fun convertToImageList(cursor: Cursor): List<Image>

        class Images : MediaStoreImages() {
            override fun getProjection() = listOf(_ID, BUCKET_DISPLAY_NAME)

            override fun convertToImageList(cursor: Cursor): List<Image> {
                val imageList = mutableListOf<Image>()
                val indexId = cursor.getColumnIndexOrThrow(_ID)
                val indexDirectoryName = cursor.getColumnIndexOrThrow(BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(indexId)
                    // Rows without a bucket name are grouped together under a single blank name
                    // rather than dropped.
                    val directoryName = cursor.getString(indexDirectoryName) ?: ""
                    val contentUri = ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, id)
                    imageList.add(Image(id, contentUri, directoryName))
                }
                return imageList
            }
        }

        class ImagesApi28OrLess : MediaStoreImages() {
            override fun getProjection() = listOf(_ID, DATA)

            override fun convertToImageList(cursor: Cursor): List<Image> {
                val imageList = mutableListOf<Image>()
                val indexId = cursor.getColumnIndexOrThrow(_ID)
                val indexPath = cursor.getColumnIndexOrThrow(DATA)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(indexId)
                    // Rows with no file path are skipped entirely.
                    val path = cursor.getString(indexPath) ?: continue
                    val contentUri = ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, id)
                    // The parent folder of the file is used as the directory name
                    val splitPath = path.split("/")
                    // "/storage/emulated/0/DCIM/Camera/a.jpg" yields "Camera". A path with no
                    // slash has one segment, so the file name itself becomes the directory.
                    val directoryName = if (splitPath.size >= 2) {
                        splitPath[splitPath.size - 2]
                    } else {
                        splitPath.last()
                    }
                    imageList.add(Image(id, contentUri, directoryName))
                }
                return imageList
            }
        }
    }
}
