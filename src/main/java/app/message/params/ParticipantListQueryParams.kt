/*
 * Names a channel by URL alone, and limit has no default, so every caller must supply it.
 */
package app.message.params

data class ParticipantListQueryParams(
        var channelUrl: String,
        var limit: Int
)
