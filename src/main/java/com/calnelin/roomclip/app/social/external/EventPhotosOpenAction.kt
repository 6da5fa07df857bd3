/*
 * Builds an OpenAction for an event's photo screen by handing the typed EventId straight to
 * EventPhotosActivity.open.
 */
package com.calnelin.roomclip.app.social.external

import com.calnelin.roomclip.app.social.internal.home.event.EventPhotosActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.EventId

object EventPhotosOpenAction {

    fun createOpenAction(eventId: EventId): OpenAction {
        return EventPhotosActivity.open(eventId)
    }
}
