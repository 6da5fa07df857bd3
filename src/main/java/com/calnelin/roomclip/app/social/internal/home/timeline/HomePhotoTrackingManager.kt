/*
 * Drives photo-view logging for the home timelines. Each timeline scope has one visibility
 * tracker, which logs every visible-item event with that scope. The manager switches the trackers'
 * listVisible flags from three pieces of state: a tracker is live only while the activity and the
 * home view are both visible and its scope is the active one. Each setter ignores unchanged
 * values, and the two visibility setters also flush the logger after updating.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.app.photo.external.PhotoViewLogger
import com.calnelin.roomclip.app.social.external.HomeScope
import com.calnelin.roomclip.common.tracking.ListVisibilityTracker
import com.calnelin.roomclip.generated.api.TimelineScope

class HomePhotoTrackingManager(private val logger: PhotoViewLogger) {
    val following = ListVisibilityTracker<TimelinePhotoViewItem>().apply {
        visible.subscribe {
            logTimelinePhotoView(TimelineScope.following(), it, logger)
        }
    }
    val itemTagged = ListVisibilityTracker<TimelinePhotoViewItem>().apply {
        visible.subscribe {
            logTimelinePhotoView(TimelineScope.itemTagged(), it, logger)
        }
    }
    private val trackers = mapOf(
        HomeScope.FOLLOWING to this.following,
        HomeScope.ITEM_TAGGED to this.itemTagged
    )
    private var activityVisible: Boolean = false
    private var homeViewVisible: Boolean = false
    /**
     * HOME has no tracker, so in the starting state every tracker is off.
     */
    private var activeScope: HomeScope = HomeScope.HOME

    /**
     * With the activity and home view visible and FOLLOWING active, following turns on and
     * itemTagged turns off.
     */
    private fun updateVisibilities() {
        trackers.forEach { (scope, tracker) ->
            tracker.listVisible = activityVisible && homeViewVisible && scope == this.activeScope
        }
    }

    fun setActiveScope(scope: HomeScope) {
        if (this.activeScope == scope) return

        this.activeScope = scope
        updateVisibilities()
    }

    fun setActivityVisible(activityVisible: Boolean) {
        if (this.activityVisible == activityVisible) return

        this.activityVisible = activityVisible
        updateVisibilities()
        logger.flush()
    }

    fun setHomeViewVisible(homeViewVisible: Boolean) {
        if (this.homeViewVisible == homeViewVisible) return

        this.homeViewVisible = homeViewVisible
        updateVisibilities()
        logger.flush()
    }
}
