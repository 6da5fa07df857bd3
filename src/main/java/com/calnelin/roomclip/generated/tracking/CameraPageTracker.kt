/*
 * Page tracker named "Camera" that exposes taking and flash button views. It is built from a
 * delegate alone and carries no page value.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class CameraPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
) : AbstractActionTracker("Camera", value, delegate) {

    val takingButton: ViewTracker = view("taking_button")
    val flashButton: ViewTracker = view("flash_button")

    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
}
