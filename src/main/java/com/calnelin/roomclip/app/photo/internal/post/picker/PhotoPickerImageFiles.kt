/*
 * Loads the device's images from MediaStore and serves them grouped by folder for the photo
 * picker. The companion query checks the storage permission first. It then queries the content
 * resolver on the IO dispatcher and reads rows through a MediaStoreImages variant picked by SDK
 * level. Finally it groups them by directory name. The instance adds a recent-photos entry holding
 * every image and sorts each list by descending id. It answers folder lists, per-folder images and
 * URI lookups from that precomputed state.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.misc.RcPermission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PhotoPickerImageFiles(
    images: Map<String, List<PhotoPickerImageFile>>, // directory name -> files
    val isPermissionGranted: Boolean,
    recentPhotosDirectory: String,
    allPhotosDirectory: String,
) {
    /**
     * Reads both default directory labels from string resources, so callers only pass a Context.
     */
    constructor(
        images: Map<String, List<PhotoPickerImageFile>>, // directory name -> files
        isPermissionGranted: Boolean,
        context: Context,
    ) : this(
        images = images,
        isPermissionGranted = isPermissionGranted,
        recentPhotosDirectory = recentPhotosDirectory(context),
        allPhotosDirectory = allPhotosDirectory(context),
    )

    /**
     * The added map wins on a key clash, so a folder named like the recent label is replaced by
     * the full list; e.g. Camera [3, 7] and Download [5] give recent [7, 5, 3] and Camera [7, 3].
     */
    private val allImagesMap: Map<String, List<PhotoPickerImageFile>> =
        (images + mapOf(recentPhotosDirectory to images.values.flatten()))
            .mapValues { (_, files) -> files.sortedByDescending { it.id } }

    private val defaultDirectories = listOf(
        recentPhotosDirectory,
        allPhotosDirectory,
    )

    fun contains(uri: Uri): Boolean {
        return allImageUris.contains(uri)
    }

    /**
     * Default labels come first, then folder names in map order; distinct drops the recent key
     * repeated from allImagesMap and any folder sharing a default label.
     */
    fun getAllDirectories(): List<String> {
        return (defaultDirectories + allImagesMap.keys).distinct()
    }

    /**
     * An unknown directory yields an empty list rather than null.
     */
    fun images(directory: String): List<PhotoPickerImageFile> {
        return allImagesMap[directory] ?: emptyList()
    }

    /**
     * Must stay below allImagesMap because property initializers run in declaration order; the
     * recent entry holds every image, so this set covers all loaded URIs.
     */
    private val allImageUris: Set<Uri> =
        allImagesMap[recentPhotosDirectory]?.map { it.contentUri }?.toSet() ?: emptySet()

    companion object {

        fun recentPhotosDirectory(context: Context): String {
            return context.getString(R.string.PHOTO_PICKER_RECENT_PHOTOS)
        }

        fun allPhotosDirectory(context: Context): String {
            return context.getString(R.string.PHOTO_PICKER_ALL_PHOTOS)
        }

        // Without storage permission it returns an empty instance flagged as not granted;
        // otherwise it returns the grouped query result flagged as granted.
        suspend fun query(
            application: Application,
        ): PhotoPickerImageFiles {

            var data: Map<String, List<PhotoPickerImageFile>> = emptyMap()

            if (!RcPermission.STORAGE.isGranted(application)) {
                return PhotoPickerImageFiles(
                    images = emptyMap(),
                    isPermissionGranted = false,
                    context = application,
                )
            }

            withContext(Dispatchers.IO) {
                // From Android 10 the bucket display name column gives the folder; older versions
                // derive it from the file path.
                val mediaStoreImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStoreImages.Images()
                } else {
                    MediaStoreImages.ImagesApi28OrLess()
                }
                // A null cursor leaves data empty while the result still reports permission
                // granted; use closes the cursor after conversion.
                application.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    mediaStoreImages.projection.toTypedArray(),
                    null,
                    null,
                    "${MediaStore.Images.Media._ID} DESC",
                )?.use { cursor ->
                    val imageList = mediaStoreImages.convertToImageList(cursor)
                    // groupBy keeps the cursor's descending-id order inside each folder.
                    data = imageList.groupBy { it.directoryName }
                }
            }

            return PhotoPickerImageFiles(
                images = data,
                isPermissionGranted = true,
                context = application,
            )
        }
    }

    /**
     * Each variant pairs the columns it requests with the code that reads them, so a projection
     * and its convertToImageList must change together.
     */
    private sealed class MediaStoreImages {
        abstract val projection: List<String>
        abstract fun convertToImageList(cursor: Cursor): List<PhotoPickerImageFile>

        class Images : MediaStoreImages() {

            override val projection = listOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            )

            override fun convertToImageList(cursor: Cursor): List<PhotoPickerImageFile> {
                val imageList = mutableListOf<PhotoPickerImageFile>()
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val bucketDisplayNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // Images without a bucket name are kept and grouped under an empty directory
                    // name.
                    val bucketDisplayName = cursor.getString(bucketDisplayNameColumn) ?: ""
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id,
                    )
                    imageList += PhotoPickerImageFile(
                        id = id,
                        contentUri = contentUri,
                        directoryName = bucketDisplayName,
                    )
                }
                return imageList
            }
        }

        class ImagesApi28OrLess : MediaStoreImages() {

            override val projection = listOf(
                MediaStore.Images.Media._ID,
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.DATA,
            )

            override fun convertToImageList(cursor: Cursor): List<PhotoPickerImageFile> {
                val imageList = mutableListOf<PhotoPickerImageFile>()
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dataColumn =
                    @Suppress("DEPRECATION")
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // Rows without a file path are skipped.
                    val data = cursor.getString(dataColumn) ?: continue
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id,
                    )
                    // The parent folder of the file path serves as the directory name
                    val dataFragments = data.split("/")
                    // For DCIM/Camera/a.jpg the second-to-last fragment is Camera; a path with no
                    // slash has one fragment, so the file name itself is used.
                    val directoryName = if (dataFragments.size >= 2) {
                        dataFragments[dataFragments.size - 2]
                    } else {
                        dataFragments.last()
                    }
                    imageList += PhotoPickerImageFile(
                        id = id,
                        contentUri = contentUri,
                        directoryName = directoryName,
                    )
                }
                return imageList
            }
        }
    }
}
