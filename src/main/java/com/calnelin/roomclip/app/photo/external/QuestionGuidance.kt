/*
 * Decides when to show the question guidance dialog and records each showing in
 * UserActionSharedPreferences. showIfNeeded checks stored flags and counters, then opens
 * QuestionGuidanceDialogFragment. After that it raises the impression count and clears the
 * per-session flag. The dialog then stays hidden until resetSession sets that flag back to true.
 */
package com.calnelin.roomclip.app.photo.external

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import com.calnelin.roomclip.app.photo.internal.photodetail.question.QuestionGuidanceDialogFragment
import com.calnelin.roomclip.app.system.external.UserActionSharedPreferences
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.controllers.activities.LandingActivity

class QuestionGuidance {

    companion object {

        fun showIfNeeded(activity: FragmentActivity) {
            if (shouldShowGuidance(activity).not()) return
            FragmentOpenAction.DialogFragmentOpenAction(
                    QuestionGuidanceDialogFragment::class.java,
                    QuestionGuidanceDialogFragment::class.java.simpleName,
                    Bundle()).execute(activity)
            // Recording after opening makes a second call in the same session see the session flag
            // as false and return early.
            recordShowEvent(activity)
        }

        private fun shouldShowGuidance(activity: FragmentActivity): Boolean {
            val pref = UserActionSharedPreferences(activity)
            val shouldShowSession = pref.getBooleanValue(UserActionSharedPreferences.Key.QUESTION_GUIDANCE_SHOULD_SHOW_THIS_SESSION, true)
            // Every default favors showing except the launch count, so with no stored launch count
            // (0) the check fails. For example, 2 launches, both flags true and 2 impressions
            // return true, while a third impression makes the count 3 and stops further showings.
            val impressionCount = pref.getIntValue(UserActionSharedPreferences.Key.QUESTION_GUIDANCE_IMPRESSION, 0)
            val shouldShow = pref.getBooleanValue(UserActionSharedPreferences.Key.QUESTION_GUIDANCE_SHOULD_SHOW, true)
            val launcherCount = pref.getIntValue(UserActionSharedPreferences.Key.APP_LAUNCH_COUNT, 0)
            // 3回以上表示されていた時等に非表示
            if (launcherCount > 1 && shouldShowSession && shouldShow && impressionCount < 3) {
                return true
            }
            return false
        }

        private fun recordShowEvent(activity: FragmentActivity) {
            val pref = UserActionSharedPreferences(activity)
            val showCount = pref.getIntValue(UserActionSharedPreferences.Key.QUESTION_GUIDANCE_IMPRESSION, 0)
            pref.setIntValue(UserActionSharedPreferences.Key.QUESTION_GUIDANCE_IMPRESSION, showCount + 1)
            pref.setBooleanValue(UserActionSharedPreferences.Key.QUESTION_GUIDANCE_SHOULD_SHOW_THIS_SESSION, false)
        }

        /**
         * Only the session flag is reset, and the impression count and the
         * QUESTION_GUIDANCE_SHOULD_SHOW flag keep their values.
         */
        fun resetSession(activity: LandingActivity) {
            UserActionSharedPreferences(activity)
                    .setBooleanValue(UserActionSharedPreferences.Key.QUESTION_GUIDANCE_SHOULD_SHOW_THIS_SESSION, true)
        }
    }
}
