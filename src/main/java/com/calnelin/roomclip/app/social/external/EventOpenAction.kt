/*
 * Builds OpenAction values for the event screens. Where an activity has its own open() factory,
 * the call is passed on to it. Otherwise the action is built with OpenAction.of from the activity
 * class and a Bundle of arguments.
 */
package com.calnelin.roomclip.app.social.external

import android.os.Bundle
import com.calnelin.roomclip.app.social.internal.home.event.EventAwardsActivity
import com.calnelin.roomclip.app.social.internal.home.event.EventDetailActivity
import com.calnelin.roomclip.app.social.internal.home.event.EventPhotosActivity
import com.calnelin.roomclip.app.social.internal.home.event.EventTopActivity
import com.calnelin.roomclip.app.social.internal.home.event.EventsActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.EventId

object EventOpenAction {
    fun createArchiveOpenAction(): OpenAction {
        return EventsActivity.open()
    }

    fun createAwardsOpenAction(): OpenAction {
        return EventAwardsActivity.open()
    }

    /**
     * Takes a plain String id and stores it under the "event_id" key, unlike the photos action,
     * which takes an EventId.
     */
    fun createDetailOpenAction(eventId: String): OpenAction {
        return OpenAction.of(EventDetailActivity::class.java, Bundle().apply {
            putString("event_id", eventId)
        })
    }

    fun createPhotosOpenAction(eventId: EventId): OpenAction {
        return EventPhotosActivity.open(eventId)
    }

    /**
     * The top screen gets an empty Bundle, since it needs no arguments.
     */
    fun createTopOpenAction(): OpenAction {
        return OpenAction.of(EventTopActivity::class.java, Bundle())
    }
}
