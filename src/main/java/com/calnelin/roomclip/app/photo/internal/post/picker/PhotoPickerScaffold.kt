/*
 * Builds the photo picker screen: a top bar with a directory menu, a grid of the current
 * directory's images, a bar of picked photos, and a storage-permission prompt. All of it reads one
 * PhotoPickerScaffoldState from initialLoad. The top and bottom bars appear only once that value
 * is loaded, while LoadingBox handles the body. Taps on the grid or the picked bar go through
 * toggleSelected on that state. Camera and system-picker results leave through the two callbacks.
 * When an activity is given, the screen also asks for storage permission and reloads in the
 * background on every resume.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.post.CameraActivity
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.RcPermission
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.generated.tracking.PhotoPickerPageTracker

@Composable
internal fun PhotoPickerScaffold(
    initialLoad: InitialLoad<PhotoPickerScaffoldState>,
    tracker: PhotoPickerPageTracker,
    actions: @Composable RowScope.() -> Unit,
    activity: Activity?,
    onClose: () -> Unit,
    onTakePhotoFromCamera: (ImageBitmap) -> Unit,
    onOpenPhotoFromSAF: (Uri) -> Unit,
) {
    if (activity != null) {
        // With a null activity, neither the permission request nor the resume-driven reload
        // happens.
        InitLifecycleCallbacks(activity, initialLoad)
    }

    val openPhotoFromSaf = rememberSAFLauncher(onResult = onOpenPhotoFromSAF)
    // A null handle, a null takeBitmap or a null bitmap all drop the result without calling
    // onTakePhotoFromCamera.
    val openCamera = rememberLauncherForActivityResult(CameraActivity.Contract) { handle ->
        handle?.takeBitmap?.invoke()?.let(onTakePhotoFromCamera)
    }

    RcScaffold(
        topBar = {
            RcTopAppBar(
                title = {
                    initialLoad.valueOfInitialLoad?.apply {
                        val allPhotoMark = stringResource(R.string.PHOTO_PICKER_ALL_PHOTOS)
                        PhotoPickerMenu(
                            allDirectories = allImages.getAllDirectories(),
                            currentDirectory = currentDirectory,
                            onSelect = { selectionOption: String ->
                                if (allPhotoMark == selectionOption) {
                                    tracker.openDocumentsUiButton.sendLog(null)
                                    openPhotoFromSaf()
                                } else {
                                    tracker.selectDirectoryButton.sendLog(null)
                                    changeDirectory(selectionOption)
                                }
                            },
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
                actions = actions,
            )
        },
        bottomBar = {
            initialLoad.valueOfInitialLoad?.apply {
                // The index logged on delete is the photo's position in the picked bar, not in the
                // grid.
                PickedPhotoBar(
                    photos = selectedPhotos,
                    onClickDelete = { index, uri ->
                        tracker.selectedImageRemove.at(index).sectionItem.sendLog(null)
                        toggleSelected(uri)
                    },
                )
            }
        },
    ) { paddingValues ->
        LoadingBox(initialLoad) { state ->
            val list = state.toGridItemStates()
            PhotoPickerGrid(
                list = list,
                onOpenCamera = tracker.openCameraButton.click { openCamera.launch(Unit) },
                onSelectPhoto = { uri, index ->
                    tracker.photos.at(index).sectionItem.sendLog(null)
                    state.toggleSelected(uri)
                },
                modifier = Modifier,
                contentPadding = paddingValues,
            )

            val context = LocalContext.current
            // The grid is still composed when permission is missing. The prompt box is composed
            // after it inside the same content.
            if (!state.allImages.isPermissionGranted) {
                PhotoPickerPermissionRequestBox(
                    onRequestPermission = tracker.openAppSettingButton.click {
                        RcPermission.openAppSetting(context)
                    },
                )
            }
        }
    }
}

@Composable
private fun InitLifecycleCallbacks(
    activity: Activity,
    initialLoad: InitialLoad<PhotoPickerScaffoldState>,
) {
    LaunchedEffect(activity) {
        val permission = RcPermission.STORAGE
        if (!permission.isGranted(activity)) {
            // Request code 0 is not handled anywhere in this code. Only the storage permission is
            // requested, and only when it is not already granted.
            permission.request(activity, 0)
        }
    }

    val life = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on the lifecycle and initialLoad, so a new InitialLoad restarts the
    // loop. repeatOnLifecycle cancels the block when the screen drops below RESUMED and runs it
    // again on each resume.
    LaunchedEffect(life, initialLoad) {
        // Reload the photos in the background every time the screen is resumed
        life.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            initialLoad.backgroundReload()
        }
    }
}

@Composable
private fun rememberSAFLauncher(onResult: (Uri) -> Unit): () -> Unit {
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                onResult(uri)
            }
        }
    // Keyed on the launcher, so callers get the same lambda across recompositions.
    return remember(launcher) {
        {
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}

private fun PhotoPickerScaffoldState.toGridItemStates(): List<PhotoPickerGridItemState> {
    // The set is copied to a list so that indexOf gives each photo's position in pick order.
    val contentUriList = selectedPhotos.toList()
    return currentDirectoryImages.map {
        val selectIndex = contentUriList.indexOf(it.contentUri).takeIf { it != -1 }
        // For example, a uri third in selectedPhotos has indexOf 2 and shows as 3. An unselected
        // uri gets -1, which becomes null.
        val selectedOrder = selectIndex?.let { it + 1 }
        PhotoPickerGridItemState(
            image = it,
            selectionIndex = selectedOrder,
            enabled = canAddPhoto || selectedOrder != null,
        )
    }
}
