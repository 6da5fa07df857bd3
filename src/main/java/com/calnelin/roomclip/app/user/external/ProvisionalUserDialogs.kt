/*
 * Pairs a guidance image with a message resource and shows them in a sign-up guidance dialog. Each
 * companion factory fixes one feature's pair. Callers then call showDialogIfNeeded, which shows
 * the dialog only to provisional users and returns a Boolean saying whether that path was taken.
 */
package com.calnelin.roomclip.app.user.external

import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.internal.provisionalregister.ProvisionalUserDialogFragment
import com.calnelin.roomclip.utils.UserDefault

class ProvisionalUserDialogs(private val image: Int, private val message: Int) {
    fun showDialog(context: FragmentActivity) {
        val tag = "SignUpGuidance"
        // Every factory uses this same tag. While any guidance dialog is attached, a new request
        // of any kind is dropped instead of stacking a second dialog.
        val signUpGuidanceDialog = context.supportFragmentManager.findFragmentByTag(tag)
        if (signUpGuidanceDialog != null) return
        // The message id is resolved to a String against the activity here, while the image is
        // passed on as its raw drawable id.
        ProvisionalUserDialogFragment
                .dialog(image, context.getString(message))
                .show(context.supportFragmentManager, tag)
    }

    /**
     * Returns true for a provisional user even when showDialog returned early because a dialog
     * with the tag already existed. False means the user is not provisional and nothing was shown.
     */
    fun showDialogIfNeeded(context: FragmentActivity): Boolean {
        if (!UserDefault.isProvisionalUser(context)) return false
        showDialog(context)
        return true
    }

    companion object {
        @JvmStatic fun camera() = ProvisionalUserDialogs(R.drawable.signup_guidance_camera, R.string.PROVISIONAL_USER_DIALOG_CAMERA)

        @JvmStatic fun favoriteTag() = ProvisionalUserDialogs(R.drawable.signup_guidance_tag, R.string.PROVISIONAL_USER_DIALOG_FAVORITE_TAG)

        @JvmStatic fun folder() = ProvisionalUserDialogs(R.drawable.signup_guidance_folder, R.string.PROVISIONAL_USER_DIALOG_FOLDER)

        @JvmStatic fun follow() = ProvisionalUserDialogs(R.drawable.signup_guidance_follow, R.string.PROVISIONAL_USER_DIALOG_FOLLOW)

        @JvmStatic fun itemQuestion() = ProvisionalUserDialogs(R.drawable.signup_guidance_item_question, R.string.PROVISIONAL_USER_DIALOG_ITEM_QUESTION)

        @JvmStatic fun like() = ProvisionalUserDialogs(R.drawable.signup_guidance_iine, R.string.PROVISIONAL_USER_DIALOG_LIKE)

        @JvmStatic fun profileEdit() = ProvisionalUserDialogs(R.drawable.signup_guidance_profile, R.string.PROVISIONAL_USER_DIALOG_PROFILE_EDIT)

        @JvmStatic fun want() = ProvisionalUserDialogs(R.drawable.signup_guidance_want, R.string.PROVISIONAL_USER_DIALOG_WANT)
    }
}
