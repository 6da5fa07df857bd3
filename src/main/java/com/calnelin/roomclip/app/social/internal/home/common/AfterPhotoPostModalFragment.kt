/*
 * Shows a modal built from a PostPhotoForm.AfterPhotoPostModal. open() packs the modal's fields
 * into a bundle, and AfterPhotoPostModalViewModel reads them back from its SavedStateHandle by the
 * same keys into an AfterPhotoPostModalState. The fragment renders that state with HomeModalScreen
 * inside a ComposeView. The detail button logs an event, follows the link and then pops the
 * fragment. The close button logs an event and pops the fragment.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.PostPhotoForm
import com.calnelin.roomclip.generated.tracking.AfterPhotoPostModalPageTracker
import java.net.URI

class AfterPhotoPostModalFragment() : RcFragment() {
    companion object {
        /**
         * These keys must match the ones AfterPhotoPostModalViewModel reads with !!, so a key
         * renamed on only one side, or a null field, makes that read throw.
         */
        fun open(data: PostPhotoForm.AfterPhotoPostModal) : FragmentOpenAction {
            return FragmentOpenAction(
                AfterPhotoPostModalFragment::class.java,
                null,
                bundleOf(
                    "tracking_code" to data.trackingCode,
                    "image" to data.thumbnailImage,
                    "title" to data.title,
                    "body" to data.body,
                    "link_text" to data.linkText,
                    "link_url" to data.linkUrl)
            )
        }
    }

    private val vm by rcViewModels<AfterPhotoPostModalViewModel>()

    private fun close() {
        parentFragmentManager.popBackStack()
    }

    /**
     * If URI.create rejects the link, a toast is shown, the exception is recorded and nothing is
     * opened. Otherwise the link switches the home tab only when the host is LandingActivity and
     * HomeTabSelectAction matches the URI. Every other case goes to URIHandler's open action.
     */
    private fun executeNextAction(link: String) {
        val activity = requireActivity()
        val uri = try {
            URI.create(link)
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.ERROR_MESSAGE_OPEN_LINK, Toast.LENGTH_LONG).show()
            ErrorReport.recordException(e)
            return
        }

        val selectedTabAction = HomeTabSelectAction.select(uri)
        if (activity is LandingActivity && selectedTabAction != null) {
            selectedTabAction.execute(activity)
        } else {
            URIHandler.handle(uri).openAction().execute(activity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mainPage = mainPage
        // A new tracker is built on each view creation, and it carries the tracking code held in
        // the view model state.
        val tracker = AfterPhotoPostModalPageTracker(vm.state.trackingCode, mainPage)

        // key is Compose state, so each write recomposes HomeModalScreen with the new value.
        // onResume overwrites it after the view is created.
        vm.state.key = "onCreateView"
        return ComposeView(requireContext()).apply {
            // The composition is disposed only when the view tree's lifecycle is destroyed, not
            // whenever the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RcTheme {
                    HomeModalScreen(vm.state.key, vm.state.data, {
                        tracker.detailButton.sendLog(null)
                        // close() runs even when the link fails to parse and only a toast appears,
                        // so the modal is dismissed in both cases.
                        executeNextAction(it)
                        close()
                    }, {
                        tracker.closeButton.sendLog(null)
                        close()
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        vm.state.key = "onResume"
    }
}

/**
 * The state is built once from the saved arguments and lives as long as the view model, so it
 * outlasts view recreation.
 */
class AfterPhotoPostModalViewModel(app: Application, savedStateHandle: SavedStateHandle) : RcViewModel(app) {
    val state = AfterPhotoPostModalState(
        trackingCode = savedStateHandle["tracking_code"]!!,
        data = HomeModalData(
            savedStateHandle["image"]!!,
            savedStateHandle["title"]!!,
            savedStateHandle["body"]!!,
            savedStateHandle["link_text"]!!,
            savedStateHandle["link_url"]!!
        )
    )
}
