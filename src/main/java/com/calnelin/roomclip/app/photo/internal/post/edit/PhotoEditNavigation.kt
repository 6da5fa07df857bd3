/*
 * Hosts the photo-editing flow for one draft as a single outer destination that holds its own
 * nested nav host with three screens: a top edit screen, a filter screen and a crop screen. The
 * graph entry builds a view model from the saved arguments and the draft manager, waits for its
 * initial load, then passes the completed state to an inner composable. That composable loads the
 * main photo through a lazy container and gives the bitmap to the top and filter screens. Every
 * photo read goes through the draft manager with a square transform condition, then the photo's
 * filter is applied. When the state's shouldCloseWithResult becomes non-null, an effect sends it
 * to onClosePhotoEdit; navigatePhotoEdit is the caller-side entry that supplies this destination's
 * arguments.
 */
package com.calnelin.roomclip.app.photo.internal.post.edit

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calnelin.roomclip.app.photo.internal.post.DraftManager
import com.calnelin.roomclip.app.photo.internal.post.LazyLoadImageContainer
import com.calnelin.roomclip.app.photo.internal.post.PostViewActivity
import com.calnelin.roomclip.app.photo.internal.post.TransformCondition
import com.calnelin.roomclip.app.photo.internal.post.TransformedBitmap
import com.calnelin.roomclip.app.photo.internal.post.toTransformCondition
import com.calnelin.roomclip.app.system.external.currentPage
import com.calnelin.roomclip.app.system.external.rcViewModel
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.navigation.RcNavHost
import com.calnelin.roomclip.common.navigation.ScreenTransitions
import com.calnelin.roomclip.common.navigation.rcComposable
import com.calnelin.roomclip.common.navigation.rcNavigate
import com.calnelin.roomclip.common.navigation.rememberRcNavController
import com.calnelin.roomclip.common.navigation.stringValueType
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.currentPage
import com.calnelin.roomclip.common.ui.LoadIfNotInitialized
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.generated.api.DraftData
import com.calnelin.roomclip.generated.api.DraftId
import com.calnelin.roomclip.generated.api.DraftPhotoId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.PhotoEditTopPageTracker
import com.calnelin.roomclip.generated.tracking.PhotoFilterPageTracker
import com.calnelin.roomclip.generated.tracking.PhotoTrimmingPageTracker

/**
 * The route string and both argument names must match the ones navigatePhotoEdit sets, and the
 * draftId argument is parsed into a DraftId through stringValueType.
 */
fun NavGraphBuilder.photoEditNavigation(
    draftManager: DraftManager,
    itemId: ItemId?,
    onClosePhotoEdit: (PhotoEditNavigationResult) -> Unit,
) = rcComposable(
    "photoEditNavigation",
    listOf(
        navArgument("draftId") { type = NavType.stringValueType(::DraftId) },
        navArgument("isNewDraft") { type = NavType.BoolType },
    ),
) {
    // This controller is separate from the caller's, so the filter and crop screens push and pop
    // only inside this flow.
    val navController = rememberRcNavController()
    // When the inner controller has a current page, it is published through CurrentPage; when it
    // is null, nothing is published.
    navController.currentPage()?.let { page -> CurrentPage { page } }
    // The factory gets the saved state handle, which carries the route arguments, and the shared
    // draftManager that the view model reads drafts through.
    val model: PhotoEditNavigationViewModel = rcViewModel { app, savedStateHandle ->
        PhotoEditNavigationViewModel(app, savedStateHandle, draftManager)
    }

    PhotoEditNavigation(
        navController = navController,
        model = model,
        draftManager = draftManager,
        itemId = itemId,
        onClosePhotoEdit = onClosePhotoEdit,
    )
}

@Composable
private fun PhotoEditNavigation(
    navController: NavHostController,
    model: PhotoEditNavigationViewModel,
    draftManager: DraftManager,
    itemId: ItemId?,
    onClosePhotoEdit: (PhotoEditNavigationResult) -> Unit,
) {
    LoadIfNotInitialized(model.initialLoad)
    // Until the initial load reaches Completed, state stays null and only an empty base-colored
    // box is drawn; the completed value is cast to PhotoEditNavigationState?.
    val state = (model.initialLoad.state as? InitialLoad.State.Completed)?.value as PhotoEditNavigationState?

    if (state == null)  Box(Modifier.fillMaxSize().background(RcColor.base00))
    else {
        val draftId = model.draftId

        val context = LocalContext.current
        // Remembering the function reference, keyed on draftManager, keeps it stable across
        // recompositions, so the remember keys further down do not reset.
        val onReadDraftPhoto: suspend (DraftPhotoId, TransformCondition) -> TransformedBitmap? =
            remember(draftManager) { draftManager::getDraftPhoto }

        val onOpenPost: () -> Unit = remember(draftId, itemId, context) {
            {
                // The context is cast to Activity, so this callback relies on LocalContext being
                // an Activity when it is called.
                PostViewActivity.open(draftId, itemId).execute(context as Activity)
            }
        }

        PhotoEditNavigation(navController, state, onReadDraftPhoto, onOpenPost,onClosePhotoEdit)
    }
}

