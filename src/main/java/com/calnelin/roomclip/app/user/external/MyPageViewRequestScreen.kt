/*
 * Requests my-page screen data for the viewed user through a GetMypageScreen built from the
 * activity's api.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.generated.api.GetMypageScreen
import com.calnelin.roomclip.generated.api.UserId

internal suspend fun MyPageView.requestMyPageScreen(viewedUserId: UserId) =
    GetMypageScreen(activity.api).request(viewedUserId)
