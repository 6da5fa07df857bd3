/*
 * Holds the photo picker's state: the image set, the directory being browsed and up to four
 * selected photo URIs. selectedPhotos and currentDirectory are Compose state, so toggleSelected,
 * clearSelectedPhotos and changeDirectory trigger recomposition. The companion's InitialLoad
 * queries the images and the recent-photos directory. It then builds a fresh state, or merges the
 * previous one so the selection carries over.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.app.Application
import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calnelin.roomclip.common.lifecycle.InitialLoad

import kotlinx.coroutines.CoroutineScope

internal class PhotoPickerScaffoldState(
    val allImages: PhotoPickerImageFiles,
    private val defaultDirectory: String,
    selectedPhotos: Set<Uri>,
    currentDirectory: String,
) {
    var selectedPhotos: Set<Uri> by mutableStateOf(selectedPhotos)
        private set
    var currentDirectory: String by mutableStateOf(currentDirectory)
        private set
    /**
     * Recomputed from allImages on every read, with no caching.
     */
    private val directoryList: List<String> get() = allImages.getAllDirectories()
    /**
     * A null directory falls back to the defaultDirectory given at construction.
     */
    fun changeDirectory(directory: String?) {
        this.currentDirectory = directory ?: defaultDirectory
    }

    fun clearSelectedPhotos() {
        selectedPhotos = setOf()
    }

    /**
     * Caps the selection at four: sizes 0 to 3 allow adding, 4 does not.
     */
    val canAddPhoto get() = selectedPhotos.size < 4
    val currentDirectoryImages: List<PhotoPickerImageFile> get() = allImages.images(currentDirectory)

    fun merge(imageList: PhotoPickerImageFiles, defaultDirectory: String): PhotoPickerScaffoldState {
        // Keeps the current directory if it is one of the known directories
        val newCurrentDirectory = directoryList.firstOrNull { it == currentDirectory } ?: defaultDirectory
        // Drops selected URIs that the new image list does not contain, so the selection never
        // points outside allImages.
        val filteredSelectedPhotos = selectedPhotos.filter { imageList.contains(it) }.toSet()

        return PhotoPickerScaffoldState(
            allImages = imageList,
            defaultDirectory = defaultDirectory,
            selectedPhotos = filteredSelectedPhotos,
            currentDirectory = newCurrentDirectory,
        )
    }

    fun toggleSelected(uri: Uri) {
        selectedPhotos = if (selectedPhotos.contains(uri)) {
            selectedPhotos - uri
        } else {
            // At the cap, adding is refused silently: with four selected, toggling a fifth URI
            // leaves the set unchanged, while toggling a selected one still removes it.
            if (canAddPhoto) {
                selectedPhotos + uri
            } else {
                selectedPhotos
            }
        }
    }

    companion object {
        fun initialLoad(
            app: Application,
            scope: CoroutineScope,
        ): InitialLoad<PhotoPickerScaffoldState> = InitialLoad(scope = scope) {
            val images = PhotoPickerImageFiles.query(app)
            val defaultDirectory = PhotoPickerImageFiles.recentPhotosDirectory(app)
            valueOfInitialLoad?.merge(
                imageList = images,
                defaultDirectory = defaultDirectory,
            ) ?: PhotoPickerScaffoldState(
                allImages = images,
                defaultDirectory = defaultDirectory,
                selectedPhotos = setOf(),
                currentDirectory = defaultDirectory,
            )
        }
    }
}
