/*
 * Shows a startup modal as a Compose screen and carries out its link. open packs the modal's
 * fields into fragment arguments, and StartupModalViewModel rebuilds them into a StartupModalState
 * whose key and data feed HomeModalScreen. Each resume asks that state to report the modal as
 * viewed. The detail callback logs, follows the link and pops the fragment; the close callback
 * logs and pops.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.failsafe.ErrorReport
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.GetStartupModal
import com.calnelin.roomclip.generated.tracking.StartupModalPageTracker
import java.net.URI

class StartupModalFragment : RcFragment() {

    /**
     * Held by the ViewModel, so the state and its viewed flag outlive view recreation.
     */
    private val vm by rcViewModels<StartupModalViewModel>()

    companion object {
        // Fetches the modal content through the activity's ApiService and suspends until the
        // request returns.
        suspend fun getData(activity: LandingActivity) =
            GetStartupModal(activity.api).request()

        // The thumbnail URL is wrapped as a one-location Image, which the ViewModel reads back as
        // ImageLoadInfo under the image key.
        fun open(data: GetStartupModal.Body): FragmentOpenAction {
            // Keys are read back by StartupModalViewModel from its SavedStateHandle
            val b = bundleOf(
                "startup_modal_id" to data.startupModalId,
                "image" to Image(
                    listOf(Image.Location(data.thumbnailUrl.value))
                ),
                "title" to data.title,
                "body" to data.body,
                "link_text" to data.linkText,
                "link_url" to data.linkUrl,
            )
            return FragmentOpenAction(
                StartupModalFragment::class.java,
                null,
                b,
            )
        }
    }

    private fun close() {
        // popBackStack is asynchronous, so the fragment is removed when the manager next runs its
        // pending operations.
        parentFragmentManager.popBackStack()
    }

    private fun executeNextAction(url: String) {
        val activity = requireActivity()
        // A string URI.create rejects shows a toast, is reported and returns with no navigation.
        val uri = try {
            URI.create(url)
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.ERROR_MESSAGE_OPEN_LINK, Toast.LENGTH_LONG).show()
            ErrorReport.recordException(e)
            return
        }

        // Home-tab links switch tabs in place only when the host is LandingActivity; any other
        // link or host goes through URIHandler's generic open action.
        val homeTabAction = HomeTabSelectAction.select(uri)
        if (activity is LandingActivity && homeTabAction != null) {
            homeTabAction.execute(activity)
            return
        }
        URIHandler.handle(uri).openAction().execute(activity)
    }

    override fun onResume() {
        super.onResume()
        // key is Compose state, so writing it recomposes HomeModalScreen with the new value.
        vm.state.key = "onResume"
        // Called on every resume; the state skips the request once one has completed.
        vm.state.callViewedApi(requireActivity().api)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val pageTracker = StartupModalPageTracker(
            vm.state.startupModalId,
            mainPage
        )

        vm.state.key = "onCreateView"
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RcTheme {
                    HomeModalScreen(
                        vm.state.key,
                        vm.state.data,
                        { url ->
                            pageTracker.detailButton.sendLog(null)
                            // The link is acted on first, and close still runs afterwards even
                            // when the URI was malformed.
                            executeNextAction(url)
                            close()
                        },
                        {
                            pageTracker.closeButton.sendLog(null)
                            close()
                        }
                    )
                }
            }
        }
    }
}
