/*
 * Opens a DialogFragment of the given class with no tag, creating it reflectively and setting its
 * arguments to the stored bundle merged with a page location.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class DialogOpenAction(private val clazz: Class<out DialogFragment>, private val arguments: Bundle) {

    companion object

    fun execute(activity: FragmentActivity) {
        // The location comes from the activity, so an activity that is not a PageLocation.Provider
        // is rejected with IllegalArgumentException before any dialog is created.
        if (activity !is PageLocation.Provider) {
            throw IllegalArgumentException("アクティビティが PageLocation.Provider ではありません: $activity")
        }

        execute(activity.pageLocation, activity.supportFragmentManager)
    }

    fun execute(location: PageLocation?, fragmentManager: FragmentManager) {
        val dialog = clazz.newInstance()
        dialog.arguments = FragmentOpenActionKt.merge(arguments, location)
        dialog.show(fragmentManager, null)
    }
}
