/*
 * Tracks actions on the push setting screen under the "PushSettingActivity" name, with no
 * ActionLog value and one view for each push type.
 */
package com.calnelin.roomclip.app.user.internal.settings

import com.calnelin.roomclip.app.user.internal.settings.PushSettingActivity.PushType
import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

internal class PushSettingActionTracker(delegate: AbstractActionTracker.Delegate)
    : AbstractActionTracker("PushSettingActivity", null as ActionLog.Value?, delegate) {
    private val like = view("like")
    private val comment = view("comment")
    private val follow = view("follow")
    private val folderSave = view("folder_save")
    private val magPublished = view("mag_published")
    private val adminInfo = view("admin_information")

    /**
     * The when covers every PushType and has no else branch. Adding an enum entry therefore
     * requires a matching view and branch here.
     */
    fun getView(pushType: PushType) = when (pushType) {
        PushType.LIKE -> like
        PushType.COMMENT -> comment
        PushType.FOLLOW -> follow
        PushType.FOLDER_SAVE -> folderSave
        PushType.MAG_PUBLISHED -> magPublished
        PushType.ADMIN_INFO -> adminInfo
    }
}
