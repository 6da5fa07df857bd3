/*
 * States of a deactivation request: running, server success, server rejection, or a thrown error
 * before any result.
 */
package com.calnelin.roomclip.app.user.internal.settings.account.deactivation

internal sealed class AccountDeactivationState {
    data object InProgress : AccountDeactivationState()

    data object PostSuccess : AccountDeactivationState()
    data object PostError : AccountDeactivationState() // NG

    data object ConnectionError : AccountDeactivationState()
}
