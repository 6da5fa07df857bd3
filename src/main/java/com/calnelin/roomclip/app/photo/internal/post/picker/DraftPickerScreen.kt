/*
 * Shows the user's saved drafts as an image grid, where a tap opens a draft, and offers an edit
 * mode for selecting drafts and deleting them after a confirmation dialog. The public composable
 * waits for the view model's initial load, builds a bitmap loader from its draft manager and
 * passes the loaded state to a private overload. Edit mode is on exactly while state.editState is
 * non-null, and that one value decides the top bar, the extra back handler, what a tile tap does
 * and whether check badges appear. Every way out of edit mode goes through onStopEditing, which
 * calls state.stopEditing and closes the screen when that returns true.
 */
package com.calnelin.roomclip.app.photo.internal.post.picker

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import com.calnelin.roomclip.generated.api.DraftId
import androidx.compose.ui.Alignment
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.MultipleBadge
import com.calnelin.roomclip.app.photo.internal.post.LazyLoadImageContainer
import com.calnelin.roomclip.app.photo.internal.post.readBitmap
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcAlertDialog
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcImageList
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.tracking.DraftsPageTracker

/**
 * Entry point: renders nothing of the grid until vm.initialLoad yields a DraftPickerState, then
 * delegates to the private overload with that state.
 */
@Composable
internal fun DraftPickerScreen(
    vm: DraftPickerViewModel,
    tracker: DraftsPageTracker,
    onOpenDraft: (DraftId) -> Unit,
    onClose: () -> Unit,
    onShowToast: (String) -> Unit,
) {
    LoadingBox(vm.initialLoad) {
        // Keyed on vm so the same lambda instance survives recomposition; the per-tile remember
        // calls below use it as a key and would otherwise rebuild their loaders on every pass.
        val onLoadBitmap: suspend (DraftData.Photo, IntSize) -> ImageBitmap? = remember(vm) {
            { photo, size -> readBitmap(vm.draftManager, photo, size) }
        }

        DraftPickerScreen(
            state = it,
            tracker = tracker,
            onLoadBitmap = onLoadBitmap,
            onOpenDraft = onOpenDraft,
            onClose = onClose,
            onShowToast = onShowToast
        )
    }
}

@Composable
private fun DraftPickerScreen(
    state: DraftPickerState,
    tracker: DraftsPageTracker,
    onLoadBitmap: suspend (DraftData.Photo, IntSize) -> ImageBitmap?,
    onOpenDraft: (DraftId) -> Unit,
    onClose: () -> Unit,
    onShowToast: (String) -> Unit
) {
    val items = state.items
    val editState = state.editState
    val messageDeleted = stringResource(R.string.DRAFT_MESSAGE_DELETED)

    // Outside edit mode, back simply closes the screen.
    BackHandler(onBack = onClose)

    if (editState != null) {
        // Composed after the first handler, so while editing it takes precedence and back leaves
        // edit mode instead of closing; false means nothing is deleted.
        BackHandler {
            onStopEditing(onShowToast, messageDeleted, state, onClose, false)
        }
    }

    RcScaffold(
        topBar = {
            if (editState != null) {
                editTopBar(editState, tracker, onShowToast, messageDeleted, state, onClose)
            } else {
                normalTopBar(tracker, state, onClose)
            }
        },
        content = { paddingValues ->
           RcImageListContent(items, editState, onLoadBitmap, tracker, onOpenDraft, messageDeleted, state, onClose, onShowToast, paddingValues)
        }
    )
}

/**
 * Its onOpenDraft parameter receives the caller's onShowToast and is only forwarded to
 * onStopEditing.
 */
@Composable
private fun editTopBar(
    editState: DraftPickerState.EditState,
    tracker: DraftsPageTracker,
    onOpenDraft: (String) -> Unit,
    messageDeleted: String,
    state: DraftPickerState,
    onClose: () -> Unit
) {
    RcTopAppBar(
        title = {
            RcTopAppBar.Title(stringResource(R.string.DRAFT_PICKER_EDIT))
        },
        navigationIcon = {
            RcTopAppBar.CloseButton(
                tracker.deleteModeCancelButton.click {
                    onStopEditing(onOpenDraft, messageDeleted, state, onClose, false)
                }
            )
        },
        actions = {
            RcTopAppBar.TextButton(
                stringResource(R.string.DONE),
                tracker.deleteButton.click {
                    // With an empty selection, Done just leaves edit mode; otherwise it raises the
                    // flag that shows the confirmation dialog in RcImageListContent.
                    if (editState.items.isNotEmpty()) {
                        editState.showConfirmationDialog = true
                    } else {
                        onStopEditing(onOpenDraft, messageDeleted, state, onClose, false)
                    }
                }
            )
        }
    )
}

@Composable
private fun normalTopBar(
    tracker: DraftsPageTracker,
    state: DraftPickerState,
    onClose: () -> Unit
) {
    RcTopAppBar(
        title = {
            RcTopAppBar.Title(stringResource(R.string.DRAFT_PICKER_TITLE))
        },
        navigationIcon = {
            RcTopAppBar.GoBackButton(onClose)
        },
        actions = {
            RcTopAppBar.TextButton(
                stringResource(R.string.DRAFT_PICKER_EDIT),
                tracker.deleteModeButton.click {
                    // Makes state.editState non-null, which switches the top bar, back handling
                    // and tile taps to edit behaviour on the next recomposition.
                    state.startEditing()
                }
            )
        }
    )
}

