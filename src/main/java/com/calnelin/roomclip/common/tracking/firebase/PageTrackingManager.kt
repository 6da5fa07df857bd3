/*
 * Keeps the logger's current page in step with one activity, preferring the page of the topmost
 * visible fragment over the page the activity selected. Updates reach the logger only while
 * resumed. The activity must therefore call onCreate, onResume, onPause and onDestroy from its
 * matching lifecycle methods. New page locations descend from the parent location, which is read
 * once from the launching intent.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.app.Activity

class PageTrackingManager(
        private val activity: Activity,
        private val logger: ActionLogger,
        private val pageLocationGenerator: PageLocationGenerator,
        private val setFallbackPageName: Boolean) {

    private var currentActivityPage: ActionLog.Page? = null
    private var isResumed = false
    private val parentPage = PageLocation.createParent(activity.intent)

    val fragmentPageTracker = FragmentPageTrackingManager(activity) { updateCurrentPage() }

    private fun logBackPressed(page: ActionLog.Page) {
        logger.log(page, null, ":back", null)
    }

    private fun setCurrentActivityPage(currentActivityPage: ActionLog.Page) {
        // An equal page returns early, so selecting the current page again sends no update.
        if (this.currentActivityPage == currentActivityPage) return
        this.currentActivityPage = currentActivityPage
        updateCurrentPage()
    }

    private fun setResumed(isResumed: Boolean) {
        if (this.isResumed == isResumed) return
        this.isResumed = isResumed
        updateCurrentPage()
    }

    private fun updateCurrentPage() {
        // With no page, the activity's simple class name is sent only when setFallbackPageName is
        // set; otherwise nothing is sent.
        if (isResumed) logger.setCurrentPage(currentPage?.let { ActionLogger.PageState(it) }
                ?: if (setFallbackPageName) {
                    ActionLogger.PageState(activity::class.java.simpleName)
                } else return)
    }

    fun createPageLocation(): PageLocation = pageLocationGenerator.create(parentPage)

    val currentPage: ActionLog.Page? get() = fragmentPageTracker.findLastPage() ?: currentActivityPage

    fun mainPage(): AbstractActionTracker.Delegate =
            AbstractActionTracker.Delegate(logger, createPageLocation()) { page -> setCurrentActivityPage(page) }

    fun subPage(location: PageLocation = createPageLocation()): AbstractActionTracker.Delegate =
            AbstractActionTracker.Delegate(logger, location) {}

    fun onBackPressed() = currentPage?.let { logBackPressed(it) } ?: Unit

    fun onCreate() = fragmentPageTracker.onCreate()

    fun onDestroy() = fragmentPageTracker.onDestroy()

    fun onPause() = setResumed(false)

    fun onResume() = setResumed(true)

    fun selectPage(page: ActionLog.Page) = setCurrentActivityPage(page)
}
