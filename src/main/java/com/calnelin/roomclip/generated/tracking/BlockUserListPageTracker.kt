/*
 * Page tracker for the block user list, which carries no page value and offers a users section and
 * an unblock dialog section. Each wrapper's at builds a per-row tracker from a row index and a
 * user id, so callers reach button views through users.at(i, id) or unblockDialog.at(i, id).
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.UserId

class BlockUserListPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
) : AbstractActionTracker("BlockUserList", value, delegate) {

    val users = Users(section("users"))

    /**
     * Only public constructor; this page logs no action-log value, so null is passed.
     */
    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)

    class Users(private val section: AbstractActionTracker.Section) {
        fun at(index: Int, userId: UserId): UsersSectionTracker =
            UsersSectionTracker(section, index, AbstractActionTracker.valueOf(userId))
    }

    class UsersSectionTracker(
        section: AbstractActionTracker.Section,
        index: Int,
        value: ActionLog.Value?
    ) : AbstractActionTracker(section, index, value) {

        val unblockButton: ViewTracker = view("unblock_button")
        val sectionItem: ViewTracker = view("section_item")
    }
    val unblockDialog = UnblockDialog(section("unblock_dialog"))

    /**
     * Reuses the shared dialog section tracker, tagging each entry with the user id passed in.
     */
    class UnblockDialog(private val section: AbstractActionTracker.Section) {
        fun at(index: Int, userId: UserId): BlockUnblockDialogSectionTracker =
            BlockUnblockDialogSectionTracker(section, index, AbstractActionTracker.valueOf(userId))
    }
}
