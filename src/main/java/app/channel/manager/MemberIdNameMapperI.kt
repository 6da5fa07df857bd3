/*
 * Maps a ChipData to its id string, for use wherever a ChipData-to-String function is expected.
 */
package app.channel.manager

import app.user.ChipData

internal object MemberIdNameMapperI : Function1<ChipData, String> {

    fun mapToName(chip: ChipData): String {
        return chip.id
    }

    override fun invoke(chip: ChipData): String {
        return mapToName(chip)
    }
}
