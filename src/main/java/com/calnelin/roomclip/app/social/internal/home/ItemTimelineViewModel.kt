package com.calnelin.roomclip.app.social.internal.home

import android.app.Application
import com.calnelin.roomclip.app.social.internal.home.timeline.TimelineState
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.getApi
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault

class ItemTimelineViewModel(app: Application) : RcViewModel(app) {

    val initialLoad = InitialLoad(
            scope,
            load = {
                val userId = requireNotNull(UserDefault.getUserIdNum(getApplication())
                        ?.toInt()?.let(::UserId))
                val api = getApi()
                loadItemTimeline(api, userId, null)
                        .let { (timeline, endOfDataForward) ->
                            TimelineState(timeline) to endOfDataForward
                        }
            },
    )

    val scrollToTopState = SmoothScrollUtils.ScrollToTopState()

}
