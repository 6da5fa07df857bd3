/*
 * Function object that returns the wrapped ComponentActivity, typed as a plain Activity.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import androidx.activity.ComponentActivity

class ActivityProvider(private val activity: ComponentActivity) : () -> Activity {
    override fun invoke(): Activity {
        return activity
    }
}
