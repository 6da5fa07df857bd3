/*
 * Loads the home screen once through an InitialLoad and turns the single GetTimelineScreen
 * response into one of two values: a timeline feed with its next string, or user suggestions whose
 * follow toggles call executeFollowAction with the Application. The scope is shared with
 * UserSuggestState.
 */
package com.calnelin.roomclip.app.social.internal.home

import android.app.Application
import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineItemInfo
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineState
import com.calnelin.roomclip.app.social.internal.home.usersuggest.UserSuggestState
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetTimelineScreen

internal class TimelineViewModel(app: Application) : RcViewModel(app) {
    /**
     * The screen shows exactly one of these two shapes per load.
     */
    sealed class Value {
        data class Feed(val state: TimelineState, val next: String?) : Value()
        data class RecommendedUsers(val state: UserSuggestState) : Value()
    }

    val initialLoad = InitialLoad<Value>(scope) {
        val result = GetTimelineScreen(api).request()

        // The when must cover every Body type; a null items list becomes an empty timeline, not an
        // error.
        when (val body = result.body) {
            is GetTimelineScreen.Body.Feed -> Value.Feed(
                    TimelineState(body.value.items?.map { TimelineItemInfo.of(it) } ?: emptyList()),
                    body.value.next
            )
            is GetTimelineScreen.Body.RecommendedUsers ->
                Value.RecommendedUsers(
                        UserSuggestState(body.value, this.scope) { userId, follow ->
                            executeFollowAction(userId.userId, userId.name, follow, app)
                        }
                )
        }
    }


    val scrollToTopState = SmoothScrollUtils.ScrollToTopState()
}
