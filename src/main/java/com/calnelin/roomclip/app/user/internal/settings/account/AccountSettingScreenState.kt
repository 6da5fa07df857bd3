/*
 * Lists the four stages of a profile save that the settings screen observes and reacts to.
 */
package com.calnelin.roomclip.app.user.internal.settings.account

internal sealed class AccountSettingScreenState {
    data object InProgress: AccountSettingScreenState()
    data object PostSuccess: AccountSettingScreenState()
    data object PostError: AccountSettingScreenState()
    data object ConnectionError: AccountSettingScreenState()
}
