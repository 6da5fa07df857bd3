/*
 * Extension accessors over a PageTrackingUnit's owner, plus conversion of a name-to-location map
 * to and from a Bundle of encoded strings.
 */
@file:JvmName("PageTrackingUnitKt")

package com.calnelin.roomclip.common.tracking.firebase

import android.os.Bundle

val PageTrackingUnit.actionTrackerFactory: ActionTrackerFactory
    get() = pageTrackingUnitOwner().actionTrackerFactory

/**
 * Each access builds a fresh delegate, but the "mainPage" location stays cached, and created pages
 * become the selected page.
 */
val PageTrackingUnit.mainPage: AbstractActionTracker.Delegate
    get() = pageTrackingUnitOwner().actionTrackerDelegate("mainPage") { page ->
        pageTrackingUnitOwner().selectPage(page)
    }

internal fun Map<String, PageLocation>.toBundle() = Bundle().also {
    forEach { (key, location) ->
        it.putString(key, location.encoded)
    }
}

/**
 * A location saved with a null encoded value reads back as PageLocation(null).
 */
internal fun Bundle.toLocations() = keySet().map { key ->
    key to PageLocation(getString(key))
}.toMap()
