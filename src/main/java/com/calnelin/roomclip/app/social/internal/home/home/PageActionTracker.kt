/*
 * Tracks the full-screen video page: it logs under the page name FullScreenVideo with the page
 * index as value, and names views for the playback controls and the error message.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

internal class PageActionTracker(index: Int, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker(
    pageName = "FullScreenVideo",
    value = ActionLog.Value.of(index),
    delegate = delegate,
) {
    val playButton = view("play_button")
    val pauseButton = view("pause_button")
    val seekBar = view("seek_bar")
    val muteButton = view("mute_button")
    val errorMessageView = view("error_message_view")
}
