/*
 * Pairs the main state and menu data with two observable flags. requestNeedsReload marks a pending
 * reload, and reloadFinishedNotifier then returns a callback that clears it.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class PhotoDetailScreenState(
    val mainState: PhotoDetailScreenMainState,
    val menuData: PhotoDetailMenu.Data,
    isBlocking: Boolean
) {
    private val needsReloadState = mutableStateOf(false)
    private var needsReload by needsReloadState

    /**
     * Null while no reload is pending.
     */
    val reloadFinishedNotifier: (() -> Unit)? get() =
        if (needsReload) {
            { needsReload = false }
        } else null

    private val isBlockingState = mutableStateOf(isBlocking)
    var isBlocking by isBlockingState

    fun requestNeedsReload() {
        needsReload = true
    }
}
