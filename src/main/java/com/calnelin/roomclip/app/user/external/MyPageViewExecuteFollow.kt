/*
 * Forwards all four arguments unchanged to the social package's executeFollowAction, suspending
 * until it returns.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.app.social.external.executeFollowAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.generated.api.UserId

internal suspend fun executeFollow(userId: UserId, userName: String, follow: Boolean, activity: RcActivity) {
    executeFollowAction(userId, userName, follow, activity)
}
