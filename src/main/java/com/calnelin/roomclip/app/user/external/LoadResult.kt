/*
 * Groups one load's MyRoomHttpResultDto with its MyPageCountSet and additional profile list.
 */
package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.models.dtos.results.MyRoomHttpResultDto

internal data class LoadResult(
    val dto: MyRoomHttpResultDto,
    val countSet: MyPageCountSet,
    val additionalProfiles: List<AdditionalProfile>
)
