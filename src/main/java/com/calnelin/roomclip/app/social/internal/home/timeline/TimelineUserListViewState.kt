/*
 * Holds a user list's title resource, its users, and the open action recorded for its "more"
 * entry.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import androidx.annotation.StringRes
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.GetTimelineScreen

data class TimelineUserListViewState(
    @StringRes val titleRes: Int,
    val users: List<GetTimelineScreen.User>,
    val moreOpenAction: OpenAction
)
