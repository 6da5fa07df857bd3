/*
 * Gives the profile-photo flow two OpenAction builders, one for the camera and one for trimming an
 * image Uri, each delegating to its activity's openForProfile.
 */
package com.calnelin.roomclip.app.photo.external

import android.net.Uri

import com.calnelin.roomclip.app.photo.internal.post.CameraActivity
import com.calnelin.roomclip.app.photo.internal.post.PhotoTrimmingActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

object PhotoForProfileOpenAction {
    fun openCamera(): OpenAction = CameraActivity.openForProfile()
    fun openTrimming(uri: Uri): OpenAction = PhotoTrimmingActivity.openForProfile(uri)
}
