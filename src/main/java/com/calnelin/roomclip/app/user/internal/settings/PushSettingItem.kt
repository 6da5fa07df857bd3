/*
 * Pairs one push notification type with whether its checkbox shows as checked.
 */
package com.calnelin.roomclip.app.user.internal.settings

internal data class PushSettingItem(val pushType: PushSettingActivity.PushType, val isChecked: Boolean)
