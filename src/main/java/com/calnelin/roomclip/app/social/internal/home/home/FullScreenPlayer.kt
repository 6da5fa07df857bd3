/*
 * Holds a video id with its playback settings: the play flag, the millisecond position and the
 * audio state.
 */
package com.calnelin.roomclip.app.social.internal.home.home

class FullScreenPlayer(
    val videoId: Int,
    val settings: Settings
) {
    data class Settings(
        val playWhenReady: Boolean,
        val positionMs: Long,
        private val audioOn: Boolean
    )
}
