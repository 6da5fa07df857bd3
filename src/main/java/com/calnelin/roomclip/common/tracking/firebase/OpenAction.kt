/*
 * Starts activities with a page location attached. The companion's factories return either a plain
 * action or one that starts for a result, and intent builds the Intent from the location obtained
 * from the context.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class OpenAction {

    companion object {
        fun of(activityName: Class<*>, bundle: Bundle): SimpleOpenAction =
            SimpleOpenAction(activityName, bundle)

        fun of(activityName: Class<*>, bundle: Bundle, requestCode: Int): OpenActionForResult =
            OpenActionForResult(activityName, bundle, requestCode)

        fun intent(context: Context, activityType: Class<*>, extras: Bundle): Intent =
            OpenActionKt.intent(OpenActionKt.pageLocation(context), context, activityType, extras)
    }

    abstract fun execute(context: Activity)

    class SimpleOpenAction(
        private val activityType: Class<*>,
        val extras: Bundle
    ) : OpenAction() {

        // Takes the location from the launching activity, then starts the activity through the
        // overload below.
        override fun execute(context: Activity) =
            execute(OpenActionKt.pageLocation(context), context)

        // Lets a caller supply its own location, or null, in place of the one taken from the
        // context.
        fun execute(location: PageLocation?, context: Context) =
            context.startActivity(OpenActionKt.intent(location, context, activityType, extras))

        fun intent(context: Context): Intent {
            return OpenAction.intent(context, activityType, extras)
        }
    }

    class OpenActionForResult(
        private val activityType: Class<*>,
        val extras: Bundle,
        private val requestCode: Int
    ) : OpenAction() {

        override fun execute(context: Activity) {
            // This resolves to the companion's intent, so the location again comes from the
            // launching activity; the result returns to that activity with this requestCode.
            val intent = intent(context, activityType, extras)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
