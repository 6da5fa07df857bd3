/*
 * Runs the photo-post flow as a nested navigation graph: it starts on the photo picker, offers a
 * drafts list, and hands off to photo editing. Both view models are created outside the graph, so
 * every destination shares the same instances. The draft list is loaded once up front and reloaded
 * after a saved edit. A pending new-draft request in the passed-in state is consumed on the picker
 * destination. Closing the editor pops back to the drafts page or to the picker, depending on
 * whether the edit was saved.
 */
package com.calnelin.roomclip.app.photo.internal.post

import com.calnelin.roomclip.generated.api.DraftId
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.calnelin.roomclip.app.photo.internal.post.edit.navigatePhotoEdit
import com.calnelin.roomclip.app.photo.internal.post.edit.photoEditNavigation
import com.calnelin.roomclip.app.photo.internal.post.picker.DraftPickerScreen
import com.calnelin.roomclip.app.photo.internal.post.picker.DraftPickerViewModel
import com.calnelin.roomclip.app.photo.internal.post.picker.PhotoPostPickerScreen
import com.calnelin.roomclip.app.photo.internal.post.picker.PhotoPostPickerViewModel
import com.calnelin.roomclip.app.system.external.currentPage
import com.calnelin.roomclip.app.system.external.rcViewModel
import com.calnelin.roomclip.app.user.external.rememberIsProvisionalUser
import com.calnelin.roomclip.common.navigation.RcNavHost
import com.calnelin.roomclip.common.navigation.rcComposable
import com.calnelin.roomclip.common.navigation.rcNavigate
import com.calnelin.roomclip.common.navigation.rememberRcNavController
import com.calnelin.roomclip.common.ui.LoadIfNotInitialized
import com.calnelin.roomclip.common.ui.RcToastHost
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.DraftsPageTracker
import com.calnelin.roomclip.generated.tracking.PhotoPickerPageTracker

@Composable
internal fun PhotoPostPickerNavigation(
    state: PhotoPostPickerNavigationState,
    activity: Activity,
    id: ItemId?,
    manager: DraftManager,
) {
    RcToastHost(state.toastState)

    val model = rcViewModel(::PhotoPostPickerViewModel)
    // Remembering the factory keyed on manager keeps the same lambda across recompositions until a
    // different manager is passed.
    val draftPickerModel = rcViewModel(remember(manager) {
        { app: RcApplication -> DraftPickerViewModel(app, manager) }
    })

    LoadIfNotInitialized(draftPickerModel.initialLoad)

    val navController = rememberRcNavController()
    RcNavHost(
        navController = navController,
        startDestination = PhotoPickerPageTracker.pageName,
    ) {

        rcComposable(PhotoPickerPageTracker.pageName) {

            val tracker = currentPage(::PhotoPickerPageTracker)
            // The drafts page is pushed before the editor so it sits below it on the back stack,
            // and leaving a freshly created draft lands on the drafts list instead of the picker.
            state.executeOpenNewDraftIfRequired { draftId ->
                navController.rcNavigate(DraftsPageTracker.pageName, tracker)
                navController.navigatePhotoEdit(draftId, true, tracker)
            }

            // Provisional users get a null activity passed to the picker screen.
            val propagatableActivity = activity.takeUnless { rememberIsProvisionalUser() }

            PhotoPostPickerScreen(
                vm = model,
                tracker = tracker,
                activity = propagatableActivity,
                isLoading = state.draftCreationState != null,
                draftCount = draftPickerModel.initialLoad.valueOfInitialLoad?.items?.size ?: 0,
                onCreateNewDraft = { state.createNewDraft(it) },
                onCreateNewDraftFromCamera = { state.createNewDraft(it) },
                onOpenDrafts = run {
                    // This stays null until the draft list has loaded; once items exist, even an
                    // empty list, it becomes a callback that opens the drafts page.
                    draftPickerModel.initialLoad.valueOfInitialLoad?.items?.let {
                        { navController.rcNavigate(DraftsPageTracker.pageName, tracker) }
                    }
                },
                onClose = { activity.finish() },
            )
        }

        rcComposable(DraftsPageTracker.pageName) {
            val tracker = currentPage(::DraftsPageTracker)
            DraftPickerScreen(
                vm = draftPickerModel,
                tracker = tracker,
                onOpenDraft = { navController.navigatePhotoEdit(it, false, tracker) },
                onClose = { navController.popBackStack(DraftsPageTracker.pageName, inclusive = true) },
                onShowToast = { state.showToast(it) },
            )
        }

        photoEditNavigation(
            draftManager = manager,
            itemId = id,
            onClosePhotoEdit = { result ->
                if (result.saved) {
                    // A saved edit returns to the drafts list so the updated draft can be seen
                    // there.
                    navController.popBackToDrafts(draftPickerModel)
                } else {
                    // An unsaved close returns to the picker and keeps it on the stack.
                    navController.popBackStack(PhotoPickerPageTracker.pageName, inclusive = false)
                }
                state.onPhotoEditScreenClosed(result)

                if (result.explicitly) {
                    // Only an explicit close clears the selection, and nothing is cleared if the
                    // picker model has not finished loading.
                    model.initialLoad.valueOfInitialLoad?.clearSelectedPhotos()
                }
            }
        )
    }
}

/**
 * Pops down to the drafts page but keeps it, then reloads the draft list so it reflects what the
 * editor saved.
 */
private fun NavController.popBackToDrafts(draftPickerModel: DraftPickerViewModel) {
    popBackStack(DraftsPageTracker.pageName, inclusive = false)
    draftPickerModel.reload()
}
