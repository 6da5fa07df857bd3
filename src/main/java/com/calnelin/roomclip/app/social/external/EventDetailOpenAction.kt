/*
 * Builds an OpenAction that starts EventDetailActivity for one event.
 */
package com.calnelin.roomclip.app.social.external

import android.os.Bundle
import com.calnelin.roomclip.app.social.internal.home.event.EventDetailActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

object EventDetailOpenAction {

    fun createOpenAction(eventId: String): OpenAction {
        val args = Bundle()
        // The id is stored as a string under the "event_id" key, so any reader of this Bundle must
        // use that key.
        args.putString("event_id", eventId)
        return OpenAction.of(EventDetailActivity::class.java, args)
    }
}
