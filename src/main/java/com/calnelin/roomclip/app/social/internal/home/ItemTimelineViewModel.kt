/*
 * Loads the stored user's item timeline once through InitialLoad and keeps a scroll-to-top state
 * next to it.
 */
package com.calnelin.roomclip.app.social.internal.home

import android.app.Application
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineState
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault

internal class ItemTimelineViewModel(app: Application) : RcViewModel(app) {

    val initialLoad = InitialLoad(
            scope,
            loader = {
                val userId = requireNotNull(UserDefault.getUserIdNum(getApplication())
                        ?.toInt()?.let(::UserId))
                loadItemTimeline(api, userId, null)
                        .let { (timeline, endOfDataForward) ->
                            TimelineState(timeline) to endOfDataForward
                        }
            },
    )

    val scrollToTopState = SmoothScrollUtils.ScrollToTopState()

}
