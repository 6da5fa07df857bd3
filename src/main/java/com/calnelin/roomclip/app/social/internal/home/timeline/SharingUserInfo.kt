/*
 * Pairs a user's id with a display name, with data-class equality.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.generated.api.UserId

internal data class SharingUserInfo(
    val userId: UserId,
    val name: String
)
