/*
 * Names the three outcomes a logout attempt can reach: in progress, success, or connection error.
 */
package com.calnelin.roomclip.app.user.internal.settings.account.deactivation

internal sealed class LogoutState {
    data object InProgress : LogoutState()
    data object PostSuccess : LogoutState()
    data object ConnectionError : LogoutState()
}
