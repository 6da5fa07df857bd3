/*
 * Maps a ChipData to its id string, for use wherever a ChipData-to-String function is expected.
 */
package app.channel.manager

import app.user.ChipData

internal object MemberIdNameMapperK : Function1<ChipData, String> {

    fun mapToNameK(chip: ChipData): String {
        return chip.id
    }

    override fun invoke(chip: ChipData): String {
        return mapToNameK(chip)
    }
}