/**
 * Draws the draft grid plus, in edit mode, the delete confirmation dialog; padding from the
 * scaffold is both applied as list padding and consumed as insets.
 */
@Composable
private fun RcImageListContent(
    items: List<DraftPickerState.Item>?,
    editState: DraftPickerState.EditState?,
    onLoadBitmap: suspend (DraftData.Photo, IntSize) -> ImageBitmap?,
    tracker: DraftsPageTracker,
    onOpenDraft: (DraftId) -> Unit,
    messageDeleted: String,
    state: DraftPickerState,
    onClose: () -> Unit,
    onShowToast: (String) -> Unit,
    paddingValues: PaddingValues
) {
    val modifier = Modifier
        .fillMaxWidth()
        .background(RcColor.base00)
        .consumeWindowInsets(paddingValues)
    RcImageList(modifier, paddingValues) {
        // A null item list renders as an empty grid rather than failing.
        val draftItems = items.orEmpty()
        // Keying by draftId keeps each tile's remembered loader tied to its draft when items are
        // removed or reordered; inside this lambda, state is the grid Item and shadows the screen
        // state parameter.
        itemsIndexed(draftItems, key = { _, item -> item.draftId }) { index, state ->
            val draftPhoto = state.draftPhoto
            val hasMultiplePhotos = state.hasMultiplePhotos
            // Three-valued: null when not editing, otherwise whether this item is in the
            // selection.
            val checked = editState?.items?.contains(state)
            val onLoadDraftPhoto: suspend (IntSize) -> ImageBitmap? = remember(onLoadBitmap, state) {
                { adaptiveIconSize -> onLoadBitmap(state.draftPhoto, adaptiveIconSize) }
            }
            // Shadows the screen tracker with the one for this grid position, so the click below
            // is tracked per index.
            val tracker = tracker.drafts.at(index)
            DraftImage(
                photo = draftPhoto,
                hasMultiplePhotos = hasMultiplePhotos,
                isSelected = checked,
                onLoadBitmap = onLoadDraftPhoto,
                modifier = Modifier.clickable(
                    onClick = tracker.sectionItem.click {
                        if (checked != null) {
                            // The non-null assertion holds because checked is non-null only when
                            // editState is non-null; a tap toggles membership in the selection.
                            editState!!.setSelected(state, !checked)
                        } else {
                            onOpenDraft(state.draftId)
                        }
                    }
                )
            )
        }
    }

    // The first callback dismisses the dialog without deleting; the second clears the flag and
    // ends editing with deletion requested.
    if (editState?.showConfirmationDialog == true) {
        RcAlertDialog(
            stringResource(R.string.DRAFT_PICKER_CONFIRM_TO_DELETE),
            {
                editState.showConfirmationDialog = false
            },
            {
                editState.showConfirmationDialog = false
                // Passing true sends the deleted-drafts message to onShowToast before
                // state.stopEditing(true) runs.
                onStopEditing(onShowToast, messageDeleted, state, onClose, true)
            }
        )
    }
}

/**
 * One square tile; the image and both badges appear only once LazyLoadImageContainer supplies a
 * non-null bitmap.
 */
@Composable
private fun DraftImage(
    photo: Any,
    hasMultiplePhotos: Boolean,
    isSelected: Boolean?,
    onLoadBitmap: suspend (IntSize) -> ImageBitmap?,
    modifier: Modifier = Modifier
) {
    // Wraps the loader once per onLoadBitmap instance so the container sees a stable function
    // between recompositions.
    val loadBitmap: suspend (IntSize) -> ImageBitmap? = remember(onLoadBitmap) {
        { size -> onLoadBitmap(size) }
    }
    LazyLoadImageContainer(
        photo,
        loadBitmap,
        modifier
            .aspectRatio(1f)
            .background(RcColor.imageBackground)
    ) { imageHandle ->
        if (imageHandle != null) {
            val localModifier = Modifier
            Image(
                painter = BitmapPainter(imageHandle),
                contentDescription = null,
                modifier = localModifier.fillMaxWidth()
            )
            // A null isSelected means edit mode is off, so no check badge is drawn; true or false
            // picks the badge's state.
            if (isSelected != null) {
                PhotoCheckBadge(
                    isSelected,
                    localModifier
                        .wrapContentSize(Alignment.TopEnd)
                        .padding(4.dp)
                )
            }

            // Shows the multiple-photos badge at the bottom-right corner, independent of edit
            // mode.
            if (hasMultiplePhotos) {
                MultipleBadge(
                    localModifier
                        .wrapContentSize(Alignment.BottomEnd)
                        .padding(8.dp)
                )
            }
        }
    }
}

/**
 * Common exit from edit mode; when shouldSelectMessageDeletedDraft is true it first passes
 * messageDeleted to the first callback, which every caller fills with onShowToast.
 */
private fun onStopEditing(
    onOpenDraft: (String) -> Unit,
    messageDeleted: String,
    state: DraftPickerState,
    onClose: () -> Unit,
    shouldSelectMessageDeletedDraft: Boolean
) {
    if (shouldSelectMessageDeletedDraft) {
        onOpenDraft(messageDeleted)
    }

    // The state decides whether the screen should close after editing ends, and that decision
    // depends on the deletion flag it receives.
    val shouldClose = state.stopEditing(shouldSelectMessageDeletedDraft)
    if (shouldClose) {
        onClose()
    }
}