@Composable
private fun PhotoEditNavigation(
    navController: NavHostController,
    state: PhotoEditNavigationState,
    onReadPhoto: suspend (DraftPhotoId, TransformCondition) -> TransformedBitmap?,
    onOpenPost: () -> Unit,
    onClosePhotoEdit: (PhotoEditNavigationResult) -> Unit,
) {
    // Because the effect is keyed only on the result value, the latest close callback must be read
    // through updated state; the effect then runs again only when shouldCloseWithResult changes.
    val currentOnClose by rememberUpdatedState(onClosePhotoEdit)
    LaunchedEffect(state.shouldCloseWithResult) {
        state.shouldCloseWithResult?.let { currentOnClose(it) }
    }

    // For a size of 1080, the photo is read with a 1080x1080 condition; if onReadPhoto returns
    // null, the result is null and no filter is applied.
    val onReadDraftPhoto: suspend (DraftData.Photo, Int) -> ImageBitmap? = remember(onReadPhoto) {
        { photo, size ->
            val condition = photo.toTransformCondition(IntSize(size, size))
            onReadPhoto(photo.draftPhotoId, condition)
                ?.bitmap
                ?.effect(photo.photoFilter)
        }
    }

    val mainState = state.mainState
    val mainPhoto = mainState.mainPhoto
    // The main photo is read as a square sized to the container's shorter side.
    val readMainPhoto: suspend (IntSize) -> ImageBitmap? = remember(onReadDraftPhoto, mainPhoto) {
        { containerSize ->
            onReadDraftPhoto(
                mainPhoto,
                minOf(containerSize.width, containerSize.height)
            )
        }
    }

    // The top and filter screens both use the one bitmap loaded here instead of reading the main
    // photo again.
    LazyLoadImageContainer(
        model = mainPhoto,
        loadBitmap = readMainPhoto,
        modifier = Modifier
            .fillMaxSize()
            .background(RcColor.base00),
    ) { bitmap ->
        RcNavHost(
            navController = navController,
            startDestination = PhotoEditTopPageTracker.pageName,
            transitions = ScreenTransitions.CrossFade,
        ) {
            rcComposable(PhotoEditTopPageTracker.pageName) {
                val pageTracker = currentPage { PhotoEditTopPageTracker(it) }
                // System back leads into the same closing path as the screen's close action.
                BackHandler { state.startClosing() }
                // Confirming closes with the user's save choice and true, while cancelling only
                // hides the dialog.
                if (state.shouldOpenDraftSaveDialog) {
                    DraftSaveDialog(
                        onConfirm = { saveAsDraft -> state.finishClosing(PhotoEditNavigationResult(saveAsDraft, true)) },
                        onCancel = { state.shouldOpenDraftSaveDialog = false },
                    )
                }
                PhotoEditMainScreen(
                    state = mainState,
                    selectedImage = bitmap,
                    tracker = pageTracker,
                    onReadPhoto = onReadDraftPhoto,
                    onOpenFilter = { navController.rcNavigate(PhotoFilterPageTracker.pageName, pageTracker) },
                    onOpenCrop = { navController.rcNavigate(PhotoTrimmingPageTracker.pageName, pageTracker) },
                    onOpenNext = onOpenPost,
                    onClose = { state.startClosing() },
                )
            }
            rcComposable(PhotoFilterPageTracker.pageName) {
                val tracker = currentPage { PhotoFilterPageTracker(it) }
                // A null filter from the screen leaves the state unchanged, but the flow still
                // pops back to the top screen.
                PhotoFilterScreen(
                    mainPhoto = mainPhoto,
                    image = bitmap,
                    tracker = tracker,
                    onReadDraftPhoto = onReadDraftPhoto,
                    onClose = { filter ->
                        filter?.let { state.updateFilter(it) }
                        navController.popBackStack()
                    },
                )
            }
            rcComposable(PhotoTrimmingPageTracker.pageName) {
                val tracker = currentPage { PhotoTrimmingPageTracker(it) }
                // The crop screen gets the raw reader taking a DraftPhotoId and
                // TransformCondition, not the filtered square reader, so it picks its own
                // transform condition.
                PhotoCropScreen(
                    mainPhoto = mainPhoto,
                    tracker = tracker,
                    onReadPhoto = onReadPhoto,
                    onClose = { result: PhotoCropScreenResult? ->
                        result?.let { state.updateCrop(it) }
                        navController.popBackStack()
                    }
                )
            }
        }
    }
}

fun NavController.navigatePhotoEdit(
    draftId: DraftId,
    isNewDraft: Boolean,
    parent : AbstractActionTracker
) {
    // These keys must match the argument names declared by photoEditNavigation, or the destination
    // cannot read them.
    rcNavigate("photoEditNavigation", parent){
        param.set("draftId", draftId)
        param.set("isNewDraft", isNewDraft)
    }
}
