/*
 * Decides whether a channel change should add, update, delete or leave a channel in a sorted list.
 * It combines whether the channel matches the list, whether it is already in the list, and whether
 * its order falls inside the loaded range.
 */
package collection

import app.channel.manager.ChannelSortEntry
import app.log.Logger

internal fun ChannelSortEntry.calculateUpdateAction2(): ChannelUpdateAction {
    val belongsTo = this.channelBelongsTo(this.channel)
    val shouldAddChannelToView = this.shouldAddChannelToView()
    Logger.debug(
        "++ calculateUpdateAction(). sortData: ${this}, belongsTo: $belongsTo, shouldAddChannelToView: ${shouldAddChannelToView}",
    )
    // With an empty list or no base value there is nothing to update or delete, so the only
    // choices are ADD and NONE.
    if (this.listEmpty || this.baseValue == null) {
        return when {
            belongsTo && shouldAddChannelToView -> ChannelUpdateAction.ADD
            else -> ChannelUpdateAction.NONE
        }
    }
    val contains = this.containsChannel(this.channel)
    // A matching, visible channel gives UPDATE if it is already listed and ADD otherwise. Any
    // other channel that is listed gives DELETE.
    return when {
        belongsTo && shouldAddChannelToView -> when {
            contains -> ChannelUpdateAction.UPDATE
            else -> ChannelUpdateAction.ADD
        }

        contains -> ChannelUpdateAction.DELETE
        else -> ChannelUpdateAction.NONE
    }
}

/**
 * With no base value, a channel is shown only when there are no more pages. When more pages exist,
 * the channel is shown only if compareOrdering2 against the base value returns zero or less. When
 * no pages remain, it is always shown.
 */
private fun ChannelSortEntry.shouldAddChannelToView(): Boolean {
    Logger.debug("sortData=${this}")
    if (this.baseValue == null) return !this.hasMore
    if (this.hasMore) {
        val compareTo = this.channel.compareOrdering2(
            baseDataAValue = this.baseValue.baseDataA,
            baseDataBValue = this.baseValue.baseDataB,
            baseDataCValue = this.baseValue.baseDataC,
            baseIdValue = this.baseValue.baseId,
            order = this.order,
            sortOrder = this.order.channelSortOrder,
        )
        Logger.debug("compareTo=$compareTo")
        return compareTo <= 0
    }
    return true
}
