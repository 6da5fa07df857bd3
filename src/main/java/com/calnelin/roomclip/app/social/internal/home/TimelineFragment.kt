/*
 * Hosts a Compose screen for the home following timeline that shows either a photo feed or a user
 * suggestion pane, depending on what the view model's initial load produced. `create` stores the
 * page location in the arguments, and `onCreateView` reads it back to build the page tracker
 * before rendering through `LoadingBox`. The fragment is also its own timeline event handler and
 * top-scroll target, and it hands scroll requests to the view model's `scrollToTopState`.
 * `loadItemTimeline` separately pages a user's item-tagged photos, using the last photo id of each
 * page as the next anchor.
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
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineItemInfo
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelinePane
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineState
import com.calnelin.roomclip.app.social.internal.home.usersuggest.UserSuggestPane
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.api.ApiService
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.PageLocation
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.GetTimeline
import com.calnelin.roomclip.generated.api.GetTimelineScreen
import com.calnelin.roomclip.generated.api.TimelineScope
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.HomeFollowingPageTracker

internal class TimelineFragment : RcFragment(), TimelineEventHandlers, SmoothScrollUtils.TopScrollable {
    override fun activityIfAttached(): LandingActivity? = activity as? LandingActivity
    val vm: TimelineViewModel by rcViewModels()

    /**
     * This is null while loading and whenever the loaded value is `RecommendedUsers` rather than
     * `Feed`.
     */
    override val timelineState: TimelineState?
        get() = (vm.initialLoad.valueOfInitialLoad as? TimelineViewModel.Value.Feed)?.state

    /**
     * Returns early, skipping the super call, whenever the chain yields null: the value is not
     * `RecommendedUsers`, or its state or the removal result is null.
     */
    override fun onBlockUser(userId: UserId, blocked: Boolean) {
        (vm.initialLoad.valueOfInitialLoad as? TimelineViewModel.Value.RecommendedUsers)?.state?.removeBlockUser(userId, blocked)
            ?: return
        super.onBlockUser(userId, blocked)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireActivity()
        // The key must match the one written by `create`; `requireArguments` throws if the
        // fragment was built without arguments.
        val pageLocation = PageLocation(requireArguments().getString("page_location"))
        // The `!!` throws unless the host activity is a `LandingActivity`.
        val subPageType = activityIfAttached()!!.pageTypes.subPage(pageLocation)
        val tracker = HomeFollowingPageTracker(subPageType)
        TimelineEventHandlers.onCreateView(this)

        return ComposeView(context).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RcTheme {
                    // For `Feed`, `onLoadNext` requires each further page to be a `Feed` body, so
                    // any other body throws `IllegalArgumentException`. Null items become an empty
                    // list, paired with the body's `next` cursor.
                    LoadingBox(vm.initialLoad, Modifier, true) { value ->
                        when (value) {
                            is TimelineViewModel.Value.Feed -> TimelinePane(
                                state = value.state,
                                showFollowUserHeader = true,
                                activity = context,
                                handler = this@TimelineFragment,
                                scrollToTopState = vm.scrollToTopState,
                                photosSectionTracker = tracker.photos::at,
                                photoTracker = activityIfAttached()!!.timelineTracker.following,
                                elementType = value.next,
                                onLoadNext = { next ->
                                    val response = GetTimelineScreen(context.api).request(next)
                                    val body = response.body
                                    require(body is GetTimelineScreen.Body.Feed)
                                    (body.value.items?.map { TimelineItemInfo.of(it) } ?: listOf()) to body.value.next
                                },
                                addOnClickNewUser = { index, userId ->
                                    tracker.newUsers.at(index, userId).sectionItem.sendLog(null)
                                },
                                addOnClickReturningUser = { index, userId ->
                                    tracker.returningPhotoTakers.at(index, userId).sectionItem.sendLog(null)
                                },
                                addOnClickFindUserButton = { tracker.findUserButton.sendLog(null) },
                                addOnClickNewUsersSeeMoreButton = { tracker.moreNewUserButton.sendLog(null) },
                                addOnClickReturningUserSeeMoreButton = { tracker.moreReturningPhotoTakerButton.sendLog(null) },
                            )

                            is TimelineViewModel.Value.RecommendedUsers -> UserSuggestPane(
                                state = value.state,
                                pageTracker = tracker,
                                activity = context,
                                scrollToTopState = vm.scrollToTopState
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Puts the encoded location under the key that `onCreateView` reads back.
         */
        @JvmStatic
        fun create(pageLocation: PageLocation) = TimelineFragment().apply {
            arguments = Bundle().apply {
                putString("page_location", pageLocation.encoded)
            }
        }
    }

    /**
     * Only triggers the shared scroll state; the visible pane reacts to it.
     */
    override fun scrollToTop() {
        vm.scrollToTopState.start()
    }
}

/**
 * `s` is the page cursor: null requests the first page, and the returned string feeds the next
 * call.
 */
internal suspend fun loadItemTimeline(service: ApiService, id: UserId, s: String?): Pair<List<TimelineItemInfo>, String?> {
    val resp = GetTimeline.request(service) { b ->
        b.userId(id)
        b.scope(TimelineScope.itemTagged())
        // The cursor string is parsed back into an int and throws `NumberFormatException` if it is
        // not numeric. If the previous page's last photo id was 42, `next` was "42" and this
        // anchors at 42.
        b.pageAnchor(s?.toInt())
    }
    // Every body entry becomes a `Photo` item, so the result has one item per entry and keeps
    // their order.
    val v = resp.body.map { TimelineItemInfo.Photo(it, "6") }

    // The next page is anchored at the photo id of the last item on this page
    val next = if (resp.isLast) null else resp.body.lastOrNull()?.photoInfo?.photoId?.value?.toString()
    return Pair(v, next)
}
