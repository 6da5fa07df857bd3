/*
 * Shows a Compose timeline of item-tagged photos inside a fragment hosted by a landing activity.
 * create stores the page location as an encoded string argument, and onCreateView decodes it to
 * build the page tracker. The view model's initial load supplies the timeline state and cursor
 * that the pane renders. The fragment acts as the pane's event handler and exposes the loaded
 * state and a scroll-to-top trigger.
 */
package com.calnelin.roomclip.app.social.internal.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineEventHandlers
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelinePane
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineState
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.HomeItemTaggedPageTracker
import com.calnelin.roomclip.utils.UserDefault

internal class ItemsTimelineFragment : RcFragment(), TimelineEventHandlers, SmoothScrollUtils.TopScrollable {

    /**
     * Shared state: initialLoad feeds both the rendered content and timelineState, and
     * scrollToTopState is the same object the pane receives and scrollToTop starts.
     */
    private val vm by rcViewModels<ItemTimelineViewModel>()

    companion object {
        @JvmStatic
        fun create(pageLocation: PageLocation): ItemsTimelineFragment {
            return ItemsTimelineFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreateView.
                    putString("page_location", pageLocation.encoded)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        // The view cannot be built without a stored user id; its absence throws here. The id is
        // captured once and reused by every later page load.
        val userId = UserDefault.getUserIdNum(context)?.let { UserId(it.toInt()) }
            ?: throw IllegalArgumentException("Required value was null.")
        val pageLocation = PageLocation(requireArguments().getString("page_location"))
        // The host must be a LandingActivity, otherwise the non-null assertion throws.
        val tracker = HomeItemTaggedPageTracker(activityIfAttached()!!.pageTypes.subPage(pageLocation))
        TimelineEventHandlers.onCreateView(this)
        return ComposeView(activity).apply {
            // The composition is disposed with the fragment's view tree rather than the fragment,
            // so it is rebuilt each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RcTheme {
                    // The loaded value is destructured into timeline state and cursor. The
                    // trailing lambdas passed to the pane do nothing.
                    LoadingBox(
                        vm.initialLoad,
                        Modifier,
                        true,
                    ) { (timelineState, cursor) ->
                        TimelinePane(
                            state = timelineState,
                            showFollowUserHeader = false,
                            activity = activity,
                            handler = this@ItemsTimelineFragment,
                            scrollToTopState = vm.scrollToTopState,
                            photosSectionTracker = tracker.photos::at,
                            photoTracker = activityIfAttached()!!.timelineTracker.itemTagged,
                            elementType = cursor,
                            onLoadNext = { loadItemTimeline(requireActivity().api, userId, it) },
                            { _, _ -> },
                            { _, _ -> },
                            {},
                            {},
                            {},
                        )
                    }
                }
            }
        }
    }

    override fun scrollToTop() {
        // The pane holding the same scrollToTopState carries out the scroll.
        vm.scrollToTopState.start()
    }

    /**
     * Null until the initial load has produced a value.
     */
    override val timelineState: TimelineState?
        get() = vm.initialLoad.valueOfInitialLoad?.first

    /**
     * Null when detached or when hosted by any other activity type.
     */
    override fun activityIfAttached(): LandingActivity? = activity as? LandingActivity
}
