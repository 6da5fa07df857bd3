/*
 * Given a GroupChannel, finds the member with chip's id, copies chip onto it, sets its muted flag,
 * and adds the captured channel, not the argument, to the shared set.
 */
package app.channel.manager

import app.user.ChipData
import app.channel.BaseChannel
import app.channel.GroupChannel
import app.user.BlockedUser

internal class GroupChannelFlagSetAddAlt(
    private val chip: ChipData,
    private val flag: Boolean,
    private val set: MutableSet<BaseChannel>,
    private val channel: BaseChannel
) : Function1<GroupChannel, Boolean?> {

    fun applyAltFlagAndAdd(groupChannel: GroupChannel): Boolean? {
        val blockedUser: BlockedUser? = groupChannel.findMemberByUserId(chip.id)
        if (blockedUser != null) {
            blockedUser.setChipData(chip)
            blockedUser.setMuted(flag)
            return set.add(channel)
        }
        // Null means no member matched; otherwise set.add returns false when channel was already
        // present.
        return null
    }

    override fun invoke(c: GroupChannel): Boolean? {
        return applyAltFlagAndAdd(c)
    }
}
