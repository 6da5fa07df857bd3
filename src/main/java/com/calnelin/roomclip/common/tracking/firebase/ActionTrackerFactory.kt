/*
 * Each invoke() call builds a Delegate that uses the given ActionLogger, asks the generator for a
 * new PageLocation under parentPage and runs no callback on created pages.
 */
package com.calnelin.roomclip.common.tracking.firebase

class ActionTrackerFactory(
    private val actionLogger: ActionLogger,
    private val pageLocationGenerator: PageLocationGenerator,
    private val parentPage: PageLocation?,
) {
    fun invoke(): AbstractActionTracker.Delegate {
        return AbstractActionTracker.Delegate(
            logger = actionLogger,
            pageLocation = pageLocationGenerator.create(parentPage),
            onCreatePage = {}
        )
    }
}
