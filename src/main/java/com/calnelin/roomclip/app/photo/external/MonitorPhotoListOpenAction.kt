/*
 * Exposes the monitor photo list screen's OpenAction to outside callers by passing the monitor id
 * straight through.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.photodetail.monitor.MonitorPhotoListActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.MonitorId

object MonitorPhotoListOpenAction {
    fun open(monitorId: MonitorId): OpenAction {
        return MonitorPhotoListActivity.open(monitorId)
    }
}
