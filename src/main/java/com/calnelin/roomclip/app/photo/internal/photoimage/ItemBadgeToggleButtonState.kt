/*
 * Holds what the badge toggle draws and the action its click runs.
 */
package com.calnelin.roomclip.app.photo.internal.photoimage

internal data class ItemBadgeToggleButtonState(
    val showBadges: Boolean,
    val onClickToggleButton: () -> Unit,
)
