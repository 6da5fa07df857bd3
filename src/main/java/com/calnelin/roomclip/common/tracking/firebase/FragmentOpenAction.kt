/*
 * Adds a Fragment of a given class over the activity's content view, or shows a DialogFragment
 * under a tag. Either way the arguments are the stored bundle merged with a page location. The
 * activity overloads read that location from an activity that implements PageLocation.Provider.
 * The main class then passes it to the location overload, which creates the fragment reflectively
 * and commits the transaction.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

class FragmentOpenAction(private val clazz: Class<out Fragment>,
                         private val transaction: FragmentTransaction?,
                         private val arguments: Bundle) {

    companion object

    /**
     * Shows a dialog fragment under the given tag, with its arguments extended by the activity's
     * page location.
     */
    class DialogFragmentOpenAction(private val clazz: Class<out DialogFragment>,
                                   private val tag: String?,
                                   private val arguments: Bundle) {
        fun execute(activity: FragmentActivity) {
            if (activity !is PageLocation.Provider) {
                throw IllegalArgumentException("アクティビティが PageLocation.Provider ではありません: $activity")
            }
            val dialog = clazz.newInstance()
            dialog.arguments = FragmentOpenActionKt.merge(arguments, activity.pageLocation)
            dialog.show(activity.supportFragmentManager, tag)
        }
    }

    /**
     * The default is worked out on each call: the transaction given to the constructor if there is
     * one, otherwise a new one from the support fragment manager. Because the location overload
     * commits it, a stored transaction can serve only one execute.
     */
    fun execute(activity: FragmentActivity, transaction: FragmentTransaction = this.transaction ?: activity.supportFragmentManager.beginTransaction(), tag: String? = null) {
        if (activity !is PageLocation.Provider) {
            throw IllegalArgumentException("アクティビティが PageLocation.Provider ではありません: $activity")
        }

        execute(activity.pageLocation, transaction, tag)
    }

    fun execute(location: PageLocation?, transaction: FragmentTransaction, tag: String? = null) {
        val fragment = clazz.newInstance()
        fragment.arguments = FragmentOpenActionKt.merge(arguments, location)
        transaction.add(android.R.id.content, fragment, tag)
        // The tag also names the back stack entry, so pressing back removes this fragment; a null
        // tag gives an unnamed entry.
        transaction.addToBackStack(tag).commit()
    }
}
