/*
 * Row tracker for the video autoplay setting section. It exposes the dialog's always, Wi-Fi only,
 * never and cancel choices as four separate views.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

/**
 * The position parameter is forwarded to the base tracker as its index.
 */
class VideoAutoPlaySettingSectionTracker(
    section: Section,
    position: Int,
    value: ActionLog.Value?
) : AbstractActionTracker(
    section = section,
    index = position,
    value = value
) {

    val autoplayDialogAlwaysButton: ViewTracker = view("autoplay_dialog_always_button")

    val autoplayDialogWifiOnlyButton: ViewTracker = view("autoplay_dialog_wifi_only_button")

    val autoplayDialogNeverButton: ViewTracker = view("autoplay_dialog_never_button")

    val autoplayDialogCancelButton: ViewTracker = view("autoplay_dialog_cancel_button")
}
