/*
 * Returns the first RcNotificationType whose typeId equals the given string, or null when none
 * match.
 */
@file:JvmName("RcNotificationTypeKt")

package com.calnelin.roomclip.app.notification.internal

internal fun convertToRcNotificationType(t: String): RcNotificationType? {

    RcNotificationType.values().forEach {
        if (t == it.typeId) return it
    }
    return null
}
