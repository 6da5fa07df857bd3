/*
 * Pairs one acceptance setting type with whether its toggle is on.
 */
package com.calnelin.roomclip.app.user.internal.settings

internal data class UserAcceptItem(
    val userAcceptType: UserAcceptSettingType,
    val isChecked: Boolean
)
